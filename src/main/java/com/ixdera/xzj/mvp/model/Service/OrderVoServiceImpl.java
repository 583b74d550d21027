/*
 * Keeps a SalOrderVo's totals consistent, using billAmt as the base amount. calculateItemAmt sums
 * the lines into billAmt, billQty and ioQty and applies the stored discount percentage. The
 * discount methods then rework discount, discount amount, total and actual amount from billAmt, so
 * they reflect the current lines only once calculateItemAmt has run. A discount of 100 means full
 * price, and getOrgVoFromSlip returns null.
 */
package com.ixdera.xzj.mvp.model.Service;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单 采购订单
 */

public class OrderVoServiceImpl implements ISlipService {

    private SalOrderVo salOrderVo;

    public OrderVoServiceImpl(SalOrderVo salOrderVo) {
        this.salOrderVo = salOrderVo;
    }

    @Override
    public EntOrgVo getOrgVoFromSlip() {
        return null;
    }

    @Override
    public void setDisCountPercent(BigDecimal disCount) {

        //总金额 - (总金额 * 折扣/100) = 折扣金额
        BigDecimal discountAmount = salOrderVo.getBillAmt().
                subtract((salOrderVo.getBillAmt().multiply(disCount).divide(new BigDecimal("100"))));

        //总金额 - 折扣金额 = 折扣后金额
        BigDecimal totalAmt = salOrderVo.getBillAmt().subtract(discountAmount);
        // Rounding half-up to 2 places happens only here at the end, so the total comes from the
        // unrounded discount amount. For example, billAmt 50.00 at 85 gives 7.50 off and a 42.50
        // total.
        salOrderVo.setDiscountAmt(discountAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
        salOrderVo.setDiscount(disCount.setScale(2, BigDecimal.ROUND_HALF_UP));
        salOrderVo.setTotalAmt(totalAmt.setScale(2, BigDecimal.ROUND_HALF_UP));
        salOrderVo.setActualAmt(totalAmt.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    public void setDisCountAmt(BigDecimal disCount) {
        BigDecimal totalAmt = salOrderVo.getBillAmt().subtract(disCount)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        salOrderVo.setTotalAmt(totalAmt);
        salOrderVo.setActualAmt(totalAmt);
        salOrderVo.setDiscountAmt(disCount.setScale(2, BigDecimal.ROUND_HALF_UP));
        // A non-positive billAmt leaves the percentage unchanged instead of dividing by zero. For
        // example, billAmt 50 with 5 off gives 45 / 50 = 0.9000 × 100 = 90.0000, kept at 4 places,
        // unlike the 2 places that setDisCountPercent stores.
        if (salOrderVo.getBillAmt().compareTo(BigDecimal.ZERO) > 0) {
            //折扣后金额/商品总金额 * 100 = 折扣率
            BigDecimal ret = salOrderVo.getTotalAmt().
                    divide(salOrderVo.getBillAmt(), 4, BigDecimal.ROUND_HALF_UP).
                    multiply(new BigDecimal("100"));
            salOrderVo.setDiscount(ret);
        }
    }

    @Override
    public void clearDiscount() {
        salOrderVo.setDiscount(new BigDecimal("100"));
        salOrderVo.setDiscountAmt(BigDecimal.ZERO);
        salOrderVo.setTotalAmt(salOrderVo.getBillAmt());
        salOrderVo.setActualAmt(salOrderVo.getBillAmt());
    }

    @Override
    public void calculateItemAmt(List<EntItemVo> items) {
        BigDecimal[] arr = calculateAmtAndNum(items);
        BigDecimal ioAmt = arr[0].setScale(2, BigDecimal.ROUND_HALF_UP);
        // An empty discount defaults to 100, which makes the total equal the line sum.
        if (StringUtils.isEmpty(salOrderVo.getDiscount())) {
            salOrderVo.setDiscount(new BigDecimal("100"));
        }
        //折后金额 = 商品总额 * 折扣率 / 100
        BigDecimal totalAmt = ioAmt.multiply(salOrderVo.getDiscount())
                .divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
        //折扣额 = 商品总额 - 折后金额
        BigDecimal discountAmt = ioAmt.subtract(totalAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
        salOrderVo.setDiscountAmt(discountAmt);
        salOrderVo.setTotalAmt(totalAmt);
        salOrderVo.setActualAmt(totalAmt);
        // The same 4-place quantity goes into both ioQty and billQty. billAmt is set to the
        // rounded line sum that the discount methods later use as their base.
        salOrderVo.setIoQty(arr[1].setScale(4, BigDecimal.ROUND_HALF_UP));
        salOrderVo.setBillAmt(ioAmt);
        salOrderVo.setBillQty(arr[1].setScale(4, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    public BigDecimal[] calculateAmtAndNum(List<EntItemVo> items) {
        BigDecimal zMoney = BigDecimal.ZERO;
        BigDecimal zNumber = BigDecimal.ZERO;
        // Null or empty lists give two zeros. Each qty × price product goes back to a double
        // before summing, and new BigDecimal(double) keeps its exact binary value, so scaling is
        // left to the caller.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {

                //数量
                double aDouble = items.get(i).getIoQty();
                // 单品总金额
                double amtMoney = new BigDecimal(items.get(i).getIoQty())
                        .multiply(new BigDecimal(items.get(i).getIoPrice()))
                        .doubleValue();
                //累计商品总额
                zMoney = zMoney.add(new BigDecimal(amtMoney));
                //累计商品数量
                zNumber = zNumber.add(new BigDecimal(aDouble));
            }
        }
        return new BigDecimal[]{zMoney, zNumber};
    }
}
