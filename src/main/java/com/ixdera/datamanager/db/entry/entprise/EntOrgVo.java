/*
 * Holds one organization record as a serializable bean of plain fields, each read and written only
 * through its own getter and setter, with no logic or checks between them. The fields fall into
 * groups: the organization and its parent, contact details, type and level strings, a
 * customer-side set suffixed Cus, a vendor-side set suffixed Ven, province, city and area code and
 * description pairs, and a BigDecimal balance. Every field starts as null, and each setter stores
 * whatever it is given, so callers must be ready for null from any getter. Nothing ties the groups
 * together, and each value is filled in independently by whoever builds the object.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serialization works because every instance field is a String or a BigDecimal, and both are
 * serializable; a new field of any other type must also be serializable or be marked transient.
 */
public class EntOrgVo implements Serializable {
    /**
     * Fixed at 1, so streams written before fields were added or removed still read back; any
     * field missing from the stream comes back as null.
     */
    private static final long serialVersionUID = 1L;
    private String enterpriseCode;
    private String orgDesc;
    private String parentOrgId;
    private String parentOrgCode;
    private String parentOrgDesc;
    private String orgId;
    private String orgCode;

    private String address;
    private String linkPerson;
    private String telephone;
    private String remark;
    private String orgType;
    private String levelId;
    private String refEnt;
    /**
     * customeType and cusType are two separate fields with their own accessors, and setting one
     * never changes the other.
     */
    private String customeType ;
    private String cusType;
    /**
     * 下游企业 object 相关字段
     * **/

    private String enterpriseDesc ;///<返回单位名称
    //客商企业 object
    private String enterpriseCodeCus;
    /**
     * The Cus group mirrors the Ven group field for field; the status and inner-org flags are
     * Strings, so nothing here limits them to known values.
     */
    private String statusCus;
    private String remarkCus;
    private String isInnerOrgCus;
    //供应商企业
    private String enterpriseCodeVen;
    private String statusVen;
    private String remarkVen;
    private String isInnerOrgVen;


    //省
    private String provinceDesc;
    /**
     * Each region level is held as a code and a description that are set separately, and nothing
     * here checks that the two agree.
     */
    private String provinceCode;
    //市
    private String cityDesc;
    private String cityCode;
    //区
    private String areaDesc;
    private String areaCode;
    //部门汇总
    private BigDecimal balanceAmt;

    /**
     * This accessor and every other one store or return the reference exactly as given, with no
     * trimming, defaulting or null check.
     */
    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }



    public String getIsInnerOrgCus() {
        return isInnerOrgCus;
    }

    public void setIsInnerOrgCus(String isInnerOrgCus) {
        this.isInnerOrgCus = isInnerOrgCus;
    }

    public String getIsInnerOrgVen() {
        return isInnerOrgVen;
    }

    public void setIsInnerOrgVen(String isInnerOrgVen) {
        this.isInnerOrgVen = isInnerOrgVen;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getEnterpriseCodeCus() {
        return enterpriseCodeCus;
    }

    public void setEnterpriseCodeCus(String enterpriseCodeCus) {
        this.enterpriseCodeCus = enterpriseCodeCus;
    }

    public String getStatusCus() {
        return statusCus;
    }

    public void setStatusCus(String statusCus) {
        this.statusCus = statusCus;
    }

    public String getRemarkCus() {
        return remarkCus;
    }

    public void setRemarkCus(String remarkCus) {
        this.remarkCus = remarkCus;
    }

    public String getEnterpriseCodeVen() {
        return enterpriseCodeVen;
    }

    public void setEnterpriseCodeVen(String enterpriseCodeVen) {
        this.enterpriseCodeVen = enterpriseCodeVen;
    }

    public String getStatusVen() {
        return statusVen;
    }

    public void setStatusVen(String statusVen) {
        this.statusVen = statusVen;
    }

    public String getRemarkVen() {
        return remarkVen;
    }

    public void setRemarkVen(String remarkVen) {
        this.remarkVen = remarkVen;
    }

    /**
     * 供应上下游
     * **/
    private String refCusEnt;
    private String refVenEnt;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public String getParentOrgDesc() {
        return parentOrgDesc;
    }

    public void setParentOrgDesc(String parentOrgDesc) {
        this.parentOrgDesc = parentOrgDesc;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkPerson() {
        return linkPerson;
    }

    public void setLinkPerson(String linkPerson) {
        this.linkPerson = linkPerson;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getRefCusEnt() {
        return refCusEnt;
    }

    public void setRefCusEnt(String refCusEnt) {
        this.refCusEnt = refCusEnt;
    }

    public String getRefVenEnt() {
        return refVenEnt;
    }

    public void setRefVenEnt(String refVenEnt) {
        this.refVenEnt = refVenEnt;
    }

    /**
     * This static accessor reads no instance state and always returns the fixed value 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * count is held as a String, so a caller must convert it before doing any arithmetic. Its
     * field is declared further down the class.
     */
    public String getCount() {
        return count;
    }

    public String getCustomeType() {
        return customeType;
    }

    public void setCustomeType(String customeType) {
        this.customeType = customeType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private String count ;
    public String getProvinceDesc() {
        return provinceDesc;
    }

    public void setProvinceDesc(String provinceDesc) {
        this.provinceDesc = provinceDesc;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    /**
     * The text is built from a fixed subset of fields: identity, parent, contact, type, level,
     * refEnt and the Cus and Ven groups. The region fields, balanceAmt, count, enterpriseDesc,
     * customeType, cusType, refCusEnt and refVenEnt are not printed, so log output will not show
     * them.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset orgDesc prints
        // as orgDesc='null', which looks the same as a stored string "null".
        return "EntOrgVo{" +
                "enterpriseCode='" + enterpriseCode + '\'' +
                ", orgDesc='" + orgDesc + '\'' +
                ", parentOrgId='" + parentOrgId + '\'' +
                ", parentOrgCode='" + parentOrgCode + '\'' +
                ", parentOrgDesc='" + parentOrgDesc + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", address='" + address + '\'' +
                ", linkPerson='" + linkPerson + '\'' +
                ", telephone='" + telephone + '\'' +
                ", remark='" + remark + '\'' +
                ", orgType='" + orgType + '\'' +
                ", levelId='" + levelId + '\'' +
                ", refEnt='" + refEnt + '\'' +
                ", enterpriseCodeCus='" + enterpriseCodeCus + '\'' +
                ", statusCus='" + statusCus + '\'' +
                ", remarkCus='" + remarkCus + '\'' +
                ", isInnerOrgCus='" + isInnerOrgCus + '\'' +
                ", enterpriseCodeVen='" + enterpriseCodeVen + '\'' +
                ", statusVen='" + statusVen + '\'' +
                ", remarkVen='" + remarkVen + '\'' +
                ", isInnerOrgVen='" + isInnerOrgVen + '\'' +
                '}';
    }
}
