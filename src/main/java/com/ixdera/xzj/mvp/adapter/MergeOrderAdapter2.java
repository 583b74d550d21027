/*
 * Lists already-merged customer orders read-only: the void button is always hidden, and checkboxes
 * show only when setFlag(true) is called. Its static bindRow fills the bill number, customer, date
 * and amount on the shared merge-order layout for both this adapter and MergeOrderAdapter.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 已合并的客户订单（状态 D）：只读，没有勾选和作废。
 */
public class MergeOrderAdapter2 extends BaseAdapter {
    private Context context;
    private List<SalOrderVo> datas;
    /**
     * Defaults to false, so checkboxes stay hidden until setFlag(true) is called.
     */
    private boolean flag;

    public MergeOrderAdapter2(Context context, List<SalOrderVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    /** Fills a merge-order row (bill no, customer, date, amount); shared with MergeOrderAdapter. */
    static View bindRow(Context context, SalOrderVo vo, View convertView) {
        // Both merge adapters inflate the same layout here, which is why this adapter must hide
        // tv_delete while the other shows it.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_merge_order_layout, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_bill_no)).setText(vo.getBillNo());
        ((TextView) convertView.findViewById(R.id.tv_cus)).setText(vo.getOrgDesc());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(vo.getBillDate());
        ((TextView) convertView.findViewById(R.id.tv_amt)).setText(vo.getTotalAmt() == null ? "" : "¥" + vo.getTotalAmt().toPlainString());
        return convertView;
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
        convertView = bindRow(context, datas.get(position), convertView);
        // Visibility is set on every bind because the row may be a recycled view whose checkbox
        // was shown for an earlier setting.
        convertView.findViewById(R.id.cb_check).setVisibility(flag ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        return convertView;
    }
}
