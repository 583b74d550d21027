/*
 * Binds rows of a mixed list on one shared layout, choosing the row content by the element's
 * class: InvInOutWareVo or BillsDetail. Each branch builds a title, bill number, date, status and
 * labelled amount, then hands them to bind. Elements of any other class leave the row unchanged.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.utils.MathUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * Rows of ElseOrderActivity: other in/out slips (InvInOutWareVo) and ledger lines (BillsDetail,
 * 收支明细). The row is chosen by the element's class.
 */
public class OrderListAdapter2<T> extends BaseAdapter {

    private Context context;
    private List<T> data;

    public OrderListAdapter2(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView are then not reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_list_layout, null);
        }
        T t = data.get(position);
        if (t instanceof InvInOutWareVo) {
            InvInOutWareVo vo = (InvInOutWareVo) t;
            // The org prefix is dropped when empty, so the title is either the warehouse alone or,
            // for example, "Store A · Main" for org "Store A" and warehouse "Main".
            String org = StringUtils.isEmpty(vo.getNodeOrgDesc()) ? "" : vo.getNodeOrgDesc() + " · ";
            // Slip status words come from OrderListAdapter.statusText, so these rows show the same
            // words as the slip list.
            bind(convertView, org + vo.getWareDesc(), "单号：" + vo.getBillNo(), vo.getBillDate(),
                    OrderListAdapter.statusText(vo.getStatus()), "金额：¥", String.valueOf(vo.getIoAmt()));
        } else if (t instanceof BillsDetail) {
            BillsDetail vo = (BillsDetail) t;
            // Here the org goes after the type with a leading separator, the reverse order of the
            // branch above.
            String org = StringUtils.isEmpty(vo.getNodeOrgDesc()) ? "" : " · " + vo.getNodeOrgDesc();
            // rdType "R" labels the line as income and shows ramt; any other value labels it as
            // expense and shows damt.
            bind(convertView, vo.getRdsTypeDesc() + org, "单号：" + vo.getBillNo(), vo.getBillDate(),
                    StringUtils.isEmpty(vo.getRefBillNo()) ? "" : "关联单据：" + vo.getRefBillNo(),
                    "R".equals(vo.getRdType()) ? "收入：¥" : "支出：¥",
                    "R".equals(vo.getRdType()) ? vo.getRamt() : vo.getDamt());
        }
        return convertView;
    }

    /**
     * Unlike the other fields, billNo arrives already labelled, and the amount is passed through
     * MathUtils.round with scale 2 before its label is prepended.
     */
    private void bind(View row, String title, String billNo, String date, String status, String amtLabel, String amt) {
        ((TextView) row.findViewById(R.id.tv_org)).setText(title);
        ((TextView) row.findViewById(R.id.tv_bill_no)).setText(billNo);
        ((TextView) row.findViewById(R.id.tv_bill_date)).setText("日期：" + date);
        ((TextView) row.findViewById(R.id.tv_status)).setText(status);
        ((TextView) row.findViewById(R.id.tv_amt)).setText(amtLabel + MathUtils.round(amt, 2, true));
    }
}
