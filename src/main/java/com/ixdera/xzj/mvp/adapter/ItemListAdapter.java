package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;

import java.util.List;

/**
 * Display-only adapter for items. It shows name, unit, type, spec and prices, and sets no click
 * handlers.
 */
public class ItemListAdapter extends BaseAdapter {


    private Context context;
    private List<EntItemVo> list;

    public ItemListAdapter(Context context, List<EntItemVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This inflated view is kept only when no recycled row is passed in. Otherwise the
        // recycled row and its tagged holder are used.
        View inflate = View.inflate(context, R.layout.layout_item_item, null);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(inflate);
            convertView = inflate;
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvNameUnit.setText(list.get(position).getItemDesc());
        holder.tvItemUnit.setVisibility(View.VISIBLE);
        holder.tvItemUnit.setText("单位: " + list.get(position).getUnitCode());
        holder.tvType.setText("分类: " + list.get(position).getItemTypeDesc());
        // The warehouse text is fixed. No item field feeds it.
        holder.tvWare.setText("未知");
        if (StringUtils.isNotEmpty(formatSpecStr(list.get(position)))) {
            holder.tvSpec.setText("规格: " + formatSpecStr(list.get(position)));
        } else {
            holder.tvSpec.setText("规格: 无");

        }

        // The prices are turned into text with their toString.
        holder.tvPurPrice.setText(list.get(position).getPurPrice() + "");
        holder.tvSalePrice.setText(list.get(position).getSalPrice() + "");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name_unit)
        TextView tvNameUnit;
        @BindView(R.id.tv_item_unit)
        TextView tvItemUnit;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_pur_price)
        FormatTextView tvPurPrice;
        @BindView(R.id.tv_sale_price)
        FormatTextView tvSalePrice;
        @BindView(R.id.tv_ware)
        TextView tvWare;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds "desc-value、" for each spec slot 2 to 5 whose description is non-empty, keeping the
     * trailing "、". For example, desc3 "尺寸" with value3 "L" gives "尺寸-L、". An empty result shows
     * "规格: 无".
     */
    private String formatSpecStr(EntItemVo itemVo) {
        String str = "";

        if (StringUtils.isNotEmpty(itemVo.getSpecDesc2()))
            str = str + itemVo.getSpecDesc2() + "-" + itemVo.getSpecValue2() + "、";
        if (StringUtils.isNotEmpty(itemVo.getSpecDesc3()))
            str = str + itemVo.getSpecDesc3() + "-" + itemVo.getSpecValue3() + "、";
        if (StringUtils.isNotEmpty(itemVo.getSpecDesc4()))
            str = str + itemVo.getSpecDesc4() + "-" + itemVo.getSpecValue4() + "、";
        if (StringUtils.isNotEmpty(itemVo.getSpecDesc5()))
            str = str + itemVo.getSpecDesc5() + "-" + itemVo.getSpecValue5() + "、";

        return str;
    }


}
