/*
 * Holds one bill detail line as a BillsDetail subtype, keeping its amounts, discount,
 * stock-movement, status and ware values in private fields declared here. Every getter and setter
 * overrides a parent method, so calls made through a BillsDetail reference reach these fields. No
 * method calls super or derives one value from another; each setter stores its argument as given.
 */
package com.ixdera.datamanager.db.entry.finance;

/**
 * Fields use Java defaults until a setter runs: each double starts at 0.0 and each String at null,
 * so a getter cannot tell an unset amount from a real zero.
 */
public class BillsDetailRef extends BillsDetail {

    /**
     * 实际分摊额
     */
    private double actualAmt;

    /**
     * 当前折扣
     */
    private double disCount;
    /**
     * 分摊后折扣额
     */
    private double disCountAmt;
    private String enterpriseCode;
    /**
     * ioAmt, ioFlag and ioQty are stored independently; nothing here keeps the amount in step with
     * the quantity or the flag.
     */
    private double ioAmt;
    private String ioFlag;
    private double ioQty;
    private double logisticFee;
    /**
     * printStatus and syncStatus are free-form strings; no set of allowed values is checked here.
     */
    private String printStatus;
    private String sourceWay;
    private String syncStatus;
    /**
     * totalAmt is kept as set and is not recomputed from actualAmt, disCountAmt or logisticFee
     * when those change.
     */
    private double totalAmt;
    private String transType;
    private String wareDesc;
    private String wareId;

    /**
     * Returns this class's own field; the parent's implementation is never reached from here
     * because no method uses super.
     */
    @Override
    public double getActualAmt() {
        return actualAmt;
    }
    /**
     * Accepts any double, including negative values or NaN, without checking.
     */
    @Override
    public void setActualAmt(double actualAmt) {
        this.actualAmt = actualAmt;
    }
    @Override
    public double getDisCount() {
        return disCount;
    }
    @Override
    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }
    @Override
    public double getDisCountAmt() {
        return disCountAmt;
    }
    @Override
    public void setDisCountAmt(double disCountAmt) {
        this.disCountAmt = disCountAmt;
    }
    @Override
    public String getEnterpriseCode() {
        return enterpriseCode;
    }
    @Override
    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }
    @Override
    public double getIoAmt() {
        return ioAmt;
    }
    @Override
    public void setIoAmt(double ioAmt) {
        this.ioAmt = ioAmt;
    }
    @Override
    public String getIoFlag() {
        return ioFlag;
    }
    @Override
    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }
    @Override
    public double getIoQty() {
        return ioQty;
    }
    @Override
    public void setIoQty(double ioQty) {
        this.ioQty = ioQty;
    }
    @Override
    public double getLogisticFee() {
        return logisticFee;
    }
    @Override
    public void setLogisticFee(double logisticFee) {
        this.logisticFee = logisticFee;
    }
    @Override
    public String getPrintStatus() {
        return printStatus;
    }

    @Override
    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    @Override
    public String getSourceWay() {
        return sourceWay;
    }
    @Override
    public void setSourceWay(String sourceWay) {
        this.sourceWay = sourceWay;
    }
    @Override
    public String getSyncStatus() {
        return syncStatus;
    }
    @Override
    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
    @Override
    public double getTotalAmt() {
        return totalAmt;
    }
    @Override
    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }
    @Override
    public String getTransType() {
        return transType;
    }
    @Override
    public void setTransType(String transType) {
        this.transType = transType;
    }
    @Override
    public String getWareDesc() {
        return wareDesc;
    }
    @Override
    public void setWareDesc(String wareDesc) {
        this.wareDesc = wareDesc;
    }
    @Override
    public String getWareId() {
        return wareId;
    }
    @Override
    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

}
