/*
 * Lists customers or suppliers to pick from when placing an order. It reuses the partner row from
 * Cus_SupListAdapter, with no status mark.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;

import java.util.List;

/**
 * 下单时选择客户或供应商的列表行
 */
public class CS_SelectAdapter extends BaseAdapter {
    private Context context;
    private List<EntOrgVo> list;

    public CS_SelectAdapter(Context context, List<EntOrgVo> list) {
        this.context = context;
        this.list = list;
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
        // Passes an empty state, so a stopped partner looks the same as an active one in this
        // list.
        return Cus_SupListAdapter.bindRow(context, convertView, list.get(position), "");
    }
}
