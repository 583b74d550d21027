/*
 * Holds one enterprise's inventory report figures for a period: in and out amounts, purchase and
 * sale amounts, counts and totals, and sale rise, all as doubles that callers set. No method
 * computes or checks any of them.
 */
package com.ixdera.datamanager.db.entry.finance;

/**
 * 报表
 */
public class InvReportDetailsVo {

    private String enterpriseCode;

    private double timeInBal; // 入库金额

    private double timeOutBal;// 出库金额

    private double timePurBal; // 采购金额

    /**
     * Counts are doubles too, so a count of 3 reads back as 3.0 and fractional quantities are
     * accepted.
     */
    private double timePurCount; // 采购数量

    private double timePurTotal; // 采购单数量

    private double timeSalBal; // 销售金额

    private double timeSalCount; // 销售数量

    /**
     * Stored as given; not derived here from timeSalBal or from any cost figure.
     */
    private double timeSalRise;// 销售毛利

    private double timeSalTotal; // 销售单数量

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * Fields start at 0.0, so a getter cannot tell an unset figure from a real zero.
     */
    public double getTimeInBal() {
        return timeInBal;
    }

    public void setTimeInBal(double timeInBal) {
        this.timeInBal = timeInBal;
    }

    public double getTimeOutBal() {
        return timeOutBal;
    }

    public void setTimeOutBal(double timeOutBal) {
        this.timeOutBal = timeOutBal;
    }

    public double getTimePurBal() {
        return timePurBal;
    }

    public void setTimePurBal(double timePurBal) {
        this.timePurBal = timePurBal;
    }

    public double getTimePurCount() {
        return timePurCount;
    }

    public void setTimePurCount(double timePurCount) {
        this.timePurCount = timePurCount;
    }

    public double getTimePurTotal() {
        return timePurTotal;
    }

    public void setTimePurTotal(double timePurTotal) {
        this.timePurTotal = timePurTotal;
    }

    public double getTimeSalBal() {
        return timeSalBal;
    }

    public void setTimeSalBal(double timeSalBal) {
        this.timeSalBal = timeSalBal;
    }

    public double getTimeSalCount() {
        return timeSalCount;
    }

    public void setTimeSalCount(double timeSalCount) {
        this.timeSalCount = timeSalCount;
    }

    public double getTimeSalRise() {
        return timeSalRise;
    }

    public void setTimeSalRise(double timeSalRise) {
        this.timeSalRise = timeSalRise;
    }

    public double getTimeSalTotal() {
        return timeSalTotal;
    }

    public void setTimeSalTotal(double timeSalTotal) {
        this.timeSalTotal = timeSalTotal;
    }

}
