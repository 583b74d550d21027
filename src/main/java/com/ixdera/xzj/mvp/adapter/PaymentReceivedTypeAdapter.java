/*
 * Renders each BillsType as a row showing its description, code and remark through QuickAdapter's
 * convert hook. A data level of "0" gives all three texts the light color, and every other level
 * gives the main color. Both branches set all three colors, so a row's colors never depend on what
 * it showed before.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;

import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.quickadapter.BaseAdapterHelper;
import com.ixdera.xzj.ui.quickadapter.QuickAdapter;
import com.ixdera.xzj.utils.UiUtils;

public class PaymentReceivedTypeAdapter extends QuickAdapter<BillsType> {

    public PaymentReceivedTypeAdapter(Context ctx, int res) {
        super(ctx, res);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, BillsType item) {


        helper.setText(R.id.tv_type_desc,item.getRdsTypeDesc())
              .setText(R.id.tv_type_code,item.getRdsTypeCode())
              .setText(R.id.tv_type_long_desc,item.getRemark());

        // Comparing from the literal means a null data level takes the main-color branch instead
        // of throwing.
        if("0".equals(item.getDataLevel())){
            helper.setTextColor(R.id.tv_type_desc, UiUtils.getColor(R.color.colorTextLight))
                  .setTextColor(R.id.tv_type_code, UiUtils.getColor(R.color.colorTextLight))
                    .setTextColor(R.id.tv_type_long_desc, UiUtils.getColor(R.color.colorTextLight));
        }else{
            helper.setTextColor(R.id.tv_type_desc, UiUtils.getColor(R.color.colorTextMain))
                  .setTextColor(R.id.tv_type_code, UiUtils.getColor(R.color.colorTextMain))
                    .setTextColor(R.id.tv_type_long_desc, UiUtils.getColor(R.color.colorTextMain));
        }

    }
}
