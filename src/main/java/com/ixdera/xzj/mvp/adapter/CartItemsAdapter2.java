/*
 * Shows one cart row per set, with its size as the count. Plus and minus change size in place,
 * never below 0, and redraw. Deleting is passed to the CallBack owner.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 套餐购物车：每行显示套餐名、套餐价、份数(size)，份数就地加减；删除交给 CallBack。
 */
public class CartItemsAdapter2 extends BaseAdapter {
    private Context context;
    private List<EntItemSetVo> items;
    private CallBack callBack;

    public CartItemsAdapter2(Context context, List<EntItemSetVo> items, CallBack callBack) {
        this.context = context;
        this.items = items;
        this.callBack = callBack;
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
        // A null salPrice leaves the price blank instead of showing ¥. The size is shown as a
        // whole number.
        final EntItemSetVo vo = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getSetName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(vo.getSalPrice() == null ? "" : "¥" + vo.getSalPrice().toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_qty)).setText(String.valueOf(vo.getSize()));
        // Rebound on each bind so a recycled row acts on this row's set.
        convertView.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vo.setSize(vo.getSize() + 1);
                notifyDataSetChanged();
            }
        });
        convertView.findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at 0. A set at size 0 stays in the list until the callback owner removes
                // it.
                vo.setSize(Math.max(0, vo.getSize() - 1));
                notifyDataSetChanged();
            }
        });
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is not changed here. The caller decides whether and how to remove the
                // set.
                callBack.deleteItem(vo);
            }
        });
        return convertView;
    }

    public interface CallBack {
        void deleteItem(EntItemSetVo item);
    }
}
