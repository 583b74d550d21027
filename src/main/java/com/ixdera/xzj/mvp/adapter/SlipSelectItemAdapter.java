/*
 * Binds the item lines of a slip from EntItemVo. The showPrice and showSendNumber hooks let
 * subclasses hide prices or add the delivered-quantity line without changing getView. The delete
 * view stores the row position as its tag, and a click reads that tag when calling delMethod.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.MathUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.SlideListView;

import java.util.List;

/**
 * Item lines of a slip (sale, sale return, other in/out). Each row shows the item with its specs,
 * quantity × price, amount and remark. The row's last child is the 删除 action that a swipe in
 * SlideListView mode 2 reveals; tapping it closes the row and calls the listener with the
 * position. With a null listener the action stays hidden.
 */
public class SlipSelectItemAdapter extends BaseAdapter {

    /**
     * Protected so subclasses can reach the context and item list.
     */
    protected Context context;
    protected List<EntItemVo> data;
    private BtnCallListener listener;

    public SlipSelectItemAdapter(Context context, List<EntItemVo> data, BtnCallListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_slip_select_layout, null);
        }
        EntItemVo vo = data.get(position);
        // Specs are joined to the name with a dash, for example "Tea-500g", or omitted when empty.
        String spec = StringUtils.isEmpty(vo.getSpecValues()) ? "" : "-" + vo.getSpecValues();
        text(convertView, R.id.tv_name, vo.getItemDesc() + spec);
        // The unit description is preferred, and the unit code is used when the description is
        // empty.
        String unit = StringUtils.isEmpty(vo.getUnitDesc()) ? vo.getUnitCode() : vo.getUnitDesc();
        // With showPrice false only quantity and unit remain, for example "3箱" instead of "3箱 ×
        // ¥12.00".
        text(convertView, R.id.tv_num, showPrice()
                ? num(vo.getIoQty()) + (unit == null ? "" : unit) + " × ¥" + money(vo.getIoPrice())
                : num(vo.getIoQty()) + (unit == null ? "" : unit));
        TextView amt = convertView.findViewById(R.id.tv_amt);
        amt.setVisibility(showPrice() ? View.VISIBLE : View.GONE);
        amt.setText("金额：¥" + money(vo.getIoAmt()));
        TextView num2 = convertView.findViewById(R.id.tv_num2);
        num2.setVisibility(showSendNumber() ? View.VISIBLE : View.GONE);
        num2.setText("发货数量：" + num(vo.getConQty()));
        TextView remark = convertView.findViewById(R.id.tv_remark);
        remark.setVisibility(StringUtils.isNotEmpty(vo.getRemark()) ? View.VISIBLE : View.GONE);
        remark.setText(vo.getRemark());
        View del = convertView.findViewById(R.id.tv_delete);
        // The position is stored on the view on every bind, so the listener reads the row's
        // current index from the tag even on a recycled view.
        del.setTag(position);
        del.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open slide is closed before the callback, so the list is back in its resting
                // state when the caller removes the item.
                if (parent instanceof SlideListView) {
                    ((SlideListView) parent).slideBack();
                }
                listener.delMethod((Integer) v.getTag());
            }
        });
        return convertView;
    }

    /**
     * Hook for subclasses: returning false hides the price part and the amount line.
     */
    protected boolean showPrice() {
        return true;
    }

    /**
     * Hook for subclasses: returning true shows the delivered quantity line from conQty.
     */
    protected boolean showSendNumber() {
        return false;
    }

    private static void text(View row, int id, String s) {
        ((TextView) row.findViewById(id)).setText(s);
    }

    /**
     * Quantities go through MathUtils.round at four places with the flag false; money uses two
     * places with the flag true.
     */
    static String num(double d) {
        return MathUtils.round(String.valueOf(d), 4, false);
    }

    static String money(double d) {
        return MathUtils.round(String.valueOf(d), 2, true);
    }

    public interface BtnCallListener {
        void delMethod(int pos);
    }
}
