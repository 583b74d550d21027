/*
 * Lists customer orders that can be merged, with a checkbox per row and an optional void button.
 * Row text comes from MergeOrderAdapter2.bindRow. Checked bill numbers are collected in listStr,
 * which the caller reads through getListStr, and void taps go to the BtnCallListener with the
 * row's bill number.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.xzj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 待合并的客户订单（状态 M）：勾选的单号记在 listStr；flag 为 true 时显示"作废"，点击交给
 * BtnCallListener.delMethod(billNo)。
 */
public class MergeOrderAdapter extends BaseAdapter {
    private Context context;
    private List<SalOrderVo> datas;
    private BtnCallListener listener;
    /**
     * Holds the checked bill numbers. It is the single source of truth for checkbox state, since
     * recycled checkboxes are reset from it on every bind.
     */
    private List<String> listStr = new ArrayList<>();
    private boolean flag = true;

    public MergeOrderAdapter(Context context, List<SalOrderVo> datas, BtnCallListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    public List<String> getListStr() {
        return listStr;
    }

    /**
     * Replaces the selection list by reference; the caller's list is then mutated directly by
     * checkbox clicks.
     */
    public void setListStr(List<String> listStr) {
        this.listStr = listStr;
    }

    /**
     * Toggles the void button on all rows, and the notify call rebinds visible rows so the change
     * shows at once.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = MergeOrderAdapter2.bindRow(context, datas.get(position), convertView);
        final String billNo = datas.get(position).getBillNo();
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb_check);
        cb.setVisibility(View.VISIBLE);
        // The checked state is restored from listStr rather than left on the recycled view,
        // otherwise a row scrolled into view would show the previous item's tick.
        cb.setChecked(listStr.contains(billNo));
        // A fresh listener is attached on each bind so it captures this row's bill number, not the
        // number of the item the view last showed.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    // The contains check keeps each bill number at most once, even if a click
                    // arrives for an already-selected bill.
                    if (!listStr.contains(billNo)) listStr.add(billNo);
                } else {
                    listStr.remove(billNo);
                }
            }
        });
        View del = convertView.findViewById(R.id.tv_delete);
        del.setVisibility(flag ? View.VISIBLE : View.GONE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delMethod(billNo);
            }
        });
        return convertView;
    }

    public interface BtnCallListener {
        void delMethod(String billNo);
    }
}
