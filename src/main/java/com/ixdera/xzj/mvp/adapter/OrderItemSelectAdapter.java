/*
 * Binds the item lines of an order editing screen from EntItemVo: name, specs, quantity × price =
 * amount, and remark. slipType decides whether the line is priced at salPrice or ioPrice. The
 * delete view in each row is hidden here and wired to BtnCallListener.delMethod with the row
 * position when a listener exists.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.utils.ItemUtils;

import java.math.BigDecimal;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 单据编辑页（要货/进货/退货）的商品行：名称、规格、数量×单价=金额、备注。
 * 行的最后一个子视图是 SlideListView 滑出的"删除"，点击交给 BtnCallListener.delMethod(position)；
 * listener 为 null 时不能删除。
 */
public class OrderItemSelectAdapter extends BaseAdapter {
    private Context context;
    private List<EntItemVo> items;
    private BtnCallListener listener;
    /**
     * Compared against two FunctionCode constants in getView to pick the price field; any other
     * value uses ioPrice.
     */
    private int slipType;

    public OrderItemSelectAdapter(Context context, List<EntItemVo> items, BtnCallListener listener, int slipType) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.slipType = slipType;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_item_select_layout, null);
        }
        EntItemVo vo = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getItemDesc());
        String spec = ItemUtils.getItemSpecs(vo);
        TextView tvSpec = (TextView) convertView.findViewById(R.id.tv_spec);
        // The spec line is hidden when ItemUtils returns an empty value, so its "规格:" label does
        // not appear alone.
        tvSpec.setVisibility(StringUtils.isNotEmpty(spec) ? View.VISIBLE : View.GONE);
        tvSpec.setText("规格:" + spec);
        // Trailing zeros are stripped only for display; the product below uses the same value, so
        // 2.0 and 2 give equal totals.
        BigDecimal qty = BigDecimal.valueOf(vo.getIoQty()).stripTrailingZeros();
        // 要货 screens (100001, 100004) total their lines at salPrice, the others at ioPrice
        BigDecimal price = BigDecimal.valueOf(slipType == FunctionCode.PURCHASE_Y_BILL || slipType == FunctionCode.PURCHASE_OFFLINE_Y_BILL ? vo.getSalPrice() : vo.getIoPrice());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(qty.toPlainString()
                + (vo.getUnitDesc() == null ? "" : vo.getUnitDesc()) + " × ¥" + price.toPlainString()
                + " = ¥" + qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        TextView tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
        tvRemark.setVisibility(StringUtils.isNotEmpty(vo.getRemark()) ? View.VISIBLE : View.GONE);
        // Visibility is decided first, so a missing remark never shows "备注:null".
        tvRemark.setText("备注:" + vo.getRemark());
        View del = convertView.findViewById(R.id.tv_delete);
        // The delete view is reset to GONE on every bind, so a recycled row never keeps it
        // visible.
        del.setVisibility(View.GONE);
        // A null listener leaves the view without a click handler, so tapping it does nothing.
        del.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, so the callback gets the
                // index this row was last bound to.
                listener.delMethod(position);
            }
        });
        return convertView;
    }

    public interface BtnCallListener {
        void delMethod(int position);
    }
}
