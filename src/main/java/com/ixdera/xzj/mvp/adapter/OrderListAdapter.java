package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.MathUtils;
import com.ixdera.xzj.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows of the document list (单据列表): 要货单 (PurOrderVo), 客户订单 (SalOrderVo) and slips
 * (InvSaleVo: 进货/采购退货/销售/销售退货). The row is chosen by the element's class; tag is the
 * tab (0 orders, 1 slips, 2 returns) and only labels the amount.
 */
public class OrderListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> data;
    private int tag;

    public OrderListAdapter(Context context, List<T> data, int tag) {
        this.context = context;
        this.data = data;
        this.tag = tag;
    }

    @Override
    public int getCount() {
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
        if (t instanceof PurOrderVo) {
            PurOrderVo vo = (PurOrderVo) t;
            bind(convertView, vo.getNodeOrgDesc(), vo.getBillNo(), vo.getBillDate(), text(vo.getStatus(), "NMDP",
                    "未提交", "待发货", "已发货", "已收货"), vo.getTotalAmt());
        } else if (t instanceof SalOrderVo) {
            SalOrderVo vo = (SalOrderVo) t;
            bind(convertView, vo.getNodeOrgDesc(), vo.getBillNo(), vo.getBillDate(), text(vo.getStatus(), "NMEDI",
                    "未发货", "待发货", "已发货", "已合并", "已作废"), vo.getTotalAmt());
        } else if (t instanceof InvSaleVo) {
            InvSaleVo vo = (InvSaleVo) t;
            bind(convertView, vo.getNodeOrgDesc(), vo.getBillNo(), vo.getBillDate(), statusText(vo.getStatus()),
                    vo.getTotalAmt());
        }
        return convertView;
    }

    private void bind(View row, String org, String billNo, String date, String status, BigDecimal amt) {
        ((TextView) row.findViewById(R.id.tv_org)).setText(org);
        ((TextView) row.findViewById(R.id.tv_bill_no)).setText("单号：" + billNo);
        ((TextView) row.findViewById(R.id.tv_bill_date)).setText("日期：" + date);
        ((TextView) row.findViewById(R.id.tv_status)).setText(status);
        ((TextView) row.findViewById(R.id.tv_amt)).setText((tag == 2 ? "退货金额：¥" : "金额：¥")
                + MathUtils.round(amt == null ? "0" : amt.toPlainString(), 2, true));
    }

    /** Status code of a slip as the user reads it: saved, executed, settled or returned. */
    static String statusText(String status) {
        return text(status, "NOER", "未执行", "已执行", "已结清", "已退货");
    }

    /** The word for the status code at its index in codes, else the code itself. */
    private static String text(String status, String codes, String... words) {
        int i = status == null || status.length() != 1 ? -1 : codes.indexOf(status);
        return i < 0 ? String.valueOf(status) : words[i];
    }
}
