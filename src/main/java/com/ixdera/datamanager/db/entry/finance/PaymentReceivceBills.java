/*
 * Describes one RDS bill record: its bill number, account, enterprise, entry time, organisation
 * node, payment method and RDS type references, plus a current balance. Only balanceAmt is
 * numeric, a double starting at 0.0, while every other field is a String starting null. No method
 * validates or derives any value; each setter stores its argument as given.
 */
package com.ixdera.datamanager.db.entry.finance;

public class PaymentReceivceBills {

    /**
     * 科目号
     */
    private String accountCode;
    /**
     * 科目描述
     */
    private String accountDesc;
    /**
     * 科目ID
     */
    private String accountId;
    /**
     * 当前余额
     */
    private double balanceAmt;
    /**
     * RDS编号
     */
    private String billNo;
    /**
     * 所属公司
     */
    private String enterpriseCode;
    /**
     * 所属公司描述
     */
    private String enterpriseDesc;
    /**
     * 录入时间
     */
    private String entryDateTime;
    /**
     * 机构节点
     */
    private String nodeOrgId;
    /**
     * 付款方式
     */
    private String payMethod;
    /**
     * 父收支类型
     */
    private String rdType;
    /**
     * RDS类型代码
     */
    private String rdsTypeCode;
    /**
     * RDS类型ID
     */
    private String rdsTypeId;


    /**
     * accountCode, accountDesc and accountId are independent; changing one leaves the others as
     * they were.
     */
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

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * A double, so decimal amounts such as 0.1 are held approximately and sums of many balances
     * can drift by small rounding errors, unlike the BigDecimal amounts in EntAccountRdsVo.
     */
    public double getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(double balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    /**
     * Returned as stored text; no time format is parsed or checked.
     */
    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * rdType, rdsTypeCode and rdsTypeId are separate strings; none is looked up from another here.
     */
    public String getRdType() {
        return rdType;
    }

    public void setRdType(String rdType) {
        this.rdType = rdType;
    }

    public String getRdsTypeCode() {
        return rdsTypeCode;
    }

    public void setRdsTypeCode(String rdsTypeCode) {
        this.rdsTypeCode = rdsTypeCode;
    }

    public String getRdsTypeId() {
        return rdsTypeId;
    }

    public void setRdsTypeId(String rdsTypeId) {
        this.rdsTypeId = rdsTypeId;
    }
}
