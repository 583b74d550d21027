/*
 * Binds bundle item rows from a list of EntItemVo, one row per element, showing description, sale
 * price, quantity, unit and remark. The list is kept by reference, so getCount and getView read
 * its current contents whenever the list view asks, and changes to it appear once the adapter is
 * notified.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.xzj.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 套餐明细：每个商品的名称、单价、数量和单位。
 */
public class GroupItemAdapter extends BaseAdapter {
    private Context context;
    private List<EntItemVo> items;

    public GroupItemAdapter(Context context, List<EntItemVo> items) {
        this.context = context;
        this.items = items;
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
            // A new row is inflated only when no recycled view is supplied; a recycled row is
            // overwritten field by field below, so every field must be set on each call or text
            // from an earlier item would remain.
            convertView = View.inflate(context, R.layout.item_order_detail_layout, null);
        }
        // Price keeps its full scale, while quantity has trailing zeros stripped, so a quantity of
        // 2.0 shows as "x2" and a price of 3.5 as "¥3.5".
        EntItemVo vo = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getItemDesc());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + BigDecimal.valueOf(vo.getSalPrice()).toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + BigDecimal.valueOf(vo.getQty()).stripTrailingZeros().toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_unit)).setText(vo.getUnitDesc());
        ((TextView) convertView.findViewById(R.id.tv_remark)).setText(vo.getRemark());
        return convertView;
    }
}
