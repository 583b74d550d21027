/*
 * Carries three day-summary totals as doubles; balanceAmt is stored as set and is not computed
 * from damt or ramt.
 */
package com.ixdera.datamanager.db.entry.finance;

public class DayBillsTitle {

    /**
     * 总结余
     */
    private double balanceAmt;

    /**
     * 总支出
     */
    private double damt;

    /**
     *总收入
     */
    private double ramt;

    public double getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(double balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public double getDamt() {
        return damt;
    }

    public void setDamt(double damt) {
        this.damt = damt;
    }

    public double getRamt() {
        return ramt;
    }

    public void setRamt(double ramt) {
        this.ramt = ramt;
    }


}
