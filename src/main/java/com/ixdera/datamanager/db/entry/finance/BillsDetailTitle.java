/*
 * Carries four header figures for bill details as doubles: current and initial balances, total
 * spending and total revenue, each set and read as given with nothing derived.
 */
package com.ixdera.datamanager.db.entry.finance;

public class BillsDetailTitle {


    /**
     * 期初实时余额
     */
    private double heCurrentBalance;
    /**
     * 期初总余额
     */
    private double initialBalance;
    /**
     * 总支出
     */
    private double totalSpending;
    /**
     * 总收入
     */
    private double totalRevenue;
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
    /**
     * The totalSpending accessors are named getOtalSpending and setOtalSpending, so
     * JavaBeans-style tools see a property called otalSpending, not totalSpending.
     */
    public double getOtalSpending() {
        return totalSpending;
    }
    public void setOtalSpending(double otalSpending) {
        this.totalSpending = otalSpending;
    }
    public double getTotalRevenue() {
        return totalRevenue;
    }
    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }


}
