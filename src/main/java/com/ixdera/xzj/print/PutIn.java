/*
 * Stock-in receipt body for BasePrintVo. It prints a bold title, the organisation line, bill
 * number, customer and date. Then comes one block per item with its description, spec values, unit
 * price, quantity and amount, placed between two divider lines.
 */
package com.ixdera.xzj.print;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.utils.MathUtils;
import com.ixdera.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class PutIn extends BasePrintVo  {

    /**
     * These fields are read only when print() builds the body, so changes made before printing
     * appear on paper.
     */
    List<EntItemVo> list;
    InvInOutWareVo invInOutWareVo;

    public PutIn(List<EntItemVo> list, InvInOutWareVo invInOutWareVo) {
        this.list = list;
        this.invInOutWareVo = invInOutWareVo;
    }

    @Override
    protected void addPrintBody() {
        try {
            initSlipTitle("入库单");
            // resetStyle follows each title to turn bold and the larger size off before the plain
            // lines.
            resetStyle();
            initSlipTitle2( invInOutWareVo.getOrgDesc());
            newLine();
            resetStyle();
            addContent( "单据号：" + invInOutWareVo.getBillNo());
            newLine();
            addContent( "客户：" + invInOutWareVo.getNodeOrgDesc() );
            newLine();
            addContent( "日期：" + invInOutWareVo.getBillDate() );
            newLine();
            addDivideLine();
            newLine();
            // Items are numbered from 1 in list order.
            int i=0;
            for (EntItemVo entItemVo : list) {
                ++i;
                addContent( i+"." + entItemVo.getItemDesc() );
                newLine();
                addContent("规格：" + entItemVo.getSpecValue2() + " " + entItemVo.getSpecValue3());
                newLine();
                // Price and quantity are each left-padded to 16 characters and share one line.
                addContent(StringUtils.fillWithLeftBlank("单价：" + MathUtils.round(entItemVo.getIoPrice() + "", 2, true), 16));
                addContent(StringUtils.fillWithLeftBlank("数量：" + MathUtils.round(entItemVo.getIoQty() + "", 2, true), 16));
                newLine();
                // The amount is quantity times price, rounded to 2 decimals after multiplying; for
                // example, 3 at 2.5 gives 7.5 before rounding.
                addContent(StringUtils.fillWithLeftBlank("金额：" + MathUtils.round(entItemVo.getIoQty() * entItemVo.getIoPrice() + "", 2, true), 16));
                newLine();
            }
            addDivideLine();
            newLine();
            newLine();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
