/*
 * Binds the item lines of a purchase order detail from PurOrderDetailVo, using the status and the
 * offline flag given at construction. Status "M" hides the received quantity, and hides the price
 * unless the order is offline. Every other status shows both. Quantities are printed without
 * trailing zeros.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.order.purchase.PurOrderDetailVo;
import com.ixdera.xzj.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 要货单详情的商品行：名称、单价、要货数量、单位、备注；状态 M 以外再显示到货数量(conQty)。
 * 平台供应商的状态 M 单据还没有报价，不显示单价。
 */
public class OrderDetailItemAdapter extends BaseAdapter {
    private Context context;
    private List<PurOrderDetailVo> items;
    private String status;
    private boolean isOffLine;

    public OrderDetailItemAdapter(Context context, List<PurOrderDetailVo> items, String status, boolean isOffLine) {
        this.context = context;
        this.items = items;
        this.status = status;
        this.isOffLine = isOffLine;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_detail_layout, null);
        }
        PurOrderDetailVo vo = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getItemDesc());
        TextView price = (TextView) convertView.findViewById(R.id.tv_price);
        // Price is hidden only when status is "M" and the order is not offline; any other status,
        // or an offline order, shows it.
        price.setVisibility("M".equals(status) && !isOffLine ? View.GONE : View.VISIBLE);
        // A null price gives empty text instead of "¥null".
        price.setText(vo.getPrice() == null ? "" : "¥" + vo.getPrice().toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(vo.getQty() == null ? "" : "x" + vo.getQty().stripTrailingZeros().toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_unit)).setText(vo.getUnitDesc());
        ((TextView) convertView.findViewById(R.id.tv_remark)).setText(vo.getRemark());
        TextView con = (TextView) convertView.findViewById(R.id.tv_num2);
        // The received quantity line appears for every status except "M".
        con.setVisibility("M".equals(status) ? View.GONE : View.VISIBLE);
        // The received quantity is printed without trailing zeros, so 3.0 shows "到货:3" and 2.50
        // shows "到货:2.5".
        con.setText("到货:" + BigDecimal.valueOf(vo.getConQty()).stripTrailingZeros().toPlainString());
        return convertView;
    }
}
