/*
 * Totals the item lines of an InvInOutWareVo and writes the amount and quantity back into that
 * same object. Only the two totalling methods change the wrapped object.
 */
package com.ixdera.xzj.mvp.model.Service;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 入库
 */

public class InOutWareServiceImpl implements ISlipService {

    private InvInOutWareVo invInOutWareVo;

    public InOutWareServiceImpl(InvInOutWareVo invInOutWareVo) {
        this.invInOutWareVo = invInOutWareVo;
    }

    @Override
    public EntOrgVo getOrgVoFromSlip() {
        return null;
    }

    @Override
    public void setDisCountPercent(BigDecimal disCount) {

    }

    @Override
    public void setDisCountAmt(BigDecimal disCount) {

    }

    @Override
    public void clearDiscount() {

    }

    /**
     * The amount is rounded half-up to 2 places and the quantity to 4, then both are stored as
     * doubles. Total, actual and io amounts all get the same value; a summed amount of 12.3456 is
     * stored as 12.35.
     */
    @Override
    public void calculateItemAmt(List<EntItemVo> items) {
        BigDecimal[] arr = calculateAmtAndNum(items);
        BigDecimal ioAmt = arr[0].setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal totalAmt = ioAmt;
        invInOutWareVo.setTotalAmt(totalAmt.doubleValue());
        invInOutWareVo.setActualAmt(totalAmt.doubleValue());
        invInOutWareVo.setIoAmt(ioAmt.doubleValue());
        invInOutWareVo.setIoQty(arr[1].setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    @Override
    public BigDecimal[] calculateAmtAndNum(List<EntItemVo> items) {
        BigDecimal zMoney = BigDecimal.ZERO;
        BigDecimal zNumber = BigDecimal.ZERO;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                double aDouble = items.get(i).getIoQty();
                double amtMoney = new BigDecimal(items.get(i).getIoQty())
                        .multiply(new BigDecimal(items.get(i).getIoPrice()))
                        .doubleValue();
                zMoney = zMoney.add(new BigDecimal(amtMoney));
                zNumber = zNumber.add(new BigDecimal(aDouble));
            }
        }
        return new BigDecimal[]{zMoney, zNumber};
    }
}
