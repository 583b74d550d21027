/*
 * Shows one unit code string per row of a unit picker, and getItem returns that same string so a
 * click handler can read the chosen code directly.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.xzj.R;

import java.util.List;

/**
 * 单位选择 adapter：每行显示一个单位编码
 */
public class ItemUnitAdapter extends BaseAdapter {

    private List<String> units;
    private Context context;

    public ItemUnitAdapter(List<String> units, Context context) {
        this.units = units;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before units are loaded.
        // getItem and getView still read the list without a null check.
        return units == null ? 0 : units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_unit_select_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_unit)).setText(units.get(position));
        return convertView;
    }
}
