package com.ixdera.xzj.mvp.adapter;

import android.content.Context;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;

import java.util.List;

/**
 * Item lines of a customer order: the slip row, with prices that can be hidden (orders from a
 * platform customer) and an optional 发货数量 (conQty) line.
 */
public class CUSOrderItemAdapter extends SlipSelectItemAdapter {

    private boolean showPrice = true;
    private boolean showSendNumber = false;

    public CUSOrderItemAdapter(Context context, List<EntItemVo> data, SlipSelectItemAdapter.BtnCallListener listener) {
        super(context, data, listener);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        notifyDataSetChanged();
    }

    public void setShowSendNumber(boolean showSendNumber) {
        this.showSendNumber = showSendNumber;
        notifyDataSetChanged();
    }

    @Override
    protected boolean showPrice() {
        return showPrice;
    }

    @Override
    protected boolean showSendNumber() {
        return showSendNumber;
    }
}
