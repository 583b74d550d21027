/*
 * Describes one RDS type entry, with its parent type, code, id, description, owning enterprise,
 * data level, table name, remark and enabled flag, and can be serialized. equals and hashCode
 * define identity over rdsTypeId, rdsTypeDesc and remark, so instances can be de-duplicated in
 * hash-based collections. Both methods need rdsTypeId set, and equals also needs rdsTypeDesc set,
 * before they are called.
 */
package com.ixdera.datamanager.db.entry.finance;

import java.io.Serializable;

public class BillsType implements Serializable {

    /**
     * RDS子类型
     */
    private String rdsTypeDesc;

    /**
     * RDS 父类型
     */
    private String rdType;

    private String dataLevel;

    private String dynamicTableName;

    /**
     * 所属公司
     */
    private String enterpriseCode;

    /**
     * 主键
     */
    private String rdsTypeId;

    /**
     * RDS编号
     */
    private String rdsTypeCode;

    private String remark;

    /**
     * 是否启用/是否隐藏（rds类型代码)
     */
    private String isEnabled;


    /**
     * Leaves every field null; such an instance throws NullPointerException from hashCode and from
     * equals until rdsTypeId and rdsTypeDesc are set.
     */
    public BillsType() {
    }

    /**
     * Sets only the description and parent type; rdsTypeId stays null, so hashCode and equals
     * throw until setRdsTypeId is called.
     */
    public BillsType(String rdsTypeDesc, String rdType) {
        this.rdsTypeDesc = rdsTypeDesc;
        this.rdType = rdType;

    }

    public String getDataLevel() {
        return dataLevel;
    }

    public void setDataLevel(String dataLevel) {
        this.dataLevel = dataLevel;
    }

    public String getDynamicTableName() {
        return dynamicTableName;
    }

    public void setDynamicTableName(String dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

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

    public String getRdsTypeDesc() {
        return rdsTypeDesc;
    }

    public void setRdsTypeDesc(String rdsTypeDesc) {
        this.rdsTypeDesc = rdsTypeDesc;
    }

    public String getRdsTypeId() {
        return rdsTypeId;
    }

    public void setRdsTypeId(String rdsTypeId) {
        this.rdsTypeId = rdsTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Two entries are equal when rdsTypeId, rdsTypeDesc and remark match; a null remark matches
     * only another null remark. The argument must be a BillsType, since it is cast
     * directly.
     */
    @Override
    public boolean equals(Object obj) {
        // The cast runs before any check, so a null argument passes it and then fails with
        // NullPointerException on its first getter call.
        BillsType billsType = (BillsType) obj;
        boolean equal;
        // Branching on this object's remark avoids calling equals on a null; rdsTypeId and
        // rdsTypeDesc on this object must still be non-null in both branches.
        if (getRemark() != null) {
            equal = getRdsTypeId().equals(billsType.getRdsTypeId()) && getRdsTypeDesc().equals(billsType.getRdsTypeDesc()) &&
                    getRemark().equals(billsType.getRemark());
        } else {
            equal = getRdsTypeId().equals(billsType.getRdsTypeId()) && getRdsTypeDesc().equals(billsType.getRdsTypeDesc()) &&
                    billsType.getRemark() == null;
        }
        return equal;
    }

    /**
     * Uses only rdsTypeId, which every equal pair shares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return getRdsTypeId().hashCode();
    }
}
