/*
 * Holds one ledger detail line. Amounts and quantities are doubles; debit and credit figures and
 * most codes, dates and statuses are Strings; the balance is a BigDecimal. The line also names the
 * bill, org node, entry user and rds type it belongs to. Apart from equals and hashCode it is
 * plain getters and setters with no checks. Two details count as equal when they share a billNo,
 * or, when neither has one, when they share a nodeOrgId. Because of this, hash-based sets and maps
 * merge rows on that key. Lists of these details sit in Bills.checkList.
 */
package com.ixdera.datamanager.db.entry.finance;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillsDetail implements Serializable {
    /**
     * The double amounts default to 0.0 and can never be null, so an unset amount and a real zero
     * look the same.
     */
    private double actualAmt ;
    private double disCount ;
    private double disCountAmt ;
    private String enterpriseCode ;
    private double ioAmt ;
    private String ioFlag ;
    private double ioQty ;
    private double logisticFee ;
    private String printStatus ;
    private String sourceWay ;
    private String syncStatus ;
    private double totalAmt ;
    private String transType ;
    private String wareDesc ;
    private String wareId ;
    private String rdType ;                 //收支类型
    /**
     * Damt and Ramt are Strings while the other amounts are doubles, so callers must parse them
     * before doing any arithmetic.
     */
    private String Damt ;                   //借方发生额
    private String Ramt ;                   //贷方发生额
    private double amtCopy ;
    private String billDate;
    private String transDesc;
    private String itemDesc;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPostUserDesc() {
        return postUserDesc;
    }

    public void setPostUserDesc(String postUserDesc) {
        this.postUserDesc = postUserDesc;
    }

    private String  remark ;                    //备注
    private String  postUserDesc ;              //发放人
    /**
     * balanceAmt is the one BigDecimal here. Unlike the double amounts, it is null until set and
     * keeps exact decimals.
     */
    private BigDecimal balanceAmt ;

    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    /**
     * billNo is the main key for equals and hashCode. If it changes while the object sits in a
     * HashSet or serves as a HashMap key, the object is left in the wrong bucket and can no longer
     * be found.
     */
    private String  billNo ;
    private String  dynamicTableName ;
    /**
     * entryDateTime and billDate are Strings, so their format is whatever the caller stores.
     */
    private String  entryDateTime ;
    /**
     * The org node is held as a code, a description and an id. Only nodeOrgId takes part in equals
     * and hashCode, and only when billNo is null.
     */
    private String  nodeOrgCode ;
    private String  nodeOrgDesc ;
    private String  nodeOrgId ;
    /**
     * The rds type is carried three ways, as id, description and code, each set on its own, and
     * nothing here keeps them consistent.
     */
    private String  rdsTypeId ;
    private String  status ;
    private String  entryUserId ;
    private String  entryUserDesc ;
    private String  sqType;
    private String  rdsTypeDesc ;
    private String  refBillNo ;
    private String  rdsTypeCode ;

    public String getDynamicTableName() {
        return dynamicTableName;
    }

    public void setDynamicTableName(String dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public String getNodeOrgCode() {
        return nodeOrgCode;
    }

    public void setNodeOrgCode(String nodeOrgCode) {
        this.nodeOrgCode = nodeOrgCode;
    }

    public String getNodeOrgDesc() {
        return nodeOrgDesc;
    }

    public void setNodeOrgDesc(String nodeOrgDesc) {
        this.nodeOrgDesc = nodeOrgDesc;
    }

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public String getRdsTypeId() {
        return rdsTypeId;
    }

    public void setRdsTypeId(String rdsTypeId) {
        this.rdsTypeId = rdsTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEntryUserId() {
        return entryUserId;
    }

    public void setEntryUserId(String entryUserId) {
        this.entryUserId = entryUserId;
    }

    public String getEntryUserDesc() {
        return entryUserDesc;
    }

    public void setEntryUserDesc(String entryUserDesc) {
        this.entryUserDesc = entryUserDesc;
    }

    public String getSqType() {
        return sqType;
    }

    public void setSqType(String sqType) {
        this.sqType = sqType;
    }

    public String getRdsTypeDesc() {
        return rdsTypeDesc;
    }

    public void setRdsTypeDesc(String rdsTypeDesc) {
        this.rdsTypeDesc = rdsTypeDesc;
    }

    public String getRefBillNo() {
        return refBillNo;
    }

    public void setRefBillNo(String refBillNo) {
        this.refBillNo = refBillNo;
    }

    public String getRdsTypeCode() {
        return rdsTypeCode;
    }

    public void setRdsTypeCode(String rdsTypeCode) {
        this.rdsTypeCode = rdsTypeCode;
    }

    /**
     * Equality uses billNo when either object has one, and nodeOrgId when neither does. No other
     * field is compared, and a null or non-BillsDetail argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean flag = false;
        if (obj instanceof BillsDetail) {
            BillsDetail other = (BillsDetail) obj;
            // nodeOrgId is compared only when both objects lack a billNo, so the result is the
            // same in either direction.
            if (getBillNo() == null) {
                // A null nodeOrgId equals only another null nodeOrgId.
                flag = other.getBillNo() == null && (getNodeOrgId() == null
                        ? other.nodeOrgId == null : getNodeOrgId().equals(other.nodeOrgId));
            } else {
                // getBillNo() is non-null on this branch, so the call cannot throw; if the other
                // object's billNo is null, the result is false.
                flag = getBillNo().equals(other.getBillNo());
            }
        }
        return flag;
    }

    /**
     * The hash follows the same key choice as equals: billNo's hash when present, otherwise
     * nodeOrgId's, otherwise 0, so equal objects always hash alike. For example, two details with
     * billNo "B1" and different amounts are equal, and a HashSet keeps only the first.
     */
    @Override
    public int hashCode() {
        if (getBillNo() != null) {
            return getBillNo().hashCode();
        }
        // With neither billNo nor nodeOrgId set, every such detail hashes to 0 and equals treats
        // them all as equal, so a set keeps just one of them.
        return getNodeOrgId() == null ? 0 : getNodeOrgId().hashCode();
    }




    public double getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(double actualAmt) {
        this.actualAmt = actualAmt;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public double getDisCountAmt() {
        return disCountAmt;
    }

    public void setDisCountAmt(double disCountAmt) {
        this.disCountAmt = disCountAmt;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public double getIoAmt() {
        return ioAmt;
    }

    public void setIoAmt(double ioAmt) {
        this.ioAmt = ioAmt;
    }

    public String getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }

    public double getIoQty() {
        return ioQty;
    }

    public void setIoQty(double ioQty) {
        this.ioQty = ioQty;
    }

    public double getLogisticFee() {
        return logisticFee;
    }

    public void setLogisticFee(double logisticFee) {
        this.logisticFee = logisticFee;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getSourceWay() {
        return sourceWay;
    }

    public void setSourceWay(String sourceWay) {
        this.sourceWay = sourceWay;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getWareDesc() {
        return wareDesc;
    }

    public void setWareDesc(String wareDesc) {
        this.wareDesc = wareDesc;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getRdType() {
        return rdType;
    }

    public void setRdType(String rdType) {
        this.rdType = rdType;
    }

    public String getDamt() {
        return Damt;
    }

    /**
     * The parameter is the lower-case damt and the field is Damt, so the assignment is unambiguous
     * without this.
     */
    public void setDamt(String damt) {
        Damt = damt;
    }

    public String getRamt() {
        return Ramt;
    }

    public void setRamt(String ramt) {
        Ramt = ramt;
    }

    public double getAmtCopy() {
        return amtCopy;
    }

    public void setAmtCopy(double amtCopy) {
        this.amtCopy = amtCopy;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
}
