/*
 * Fills a list with one row per order item. A row shows the name joined with spec values, the
 * price, the quantity, the unit and an optional remark. getView reuses the holder stored in a
 * recycled row's tag, so it sets every view it shows on each call, and the second quantity view is
 * always hidden. The item list is shared by reference with the caller. setData only swaps that
 * reference, so the caller must refresh the list view itself.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;

import java.util.List;

public class OrderDetailItemAdapter2 extends BaseAdapter {

    Context    context;
    /**
     * getCount and getView read this list directly, so it must be non-null before the list is
     * first drawn.
     */
    List<EntItemVo> data;


    public OrderDetailItemAdapter2(Context context, List<EntItemVo> data) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<EntItemVo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids change when items move.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // This view is inflated on every call but kept only when there is no recycled row.
        // Otherwise the recycled view and the holder in its tag are used.
        View v = View.inflate(context,R.layout.item_order_detail_layout,null);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(v);
            convertView = v;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntItemVo vo = data.get(position);
        // The name takes the built spec string if it is non-empty, then vo.getSpecValues(), then
        // the description alone. When no spec description is set, getSpecValues returns two
        // spaces, not an empty string.
        String specValues = getSpecValues(vo);
        if(!StringUtils.isEmpty(specValues)){
            holder.tvItemName.setText(vo.getItemDesc() + "-" + specValues);
        }else{
            if(!StringUtils.isEmpty(vo.getSpecValues())){
                holder.tvItemName.setText(vo.getItemDesc() + "-" + vo.getSpecValues());
            }else {
                holder.tvItemName.setText(vo.getItemDesc());
            }
        }
        // Concatenating with an empty string turns the value into its text form before it reaches
        // the view.
        holder.tvItemPrice.setText(vo.getIoPrice()+"");

        holder.tvItemNumber.setText(vo.getIoQty() + "");

        holder.tvNum2.setVisibility(View.GONE);

        holder.tvItemUnit.setText("/" + vo.getUnitCode());
        // The remark is hidden when empty, so a recycled row never shows an earlier item's remark.
        if(StringUtils.isNotEmpty(vo.getRemark())){
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(vo.getRemark());
        }else {
            holder.tvRemark.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Builds spec text from slots 2 to 5. A slot adds its value only when its description is
     * non-empty, and slots 3 to 5 put "-" before the value. An empty slot 2 starts the text with
     * two spaces. For example, desc2 and desc4 set with values "Red" and "L" give "Red-L". Only
     * desc3 set with "XL" gives "  -XL". A null value under a non-empty description appears as
     * "null".
     */
    private String getSpecValues(EntItemVo vo) {
        String str = "";
        if(!StringUtils.isEmpty(vo.getSpecDesc2())){
            str = str +vo.getSpecValue2();
        }else{
            str = str+"  ";
        }
        if(!StringUtils.isEmpty(vo.getSpecDesc3())){
            str =  str+"-"+ vo.getSpecValue3();
        }else{
            str = ""+str;
        }
        if(!StringUtils.isEmpty(vo.getSpecDesc4())){
            str = str+"-"+vo.getSpecValue4();
        }else{
            str = ""+str;
        }
        if(!StringUtils.isEmpty(vo.getSpecDesc5())){
            str = str+"-"+vo.getSpecValue5();
        }else{
            str = ""+str;
        }
        return str;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView        tvItemName;
        @BindView(R.id.tv_price)
        FormatTextView tvItemPrice;
        @BindView(R.id.tv_num)
        FormatTextView tvItemNumber;
        @BindView(R.id.tv_unit)
        TextView tvItemUnit;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_num2)
        FormatTextView tvNum2;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
    public interface BtnCallListener {
        void delMethod(final int pos);

    }

}
