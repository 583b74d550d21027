/*
 * Bundles one account RDS record: bill numbers, organisation node, amounts, bill date and entry
 * time, entry user, payment method, remark, third-party payment number, and the account and RDS
 * type it belongs to. Amounts use BigDecimal, so a decimal value such as 0.1 is held exactly and
 * callers' arithmetic on it avoids binary rounding. Dates and times are plain strings, and no
 * method checks or derives any value.
 */
package com.ixdera.datamanager.db.entry.finance;

import java.math.BigDecimal;

public class EntAccountRdsVo {

    private static final long serialVersionUID = 1L;
    /**
     * 所属公司
     */
    private String enterpriseCode;

    /**
     * rds编号
     */
    private String billNo;

    /**
     * 机构节点
     */
    private String nodeOrgId;
    /**
     * 收入金额
     */
    private BigDecimal ramt;
    /**
     * 支出金额
     */
    private BigDecimal damt;
    /**
     * 当前余额
     */
    private BigDecimal balanceAmt;
    /**
     * 关联记账单号
     */
    private String refBillNo;
    /**
     * 账单日期
     */
    private String billDate;
    /**
     * 录入时间
     */
    private String entryDateTime;
    /**
     * 录入人ID
     */
    private String entryUserId;
    /**
     * 录入人描述
     */
    private String entryUserDesc;

    /**
     * 付款方式
     */
    private String payMethod;

    /**
     * 备注
     */
    private String remark;
    /**
     * 关联退货单
     */
    private String redBillNo;
    /**
     * 第三方支付编号
     */
    private String thirdpartyPayNo;

    private String rdType;

    /**
     * accountId, accountCode and accountDesc are set separately; nothing here keeps them in step.
     */
    private String accountId;

    /**
     * rdsTypeId, rdsTypeCode and rdsTypeDesc hold the same kinds of values as the like-named
     * BillsType fields, but as separate strings; no BillsType is referenced.
     */
    private String rdsTypeId;

    private String accountCode;

    private String accountDesc;

    private String rdsTypeCode;

    private String rdsTypeDesc;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    /**
     * Returns the stored reference, which is null until set; BigDecimal is immutable, so callers
     * cannot change the value through it.
     */
    public BigDecimal getRamt() {
        return ramt;
    }

    /**
     * No scale or sign is enforced; 1.0 and 1.00 are kept as given, and BigDecimal.equals treats
     * them as different while compareTo treats them as equal.
     */
    public void setRamt(BigDecimal ramt) {
        this.ramt = ramt;
    }

    public BigDecimal getDamt() {
        return damt;
    }

    public void setDamt(BigDecimal damt) {
        this.damt = damt;
    }

    /**
     * Stored independently of ramt and damt; nothing here recomputes it when either changes.
     */
    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    /**
     * refBillNo, billNo and redBillNo are separate strings with no link between them checked here.
     */
    public String getRefBillNo() {
        return refBillNo;
    }

    public void setRefBillNo(String refBillNo) {
        this.refBillNo = refBillNo;
    }

    /**
     * Dates stay strings, so comparing them as text orders them correctly only when every value
     * shares one zero-padded layout.
     */
    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRedBillNo() {
        return redBillNo;
    }

    public void setRedBillNo(String redBillNo) {
        this.redBillNo = redBillNo;
    }

    public String getThirdpartyPayNo() {
        return thirdpartyPayNo;
    }

    public void setThirdpartyPayNo(String thirdpartyPayNo) {
        this.thirdpartyPayNo = thirdpartyPayNo;
    }

    public String getRdType() {
        return rdType;
    }

    public void setRdType(String rdType) {
        this.rdType = rdType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRdsTypeId() {
        return rdsTypeId;
    }

    public void setRdsTypeId(String rdsTypeId) {
        this.rdsTypeId = rdsTypeId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public String getRdsTypeCode() {
        return rdsTypeCode;
    }

    public void setRdsTypeCode(String rdsTypeCode) {
        this.rdsTypeCode = rdsTypeCode;
    }

    public String getRdsTypeDesc() {
        return rdsTypeDesc;
    }

    public void setRdsTypeDesc(String rdsTypeDesc) {
        this.rdsTypeDesc = rdsTypeDesc;
    }
}
