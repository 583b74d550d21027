/*
 * Pairs a date type with an enterprise code, both plain strings that start null and have no
 * allowed values checked here.
 */
package com.ixdera.datamanager.db.entry.finance;

public class InvReportVo {
    private String dateType; // 日期类型

    private String enterpriseCode; // 所属公司

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }
}
