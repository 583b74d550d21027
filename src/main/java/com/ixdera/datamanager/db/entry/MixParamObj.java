/*
 * Gathers many independent String parameters in one mutable object, with a getter and a setter for
 * each, so one instance can carry whatever mix of codes, dates, amounts and search text a caller
 * fills in. Fields are declared throughout the class, some after the methods that use them, which
 * Java allows for instance fields. The getter and setter of a pair can also sit far apart, as for
 * unitCode and the specValue fields. Every field starts null, and nothing here validates, converts
 * or relates one value to another.
 */
package com.ixdera.datamanager.db.entry;

/**
 * Unlike ItemType, ItemUnitCreat and Opinion, this class does not implement Serializable, so Java
 * serialization of it, or of a serializable object holding it in a non-transient field, throws
 * NotSerializableException. No constructor, equals, hashCode or toString is declared, so instances
 * start empty, compare by identity and print as the class name with a hash code.
 */
public class MixParamObj {
    private String itemAlias;

    private String pitemDesc;

    private String distributorDesc;

    private String paymenType;

    /**
     * Amounts are kept as text: setMinAmount("10") followed by setMaxAmount("5") is accepted as
     * is, because no code here parses them or checks that the minimum is not above the maximum.
     */
    private String minAmount;

    private String maxAmount;

    private String detailType;

    /**
     * Like every date in this class, beginDate is a String with no format check, and nothing keeps
     * it before endDate; startBillDate and endBillDate form a separate pair that these setters do
     * not touch.
     */
    private String beginDate;

    private String endDate;

    private String dateType;

    private String unitCode;

    private String plaUserId;

    /**
     * itemStatus, status, statusCus, statusVen and setStatus are five separate fields, each
     * written only by its own setter.
     */
    private String statusCus;
    private String statusVen;
    private String specValue2;
    private String specValue3;
    private String specValue4;
    private String specValue5;
    /**
     * Separate from billNo, declared further down; setting one leaves the other unchanged.
     */
    private String billNos;
    private String wareId;

    private String isDefault;

    private String isDefaulTout;

    private String isDefaulTin;

    public String getItemAlias() {
        return itemAlias;
    }

    public void setItemAlias(String itemAlias) {
        this.itemAlias = itemAlias;
    }

    public String getPitemDesc() {
        return pitemDesc;
    }

    public void setPitemDesc(String pitemDesc) {
        this.pitemDesc = pitemDesc;
    }

    public String getDistributorDesc() {
        return distributorDesc;
    }

    public void setDistributorDesc(String distributorDesc) {
        this.distributorDesc = distributorDesc;
    }

    public String getPlaUserId() {
        return plaUserId;
    }

    public void setPlaUserId(String plaUserId) {
        this.plaUserId = plaUserId;
    }

    public String getPaymenType() {
        return paymenType;
    }

