/*
 * Groups a list of BillsDetail rows with summary figures: counts, amounts, opening and current
 * balances, revenue and spending. It computes nothing itself. Each total is set by whoever builds
 * the object, so the totals agree with checkList only if that caller keeps them in step.
 */
package com.ixdera.datamanager.db.entry.finance;

import java.math.BigDecimal;
import java.util.List;

public class Bills {
    private BigDecimal itemCount ;
    /**
     * Primitive fields default to 0 and can never be null, so an unset total reads as 0 rather
     * than as missing.
     */
    private int total ;
    private BigDecimal totalAmount ;
    /**
     * The amount exists both as BigDecimal (totalAmount) and as double (totalAmt). The double can
     * carry binary rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private  double totalAmt ;
    private  double totalNum ;
    /**
     * checkList stays null until set. The getter returns the stored list itself, so changes made
     * through it change this object.
     */
    private List<BillsDetail> checkList ;
    private double initialBalance ;
    private double heCurrentBalance ;
    /**
     * totalRevenue is an int while spending is a double, so revenue can only hold whole numbers.
     */
    private int totalRevenue;
    private double otalSpending;
    public BigDecimal getItemCount() {
        return itemCount;
    }

    public void setItemCount(BigDecimal itemCount) {
        this.itemCount = itemCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public List<BillsDetail> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<BillsDetail> checkList) {
        this.checkList = checkList;
    }

    public double getHeCurrentBalance() {
        return heCurrentBalance;
    }

    public void setHeCurrentBalance(double heCurrentBalance) {
        this.heCurrentBalance = heCurrentBalance;
    }

    public double getInitialBalance() {
        return initialBalance;
    }

    public void setInitialBalance(double initialBalance) {
        this.initialBalance = initialBalance;
    }

    public double getOtalSpending() {
        return otalSpending;
    }

    public void setOtalSpending(double otalSpending) {
        this.otalSpending = otalSpending;
    }

    public int getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(int totalRevenue) {
        this.totalRevenue = totalRevenue;
    }
}
