/*
 * Shows one area name per row for a province, city or district list. The same adapter is reused
 * across levels by swapping its list with setData.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 省、市、区县选择的列表：每行一个地区名称
 */
public class AreaAdapter extends BaseAdapter {
    private Context context;
    private List<EntAreaVo> list;

    public AreaAdapter(Context context, List<EntAreaVo> list) {
        this.context = context;
        this.list = list;
    }

    /** Switches to another level's list (the caller notifies). */
    public void setData(List<EntAreaVo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null: the count, item and row lookups all read it directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when ListView has no recycled row to offer. Otherwise the old row's text
        // is overwritten below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_area_layout, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_area)).setText(list.get(position).getAreaDesc());
        return convertView;
    }
}