    public void setPaymenType(String paymenType) {
        this.paymenType = paymenType;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    /**
     * Its setter, setUnitCode, sits near the end of the class next to the specValue setters.
     */
    public String getUnitCode() {
        return unitCode;
    }

    public String getStatusCus() {
        return statusCus;
    }

    public void setStatusCus(String statusCus) {
        this.statusCus = statusCus;
    }

    public String getStatusVen() {
        return statusVen;
    }

    public void setStatusVen(String statusVen) {
        this.statusVen = statusVen;
    }

    /**
     * These specValue getters pair with setSpecValue2 through setSpecValue5 near the end of the
     * class.
     */
    public String getSpecValue5() {
        return specValue5;
    }

    public String getSpecValue4() {
        return specValue4;
    }

    public String getSpecValue3() {
        return specValue3;
    }

    public String getSpecValue2() {
        return specValue2;
    }

    private String targer;
    public String getTarger() {
        return targer;
    }

    public void setTarger(String targer) {
        this.targer = targer;
    }

    public String getBillNos() {
        return billNos;
    }

    public void setBillNos(String billNos) {
        this.billNos = billNos;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDefaulTout() {
        return isDefaulTout;
    }

    public void setIsDefaulTout(String isDefaulTout) {
        this.isDefaulTout = isDefaulTout;
    }

    public String getIsDefaulTin() {
        return isDefaulTin;
    }

    public void setIsDefaulTin(String isDefaulTin) {
        this.isDefaulTin = isDefaulTin;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    private String levelId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    private String itemId;

    public String getBeInviteMobile() {
        return beInviteMobile;
    }

    public void setBeInviteMobile(String beInviteMobile) {
        this.beInviteMobile = beInviteMobile;
    }

    private String beInviteMobile;

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    private String isEnabled;

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    private String itemTypeCode;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    private String q;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    private String search;


    public String getStatus() {
        return status;
    }

    /**
     * Writes the status field; it is not an accessor for the field named setStatus, which only
     * setSetStatus writes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    private String status;



    /**
     * 省市
     */

    private String areaCode;




    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }


    /**
     * Declared here, but its accessors getOrgId and setOrgId come later; refOrgId and nodeOrgId
     * are separate fields with their own setters.
     */
    private String orgId;



    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    private String levelCode;


    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    private String transType;


    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    private String billNo;



    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * enterpriseCode, defaultEnterpriseCode and refEntEnterpriseCode are three independent fields;
     * setting any one leaves the others as they were.
     */
    private String enterpriseCode;

    public String getDefaultEnterpriseCode() {
        return defaultEnterpriseCode;
    }

    public void setDefaultEnterpriseCode(String defaultEnterpriseCode) {
        this.defaultEnterpriseCode = defaultEnterpriseCode;
    }

    private String defaultEnterpriseCode;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    private String orgCode;

    private String orgDesc;

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    private String refEnt;

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    private String nodeOrgId;

    private String userInviteId;

    public String getUserInviteId() {
        return userInviteId;
    }

    public void setUserInviteId(String userInviteId) {
        this.userInviteId = userInviteId;
    }

    public String getRefEntEnterpriseCode() {
        return refEntEnterpriseCode;
    }

    public void setRefEntEnterpriseCode(String refEntEnterpriseCode) {
        this.refEntEnterpriseCode = refEntEnterpriseCode;
    }

    private String refEntEnterpriseCode;

    public String getRefOrgId() {
        return refOrgId;
    }

    public void setRefOrgId(String refOrgId) {
        this.refOrgId = refOrgId;
    }

    private String refOrgId;

    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
    }

    private String pitemId;


    /**
     * Setter for the field read by getUnitCode far above; where a method sits in the class does
     * not change its behaviour.
     */
    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }
    public void setSpecValue2(String specValue2) {
        this.specValue2 = specValue2;
    }

    public void setSpecValue3(String specValue3) {
        this.specValue3 = specValue3;
    }

    public void setSpecValue4(String specValue4) {
        this.specValue4 = specValue4;
    }

    public void setSpecValue5(String specValue5) {
        this.specValue5 = specValue5;
    }

    /**
     * A String with no range or format check, so "13" or an empty string is stored as given.
     */
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }


    private String startBillDate;

    private String endBillDate;

    public String getStartBillDate() {
        return startBillDate;
    }

    public void setStartBillDate(String startBillDate) {
        this.startBillDate = startBillDate;
    }

    public String getEndBillDate() {
        return endBillDate;
    }

    public void setEndBillDate(String endBillDate) {
        this.endBillDate = endBillDate;
    }

    /**
     * Because this field's name begins with "set", its accessors are getSetStatus and
     * setSetStatus, and bean tools map them to a property called setStatus, distinct from the
     * status property that setStatus(String) writes.
     */
    private String setStatus;

    public String getSetStatus() {
        return setStatus;
    }

    public void setSetStatus(String setStatus) {
        this.setStatus = setStatus;
    }

    private String merge;

    public String getMerge() {
        return merge;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    private String itemStatus;

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * The two dictionary codes are set separately; nothing requires one to be present when the
     * other is.
     */
    private String dictionaryTypeCode;

    private String dictionaryNameCode;

    public String getDictionaryTypeCode() {
        return dictionaryTypeCode;
    }

    public void setDictionaryTypeCode(String dictionaryTypeCode) {
        this.dictionaryTypeCode = dictionaryTypeCode;
    }

    public String getDictionaryNameCode() {
        return dictionaryNameCode;
    }

    public void setDictionaryNameCode(String dictionaryNameCode) {
        this.dictionaryNameCode = dictionaryNameCode;
    }
}
