/*
 * Shows the user's companies as a single-choice list when accepting an invitation. The row at
 * select is drawn checked.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;

import java.util.List;

/**
 * 接受客户/供应商邀请时选择公司的列表，选中行打勾
 */
public class DialogListAdapter extends BaseAdapter {
    private Context context;
    private List<EntEnterpriseVo> list;
    /**
     * -1 means nothing is chosen, so no row is checked.
     */
    private int select = -1;

    public DialogListAdapter(Context context, List<EntEnterpriseVo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not redraw. The caller must call notifyDataSetChanged for the check to move.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_single_choice, null);
        }
        // The cast holds because the root of the platform single-choice row is a CheckedTextView.
        CheckedTextView tv = (CheckedTextView) convertView;
        tv.setText(list.get(position).getEnterpriseDesc());
        // Every row is set, checked or not, so recycled rows don't keep a stale check.
        tv.setChecked(position == select);
        return convertView;
    }
}
