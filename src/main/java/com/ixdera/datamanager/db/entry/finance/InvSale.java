/*
 * Holds account balance, stock and sales summary figures, each stored as a String rather than a
 * number, with nothing computed or checked here.
 */
package com.ixdera.datamanager.db.entry.finance;

public class InvSale {
    /**
     * Values are text, so any sum or comparison needs parsing first, and a null or non-numeric
     * value fails that parsing.
     */
    private String accBal; // 当前账户余额

    private String accCusBal; // 有效会员额

    private String accVenBal; // 有效供应商账户余额

    private String invStockBal; // 有效库存额(仓库库存总成本额)

    private String invStockQty; // 有效库存量(仓库库存总件数)

    private String invStockWarnQty; // 有效警戒库存预警量

    /**
     * Day, week and month sales figures are independent fields; nothing here derives the week or
     * month value from daily ones.
     */
    private String saleDayBal; // 日销售收入额

    private String saleMonthBal;// 月销售收入额

    private String saleWeekBal;// 周销售收入额

    /**
     * Getters return null until the matching setter runs, since no field is initialised.
     */
    public String getAccBal() {
        return accBal;
    }

    public void setAccBal(String accBal) {
        this.accBal = accBal;
    }

    public String getAccCusBal() {
        return accCusBal;
    }

    public void setAccCusBal(String accCusBal) {
        this.accCusBal = accCusBal;
    }

    public String getAccVenBal() {
        return accVenBal;
    }

    public void setAccVenBal(String accVenBal) {
        this.accVenBal = accVenBal;
    }

    public String getInvStockBal() {
        return invStockBal;
    }

    public void setInvStockBal(String invStockBal) {
        this.invStockBal = invStockBal;
    }

    public String getInvStockQty() {
        return invStockQty;
    }

    public void setInvStockQty(String invStockQty) {
        this.invStockQty = invStockQty;
    }

    public String getInvStockWarnQty() {
        return invStockWarnQty;
    }

    public void setInvStockWarnQty(String invStockWarnQty) {
        this.invStockWarnQty = invStockWarnQty;
    }

    public String getSaleDayBal() {
        return saleDayBal;
    }

    public void setSaleDayBal(String saleDayBal) {
        this.saleDayBal = saleDayBal;
    }

    public String getSaleMonthBal() {
        return saleMonthBal;
    }

    public void setSaleMonthBal(String saleMonthBal) {
        this.saleMonthBal = saleMonthBal;
    }

    public String getSaleWeekBal() {
        return saleWeekBal;
    }

    public void setSaleWeekBal(String saleWeekBal) {
        this.saleWeekBal = saleWeekBal;
    }

}
