package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemProcessVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adapter for items being created. A checkbox toggles sale state, and tapping the price area asks
 * the CallBack to edit that item.
 */
public class ItemCreateListAdapter extends BaseAdapter {


    private Context context;
    private List<EntItemProcessVo> list;
    private CallBack mcallBack;

    public ItemCreateListAdapter(List<EntItemProcessVo> list, Context context, CallBack mcallBack) {
        this.list = list;
        this.context = context;
        this.mcallBack = mcallBack;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            View inflate = View.inflate(context, R.layout.layout_item_create_item, null);
            holder = new ViewHolder(inflate);
            convertView = inflate;
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(list.get(position).getItemDesc());
        holder.tvUnit.setText("单位: " + list.get(position).getUnitCode());
        if (StringUtils.isNotEmpty(list.get(position).getItemCode())) {
            holder.tvItemCode.setVisibility(View.VISIBLE);
            holder.tvItemCode.setText(list.get(position).getItemCode());
        } else {
            holder.tvItemCode.setVisibility(View.GONE);

        }
        // formatSpecStr returns "" when no spec slot has a description, which shows "规格: 无".
        if (StringUtils.isNotEmpty(formatSpecStr(list.get(position)))) {
            holder.tvSpec.setText("规格: " + formatSpecStr(list.get(position)));
        } else {
            holder.tvSpec.setText("规格: 无");

        }

        // The price is turned into text with its toString. getSalPrice must not be null, because
        // it is compared with zero just below.
        holder.tvPurPrice.setText(list.get(position).getPurPrice() + "");
        holder.tvSalePrice.setText(list.get(position).getSalPrice() + "");


        // compareTo is used rather than equals, so 0 and 0.00 both count as zero and disable the
        // sale checkbox.
        if(list.get(position).getSalPrice().compareTo(BigDecimal.ZERO) == 0){
            holder.cbOnSale.setEnabled(false);
        }else {
            holder.cbOnSale.setEnabled(true);
        }
        // The position is stored in the tags so the listeners read it from the view they fire on.
        holder.cbOnSale.setTag(position);
        holder.llPrice.setTag(position);
        // The old listener is removed before setChecked, so the check change made while binding
        // does not reach itemChecked or change any item's status. The new listener is set after.
        holder.cbOnSale.setOnCheckedChangeListener(null);
        // Any status other than "U" shows unchecked. getItemStatus must not return null.
        if (list.get(position).getItemStatus().equals("U")) {
            holder.cbOnSale.setChecked(true);
        }else {
            holder.cbOnSale.setChecked(false);
        }
        holder.cbOnSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int pos = (int) buttonView.getTag();

                mcallBack.itemChecked(pos);
                // Checked maps to "U" and unchecked to "D". The bind code above reads the same
                // codes back.
                if(holder.cbOnSale.isChecked())
                    list.get(pos).setItemStatus("U");
                else
                    list.get(pos).setItemStatus("D");
            }
        });

        holder.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                mcallBack.editItem(pos);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_onSale)
        CheckBox cbOnSale;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_item_code)
        TextView tvItemCode;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_pur_price)
        FormatTextView tvPurPrice;
        @BindView(R.id.tv_sale_price)
        FormatTextView tvSalePrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both methods receive the adapter position of the row.
     */
    public interface CallBack {
        void itemChecked(int pos);

        void editItem(int pos);
    }

    /**
     * Adds "desc-value、" for each spec slot 2 to 5 whose description is non-empty, keeping the
     * trailing "、". For example, desc2 "颜色" with value2 "红" gives "颜色-红、". Slot 1 is not read.
     */
    private String formatSpecStr(EntItemProcessVo itemVo) {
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
