/*
 * Keeps an InvSaleVo's totals consistent. calculateItemAmt sums the item lines into ioAmt and
 * ioQty and applies the stored discount percentage. The discount methods then rework discount,
 * discount amount, total and actual amount from that ioAmt. Discount is a percentage where 100
 * means full price. The discount methods read ioAmt, so they reflect the current lines only after
 * calculateItemAmt has run.
 */
package com.ixdera.xzj.mvp.model.Service;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 開單 车间加工单 客户退货 客户退货
 */

public class InvSaleVoServiceImpl implements ISlipService {

    private InvSaleVo invSaleVo;

    public InvSaleVoServiceImpl(InvSaleVo invSaleVo) {
        this.invSaleVo = invSaleVo;
    }

    @Override
    public EntOrgVo getOrgVoFromSlip() {
        // Builds a fresh EntOrgVo on each call from the slip's node organisation id, code and
        // description.
        EntOrgVo entOrgVo = new EntOrgVo();
        entOrgVo.setOrgId(invSaleVo.getNodeOrgId());
        entOrgVo.setOrgCode(invSaleVo.getNodeOrgCode());
        entOrgVo.setOrgDesc(invSaleVo.getNodeOrgDesc());
        return entOrgVo;
    }

    @Override
    public void setDisCountPercent(BigDecimal disCount) {
        // The discount amount is ioAmt minus ioAmt × percent / 100. Dividing by 100 always
        // terminates, so the unscaled divide cannot throw. For example, ioAmt 200.00 at 85 gives
        // 30.00 off and a total of 170.00.
        BigDecimal discount_amt = invSaleVo.getIoAmt().
                subtract(invSaleVo.getIoAmt().multiply(disCount).divide(new BigDecimal("100")))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal total = invSaleVo.getIoAmt().subtract(discount_amt).setScale(2, BigDecimal.ROUND_HALF_UP);
        invSaleVo.setDisCount(disCount);
        invSaleVo.setDisCountAmt(discount_amt);
        invSaleVo.setTotalAmt(total);
        invSaleVo.setActualAmt(total);
    }

    @Override
    public void setDisCountAmt(BigDecimal disCountAmt) {
        BigDecimal total = invSaleVo.getIoAmt().subtract(disCountAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
        invSaleVo.setTotalAmt(total);
        invSaleVo.setActualAmt(total);
        invSaleVo.setDisCountAmt(disCountAmt.setScale(2, BigDecimal.ROUND_HALF_UP));
        // The percentage is recomputed only for a positive ioAmt, which avoids division by zero;
        // otherwise the old value stays. For example, ioAmt 200 with 30 off gives 170 / 200 =
        // 0.8500 × 100 = 85.0000.
        if (invSaleVo.getIoAmt().compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal ret = invSaleVo.getTotalAmt().divide(invSaleVo.getIoAmt(), 4, BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal("100"));
            invSaleVo.setDisCount(ret);
        }
    }

    @Override
    public void clearDiscount() {
        invSaleVo.setDisCount(new BigDecimal("100"));
        invSaleVo.setDisCountAmt(BigDecimal.ZERO);
        invSaleVo.setTotalAmt(invSaleVo.getIoAmt());
        invSaleVo.setActualAmt(invSaleVo.getIoAmt());
    }

    @Override
    public void calculateItemAmt(List<EntItemVo> items) {
        BigDecimal[] arr = calculateAmtAndNum(items);
        BigDecimal ioAmt = arr[0].setScale(2, BigDecimal.ROUND_HALF_UP);
        // An empty discount defaults to 100, so the total equals the line sum. With ioAmt 99.99 at
        // 90, the total is 89.991 rounded to 89.99 and the discount amount is 10.00.
        if (StringUtils.isEmpty(invSaleVo.getDisCount())) {
            invSaleVo.setDisCount(new BigDecimal("100"));
        }
        BigDecimal totalAmt = ioAmt.multiply(invSaleVo.getDisCount())
                .divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal disCountAmt = ioAmt.subtract(totalAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
        invSaleVo.setDisCountAmt(disCountAmt);
        invSaleVo.setTotalAmt(totalAmt);
        invSaleVo.setActualAmt(totalAmt);
        invSaleVo.setIoAmt(ioAmt);
        invSaleVo.setIoQty(arr[1].setScale(4, BigDecimal.ROUND_HALF_UP));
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
