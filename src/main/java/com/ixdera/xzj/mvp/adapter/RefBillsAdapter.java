/*
 * Renders each BillsDetail as a row through QuickAdapter's convert hook. A row shows the bill
 * number, creator, entry time, the outstanding amount and a status label. Both constructors pass
 * straight through to QuickAdapter, and the second one also supplies an initial list.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.ui.quickadapter.BaseAdapterHelper;
import com.ixdera.xzj.ui.quickadapter.QuickAdapter;

import java.util.List;

public class RefBillsAdapter extends QuickAdapter<BillsDetail> {


    public RefBillsAdapter(Context ctx, int res) {
        super(ctx, res);
    }

    public RefBillsAdapter(Context ctx, int res, List<BillsDetail> data) {
        super(ctx, res, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, BillsDetail item) {
        // INVISIBLE hides the arrow but keeps its space, so the other views keep their positions.
        helper.getView(R.id.arrow).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_billno,item.getBillNo())
                .setText(R.id.tv_make_person,"制单："+item.getEntryUserDesc())
                .setText(R.id.tv_bills_date,item.getEntryDateTime());
        FormatTextView tvBillsAmt = (FormatTextView) helper.getView(R.id.tv_bills_amt);
        // Java evaluates left to right, so the subtraction happens before the string conversion. A
        // total of 150 with an actual of 100 shows "50", not "150100".
        tvBillsAmt.setText(item.getTotalAmt()-item.getActualAmt()+"");
        // Status is matched exactly. Any other value clears the label, and a null status
        // throws.
        switch (item.getStatus()) {
            case "N":
                helper.setText(R.id.tv_bills_type, "新");
                break;
            case "O":
                helper.setText(R.id.tv_bills_type, "记账");
                break;
            case "C":
                helper.setText(R.id.tv_bills_type, "发货");
                break;
            case "GR":
                helper.setText(R.id.tv_bills_type, "收货");
                break;
            default:
                helper.setText(R.id.tv_bills_type, "");
                break;
        }

    }


}
