/*
 * Builds rows for favourite items, one per entry of a list kept by reference. Each row shows the
 * description, an optional alias, the code and category, the unit, and the specifications when
 * there are any. Taps on the alias area, the remove icon and the add icon go to the caller's
 * callback with the item at that row's position.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ItemUtils;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    private Context context;
    private List<EntItemVo> items;
    private CallBack callBack;
    
    /**
     * Implemented by the screen that uses the adapter; each method receives the tapped row's item,
     * and the adapter itself changes nothing.
     */
    public interface CallBack{
        void setAlias(EntItemVo entItemVo);

        void removeItem(EntItemVo entItemVo);

        void addItem(EntItemVo entItemVo);
    }

    public FavoriteAdapter(Context context, List<EntItemVo> items, CallBack callBack) {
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
        // A new layout is inflated on each call but kept only when no view is passed in; otherwise
        // the holder is taken from the reused view's tag.
        ViewHolder holder;
        View view = View.inflate(context, R.layout.item_fav_layout, null);
        if (convertView == null) {
            holder = new ViewHolder(view);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItemName.setText(items.get(position).getItemDesc());
        // The alias line is cleared when there is no alias, so a reused row does not keep the
        // previous item's alias.
        if (StringUtils.isNotEmpty(items.get(position).getItemAlias())){
            holder.tvItemName2.setText("别名:"+items.get(position).getItemAlias());
        } else {
            holder.tvItemName2.setText("");
        }
        // For example, code X1 in category Tools reads "ID:X1 分类:Tools", with a single space
        // before the category label.
        holder.tvItemIdType.setText("ID:" + items
                .get(position)
                .getItemCode() + " 分类:" + items.get(position).getItemTypeDesc());
        holder.tvItemUnit.setText("单位:" + items.get(position).getUnitCode());
        // Visibility is set in both branches, so a reused row hides the specs line when the new
        // item has none.
        if (StringUtils.isNotEmpty(ItemUtils.getItemSpecs(items.get(position)))) {
            holder.tvItemSpecs.setVisibility(View.VISIBLE);
            holder.tvItemSpecs.setText("规格:" + ItemUtils.getItemSpecs(items.get(position)));
        } else {
            holder.tvItemSpecs.setVisibility(View.GONE);
        }

        // The listeners store the position, not the item, and look the item up when tapped, so
        // they act on whatever the list holds at that index at that moment. Changing the list
        // without refreshing the rows shifts which item is passed to the callback.
        holder.llItemName2.setTag(position);
        holder.llItemName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               int pos = (Integer) v.getTag();
                callBack.setAlias(items.get(pos));
            }
        });
        holder.ivRemoveFav.setTag(position);
        holder.ivRemoveFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer)v.getTag();
                callBack.removeItem(items.get(pos));
            }
        });

        holder.ivAdd.setTag(position);
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer)v.getTag();
                callBack.addItem(items.get(pos));

            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_item_head)
        ImageView ivItemHead;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_id_type)
        TextView tvItemIdType;
        @BindView(R.id.tv_item_unit)
        TextView tvItemUnit;
        @BindView(R.id.tv_item_specs)
        TextView tvItemSpecs;
        @BindView(R.id.tv_item_name2)
        TextView tvItemName2;
        @BindView(R.id.ll_item_name2)
        LinearLayout llItemName2;
        @BindView(R.id.tv_price)
        FormatTextView tvPrice;
        @BindView(R.id.iv_remove_fav)
        ImageView ivRemoveFav;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
