/*
 * Shows organizations to choose from when accepting an invitation, in a single-choice list. Only
 * the row at select is checked.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;

import java.util.List;

/**
 * 接受客户/供应商邀请时选择组织（角色）的列表，选中行打勾
 */
public class DialogListAdapter2 extends BaseAdapter {
    private Context context;
    private List<EntOrgVo> list;
    /**
     * Starts at -1, so no row is checked until setSelect is called.
     */
    private int select = -1;

    public DialogListAdapter2(Context context, List<EntOrgVo> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelect(int select) {
        // Only stores the index. The caller must notify the adapter for the list to redraw.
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
        CheckedTextView tv = (CheckedTextView) convertView;
        tv.setText(list.get(position).getOrgDesc());
        // Set on every bind so a recycled row loses the previous check.
        tv.setChecked(position == select);
        return convertView;
    }
}
