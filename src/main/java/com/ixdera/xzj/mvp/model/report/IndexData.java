/*
 * Mutable holder for one report result, which ReportApi returns as the payload of its single
 * query. It has no logic: each private field has a plain getter and setter, and nothing is
 * computed or checked. The enterprise code sits next to five field groups named by the prefixes
 * timeSal, timePur, invStock, accVen and accCus. Balances are BigDecimal, counts are int, and
 * totals and quantities are double. Unset BigDecimal fields read as null, while unset primitive
 * fields read as 0.
 */
package com.ixdera.xzj.mvp.model.report;

import java.math.BigDecimal;

public class IndexData {
    private String enterpriseCode;
    /**
     * Stays null until set, unlike the int and double fields beside it, so code that formats or
     * adds this value must check for null first.
     */
    private BigDecimal timeSalBal;
    private int timeSalCount;
    /**
     * Held as a double, not a BigDecimal like timeSalBal, so summing or comparing it with the
     * balance crosses binary floating point and exact decimal arithmetic.
     */
    private double timeSalTotal;
    private BigDecimal timePurBal;
    private int timePurCount;
    private double timePurTotal;
    private BigDecimal invStockBal;
    /**
     * A double, so a quantity may be fractional; it is not limited to whole units like the int
     * count fields.
     */
    private double invStockQty;
    private BigDecimal accVenBal;
    private int accVenCount;
    private BigDecimal accCusBal;
    private int accCusCount;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * Returns null if the setter was never called; no zero default is put in.
     */
    public BigDecimal getTimeSalBal() {
        return timeSalBal;
    }

    public void setTimeSalBal(BigDecimal timeSalBal) {
        this.timeSalBal = timeSalBal;
    }

    public int getTimeSalCount() {
        return timeSalCount;
    }

    public void setTimeSalCount(int timeSalCount) {
        this.timeSalCount = timeSalCount;
    }

    public double getTimeSalTotal() {
        return timeSalTotal;
    }

    public void setTimeSalTotal(double timeSalTotal) {
        this.timeSalTotal = timeSalTotal;
    }

    public BigDecimal getTimePurBal() {
        return timePurBal;
    }

    public void setTimePurBal(BigDecimal timePurBal) {
        this.timePurBal = timePurBal;
    }

    public int getTimePurCount() {
        return timePurCount;
    }

    public void setTimePurCount(int timePurCount) {
        this.timePurCount = timePurCount;
    }

    public double getTimePurTotal() {
        return timePurTotal;
    }

    public void setTimePurTotal(double timePurTotal) {
        this.timePurTotal = timePurTotal;
    }

    public BigDecimal getInvStockBal() {
        return invStockBal;
    }

    public void setInvStockBal(BigDecimal invStockBal) {
        this.invStockBal = invStockBal;
    }

    public double getInvStockQty() {
        return invStockQty;
    }

    public void setInvStockQty(double invStockQty) {
        this.invStockQty = invStockQty;
    }

    public BigDecimal getAccVenBal() {
        return accVenBal;
    }

    public void setAccVenBal(BigDecimal accVenBal) {
        this.accVenBal = accVenBal;
    }

    public int getAccVenCount() {
        return accVenCount;
    }

    public void setAccVenCount(int accVenCount) {
        this.accVenCount = accVenCount;
    }

    public BigDecimal getAccCusBal() {
        return accCusBal;
    }

    public void setAccCusBal(BigDecimal accCusBal) {
        this.accCusBal = accCusBal;
    }

    public int getAccCusCount() {
        return accCusCount;
    }

    public void setAccCusCount(int accCusCount) {
        this.accCusCount = accCusCount;
    }
}
