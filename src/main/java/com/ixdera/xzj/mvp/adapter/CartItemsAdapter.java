/*
 * Shows one cart row per item. Each plus or minus button changes that item's ioQty in place and
 * redraws the list. Deleting a row is left to the CallBack owner, since the adapter never removes
 * items itself.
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
 * 购物车：每行显示名称、单价(ioPrice)、数量，数量就地加减；删除交给 CallBack。
 * 数量减到 0 的行留在列表里，由购物车关闭时的 clearZeroItem 去掉。
 */
public class CartItemsAdapter extends BaseAdapter {
    private Context context;
    private List<EntItemVo> items;
    private CallBack callBack;

    public CartItemsAdapter(Context context, List<EntItemVo> items, CallBack callBack) {
        this.context = context;
        // The same list the caller holds. Quantity changes here are seen by the caller without any
        // copy.
        this.items = items;
        this.callBack = callBack;
    }

    /** slipType is accepted for the purchase screens; every type shows ioPrice. */
    public CartItemsAdapter(Context context, List<EntItemVo> items, int slipType, CallBack callBack) {
        this(context, items, callBack);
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
            convertView = View.inflate(context, R.layout.item_cart_layout, null);
        }
        // Listeners below capture vo, so each button acts on this row's item. Quantity drops
        // trailing zeros: 3.0 shows as 3, 2.50 as 2.5. The price is shown in plain notation with a
        // ¥ prefix.
        final EntItemVo vo = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getItemDesc());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + BigDecimal.valueOf(vo.getIoPrice()).toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_qty)).setText(BigDecimal.valueOf(vo.getIoQty()).stripTrailingZeros().toPlainString());
        // Listeners are set again on every bind. Otherwise a recycled row would still change the
        // item it showed before.
        convertView.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vo.setIoQty(vo.getIoQty() + 1);
                notifyDataSetChanged();
            }
        });
        convertView.findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never goes below 0: at 0, minus leaves it at 0, and the row stays visible.
                vo.setIoQty(Math.max(0, vo.getIoQty() - 1));
                notifyDataSetChanged();
            }
        });
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the item itself. The callback must take it out of
                // the list and notify for the row to go.
                callBack.deleteItem(vo);
            }
        });
        return convertView;
    }

    public interface CallBack {
        void deleteItem(EntItemVo item);
    }
}
