/*
 * Feeds a RecyclerView with exactly three summary pages, all built from one IndexData object. Page
 * 0 shows two amounts, each with a transaction count. Page 1 shows a stock amount and a stock
 * quantity with no counts. Page 2 shows two balances, each with a count of parties. Every page
 * uses the same inflated layout, and onBindViewHolder picks labels and values by position alone.
 * The amount getters must return non-null values, since toPlainString is called on each result.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.mvp.model.report.IndexData;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * The raw RecyclerView.Adapter type is used, so onBindViewHolder casts each holder to the inner
 * ViewHolder.
 */
public class PageAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    private IndexData data;

    public PageAdapter(IndexData data, BaseActivity activity){
        this.data = data;
        this.activity = activity;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its parent's layout params
        // while letting RecyclerView attach it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_page_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each page is chosen by position, so page content cannot move without editing these
        // cases.
        switch (position){
            case 0:
                viewHolder.tv1.setText("销售金额");
                viewHolder.ftv1.setText(data.getTimeSalBal().toPlainString());
                viewHolder.tv2.setText("采购金额");
                viewHolder.ftv2.setText(data.getTimePurBal().toPlainString());
                // Visibility is set again in every case because a holder bound to page 1, which
                // hides tv3 and tv4, may later be rebound to page 0 or 2.
                viewHolder.tv3.setVisibility(View.VISIBLE);
                viewHolder.tv4.setVisibility(View.VISIBLE);
                viewHolder.tv3.setText("交易笔数：" + data.getTimeSalCount());
                viewHolder.tv4.setText("交易笔数：" + data.getTimePurCount());
                break;
            case 1:
                viewHolder.tv1.setText("库存金额");
                viewHolder.ftv1.setText(data.getInvStockBal().toPlainString());
                viewHolder.tv2.setText("库存数量");
                // The quantity is turned into text by concatenation rather than toPlainString.
                viewHolder.ftv2.setText(data.getInvStockQty() + "");
                viewHolder.tv3.setVisibility(View.GONE);
                viewHolder.tv4.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.tv1.setText("客户欠款");
                viewHolder.ftv1.setText(data.getAccCusBal().toPlainString());
                viewHolder.tv2.setText("供应商欠款");
                viewHolder.ftv2.setText(data.getAccVenBal().toPlainString());
                viewHolder.tv3.setVisibility(View.VISIBLE);
                viewHolder.tv4.setVisibility(View.VISIBLE);
                viewHolder.tv3.setText("欠款客户：" + data.getAccCusCount());
                viewHolder.tv4.setText("欠款供应商：" + data.getAccVenCount());
                break;
            // Nothing reaches this case while getItemCount returns 3.
            default:
                break;
        }
    }

    @Override public int getItemCount() {
        // The count is fixed and does not depend on the data object.
        return 3;
    }

    /**
     * Views are found once per holder, and each cast fails if the layout has a view of another
     * type under that id.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        FormatTextView ftv1;
        FormatTextView ftv2;
        public ViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv_txt1);
            tv2 = (TextView) itemView.findViewById(R.id.tv_txt2);
            tv3 = (TextView) itemView.findViewById(R.id.tv_txt3);
            tv4 = (TextView) itemView.findViewById(R.id.tv_txt4);
            ftv1 = (FormatTextView) itemView.findViewById(R.id.ftv_num1);
            ftv2 = (FormatTextView) itemView.findViewById(R.id.ftv_num2);
        }
    }
}
