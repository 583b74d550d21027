/*
 * Holds one pitem record as a plain mutable bean: each private field is read and written only
 * through its matching getter and setter, and no method checks, converts or derives a value.
 * Identifiers, codes, flags, dates and free text are kept as String, while prices, weight and
 * quantities are BigDecimal and the two counters are boxed Long and Short, so any field can be
 * null. A new object starts with every field null until a caller sets it. The class is
 * Serializable with a fixed version id, and toString writes every field in declaration order, a
 * layout the subclass EntPitemPo inherits unchanged.
 */
package com.ixdera.datamanager.db.entry.Item.nitem;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Neither equals nor hashCode is overridden here, so two instances with identical field values are
 * still unequal and hash differently; code that puts these beans in sets or map keys gets identity
 * semantics.
 */
public class EntPitem implements Serializable{
    /**
     * A fixed id keeps Java serialization from computing one from the class shape. Adding or
     * removing fields then still deserializes: missing values come back null and unknown ones are
     * dropped. Changing a field's type breaks older serialized data.
     */
    private static final long serialVersionUID = 1L;

    private String pitemId;

    /**
     * The id and code fields below are separate columns, and setting one never updates its
     * partner. A caller that changes orgId must also set orgCode itself, or the two will disagree.
     */
    private String enterpriseCode;

    private String orgId;

    private String orgCode;

    private String pitemCode;

    private String pitemDesc;

    /**
     * The id, code and description are three independent copies held side by side; nothing looks
     * one up from another or checks that they match. The venorg trio below follows the same rule.
     */
    private String itemTypeId;

    private String itemTypeCode;

    private String itemTypeDesc;

    private String venorgId;

    private String venorgCode;

    private String venorgDesc;

    private String manufacturer;

    private String productArea;

    /**
     * Any scale and sign are accepted, and no unit is recorded with the number.
     */
    private BigDecimal itemWeight;

    private String barCode;

    private String searchKey;

    private String brandId;

    /**
     * With this field name the accessors are getqRid and setqRid. JavaBeans introspection
     * decapitalizes only the first letter, so tools that bind by property name see the property as
     * qRid, matching the field.
     */
    private String qRid;

    /**
     * A boxed Long lets null mean "not set" apart from zero. Auto-unboxing a null value into a
     * long throws NullPointerException.
     */
    private Long validDays;

    /**
     * The five price fields are independent, and no ordering between them is enforced.
     * BigDecimal.equals also compares scale, so new BigDecimal("2.0") is not equal to new
     * BigDecimal("2.00"); use compareTo, which returns 0 for that pair, when comparing prices.
     */
    private BigDecimal pubPrice;

    private BigDecimal purPrice;

    private BigDecimal salPrice;

    private BigDecimal selPrice;

    private BigDecimal memPrice;

    /**
     * The is-flags hold whatever string the caller sets, and null is possible. No value set is
     * enforced, so tests against them must compare the exact stored strings, preferably written as
     * constant.equals(field) so a null field yields false rather than an exception.
     */
    private String isEnabled;

    private String isDeleted;

    private String isService;

    private String isGiftCard;

    private String isRechargeCard;

    /**
     * Stored as a BigDecimal, so a fractional or negative value is accepted unchanged.
     */
    private BigDecimal saleStockQty;

    /**
     * Six separate image slots, with no list semantics: an empty slot 2 does not shift slots 3 to
     * 5, and readers must check each slot for null on its own.
     */
    private String itemImageUrl;

    private String itemImageUrl1;

    private String itemImageUrl2;

    private String itemImageUrl3;

    private String itemImageUrl4;

    private String itemImageUrl5;

    /**
     * Kept as one raw string; nothing here splits it into separate tags.
     */
    private String itemTags;

    /**
     * The ref fields are plain strings. Setting refPitemId does not load or check the record it
     * names, nor fill refPitemCode.
     */
    private String refPitemId;

    private String refItemTypeId;

    private String isFromParentEnt;

    private String parentEnt;

    private String isPublish2OrgEnt;

    private String isApplyPublish2Parent;

    /**
     * A Short holds only values from -32768 to 32767, and null is allowed. Sorting on the unboxed
     * value with a null present throws NullPointerException, so comparators must handle null
     * first.
     */
    private Short orderBy;

    /**
     * The timestamps are strings with no format check. They sort chronologically as text only if
     * every writer uses the same fixed-width, most-significant-first layout.
     */
    private String entryDateTime;

    private String entryUserId;

    private String entryUserDesc;

    private String modifyDateTime;

    private String modifyUserId;

    private String modifyUserDesc;

    private String syncStatus;

    private String remark;

    /**
     * Held as raw text; the bean never parses or validates the JSON, so malformed content goes
     * unnoticed until some reader parses it.
     */
    private String specJson;

    private String unitCode;

    private String unitDesc;

    private String refEnt;

    private String refPitemCode;

    private String syncCode;

    /**
     * Long free text is held and printed as is; toString includes it in full.
     */
    private String detailIntr;

    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPitemCode() {
        return pitemCode;
    }

    public void setPitemCode(String pitemCode) {
        this.pitemCode = pitemCode;
    }

    public String getPitemDesc() {
        return pitemDesc;
    }

    public void setPitemDesc(String pitemDesc) {
        this.pitemDesc = pitemDesc;
    }

    public String getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(String itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    public String getItemTypeDesc() {
        return itemTypeDesc;
    }

    public void setItemTypeDesc(String itemTypeDesc) {
        this.itemTypeDesc = itemTypeDesc;
    }

    public String getVenorgId() {
        return venorgId;
    }

    public void setVenorgId(String venorgId) {
        this.venorgId = venorgId;
    }

    public String getVenorgCode() {
        return venorgCode;
    }

    public void setVenorgCode(String venorgCode) {
        this.venorgCode = venorgCode;
    }

    public String getVenorgDesc() {
        return venorgDesc;
    }

    public void setVenorgDesc(String venorgDesc) {
        this.venorgDesc = venorgDesc;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public BigDecimal getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(BigDecimal itemWeight) {
        this.itemWeight = itemWeight;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * The lowercase q after "get" follows the field name as it stands; renaming it would change
     * the bean property that reflective mappers see.
     */
    public String getqRid() {
        return qRid;
    }

    public void setqRid(String qRid) {
        this.qRid = qRid;
    }

    /**
     * May return null. Callers doing arithmetic must check for null before unboxing.
     */
    public Long getValidDays() {
        return validDays;
    }

    public void setValidDays(Long validDays) {
        this.validDays = validDays;
    }

    public BigDecimal getPubPrice() {
        return pubPrice;
    }

    public void setPubPrice(BigDecimal pubPrice) {
        this.pubPrice = pubPrice;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getSalPrice() {
        return salPrice;
    }

    public void setSalPrice(BigDecimal salPrice) {
        this.salPrice = salPrice;
    }

    public BigDecimal getSelPrice() {
        return selPrice;
    }

    public void setSelPrice(BigDecimal selPrice) {
        this.selPrice = selPrice;
    }

    public BigDecimal getMemPrice() {
        return memPrice;
    }

    public void setMemPrice(BigDecimal memPrice) {
        this.memPrice = memPrice;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsService() {
        return isService;
    }

    public void setIsService(String isService) {
        this.isService = isService;
    }

    public String getIsGiftCard() {
        return isGiftCard;
    }

    public void setIsGiftCard(String isGiftCard) {
        this.isGiftCard = isGiftCard;
    }

    public String getIsRechargeCard() {
        return isRechargeCard;
    }

    public void setIsRechargeCard(String isRechargeCard) {
        this.isRechargeCard = isRechargeCard;
    }

    public BigDecimal getSaleStockQty() {
        return saleStockQty;
    }

    public void setSaleStockQty(BigDecimal saleStockQty) {
        this.saleStockQty = saleStockQty;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemImageUrl1() {
        return itemImageUrl1;
    }

    public void setItemImageUrl1(String itemImageUrl1) {
        this.itemImageUrl1 = itemImageUrl1;
    }

    public String getItemImageUrl2() {
        return itemImageUrl2;
    }

    public void setItemImageUrl2(String itemImageUrl2) {
        this.itemImageUrl2 = itemImageUrl2;
    }

    public String getItemImageUrl3() {
        return itemImageUrl3;
    }

    public void setItemImageUrl3(String itemImageUrl3) {
        this.itemImageUrl3 = itemImageUrl3;
    }

    public String getItemImageUrl4() {
        return itemImageUrl4;
    }

    public void setItemImageUrl4(String itemImageUrl4) {
        this.itemImageUrl4 = itemImageUrl4;
    }

    public String getItemImageUrl5() {
        return itemImageUrl5;
    }

    public void setItemImageUrl5(String itemImageUrl5) {
        this.itemImageUrl5 = itemImageUrl5;
    }

    public String getItemTags() {
        return itemTags;
    }

    public void setItemTags(String itemTags) {
        this.itemTags = itemTags;
    }

    public String getRefPitemId() {
        return refPitemId;
    }

    public void setRefPitemId(String refPitemId) {
        this.refPitemId = refPitemId;
    }

    public String getRefItemTypeId() {
        return refItemTypeId;
    }

    public void setRefItemTypeId(String refItemTypeId) {
        this.refItemTypeId = refItemTypeId;
    }

    public String getIsFromParentEnt() {
        return isFromParentEnt;
    }

    public void setIsFromParentEnt(String isFromParentEnt) {
        this.isFromParentEnt = isFromParentEnt;
    }

    public String getParentEnt() {
        return parentEnt;
    }

    public void setParentEnt(String parentEnt) {
        this.parentEnt = parentEnt;
    }

    public String getIsPublish2OrgEnt() {
        return isPublish2OrgEnt;
    }

    public void setIsPublish2OrgEnt(String isPublish2OrgEnt) {
        this.isPublish2OrgEnt = isPublish2OrgEnt;
    }

    public String getIsApplyPublish2Parent() {
        return isApplyPublish2Parent;
    }

    public void setIsApplyPublish2Parent(String isApplyPublish2Parent) {
        this.isApplyPublish2Parent = isApplyPublish2Parent;
    }

    /**
     * Returns the boxed value, so null passes straight through to the caller.
     */
    public Short getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Short orderBy) {
        this.orderBy = orderBy;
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

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyUserDesc() {
        return modifyUserDesc;
    }

    public void setModifyUserDesc(String modifyUserDesc) {
        this.modifyUserDesc = modifyUserDesc;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpecJson() {
        return specJson;
    }

    public void setSpecJson(String specJson) {
        this.specJson = specJson;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    public String getRefPitemCode() {
        return refPitemCode;
    }

    public void setRefPitemCode(String refPitemCode) {
        this.refPitemCode = refPitemCode;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public String getDetailIntr() {
        return detailIntr;
    }

    public void setDetailIntr(String detailIntr) {
        this.detailIntr = detailIntr;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getClass resolves at run time, so an EntPitemPo prints its own name here. Its extra
        // fields and itemList are still not included, because this method lists only the fields
        // declared in this class.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // The hash is whatever hashCode returns at run time. Neither shown class overrides it, so
        // for these objects it is the identity hash, which tells two instances apart in logs even
        // when their fields match.
        sb.append("Hash = ").append(hashCode());
        // StringBuilder.append writes a null reference as the text "null", so unset fields print
        // as "null" instead of failing.
        sb.append(", pitemId=").append(pitemId);
        sb.append(", enterpriseCode=").append(enterpriseCode);
        sb.append(", orgId=").append(orgId);
        sb.append(", orgCode=").append(orgCode);
        sb.append(", pitemCode=").append(pitemCode);
        sb.append(", pitemDesc=").append(pitemDesc);
        sb.append(", itemTypeId=").append(itemTypeId);
        sb.append(", itemTypeCode=").append(itemTypeCode);
        sb.append(", itemTypeDesc=").append(itemTypeDesc);
        sb.append(", venorgId=").append(venorgId);
        sb.append(", venorgCode=").append(venorgCode);
        sb.append(", venorgDesc=").append(venorgDesc);
        sb.append(", manufacturer=").append(manufacturer);
        sb.append(", productArea=").append(productArea);
        // BigDecimal values print through their own toString, which can switch to exponent form
        // for some scales. For example, new BigDecimal("1E+3") prints as 1E+3, not 1000.
        sb.append(", itemWeight=").append(itemWeight);
        sb.append(", barCode=").append(barCode);
        sb.append(", searchKey=").append(searchKey);
        sb.append(", brandId=").append(brandId);
        sb.append(", qRid=").append(qRid);
        sb.append(", validDays=").append(validDays);
        sb.append(", pubPrice=").append(pubPrice);
        sb.append(", purPrice=").append(purPrice);
        sb.append(", salPrice=").append(salPrice);
        sb.append(", selPrice=").append(selPrice);
        sb.append(", memPrice=").append(memPrice);
        sb.append(", isEnabled=").append(isEnabled);
        sb.append(", isDeleted=").append(isDeleted);
        sb.append(", isService=").append(isService);
        sb.append(", isGiftCard=").append(isGiftCard);
        sb.append(", isRechargeCard=").append(isRechargeCard);
        sb.append(", saleStockQty=").append(saleStockQty);
        sb.append(", itemImageUrl=").append(itemImageUrl);
        sb.append(", itemImageUrl1=").append(itemImageUrl1);
        sb.append(", itemImageUrl2=").append(itemImageUrl2);
        sb.append(", itemImageUrl3=").append(itemImageUrl3);
        sb.append(", itemImageUrl4=").append(itemImageUrl4);
        sb.append(", itemImageUrl5=").append(itemImageUrl5);
        sb.append(", itemTags=").append(itemTags);
        sb.append(", refPitemId=").append(refPitemId);
        sb.append(", refItemTypeId=").append(refItemTypeId);
        sb.append(", isFromParentEnt=").append(isFromParentEnt);
        sb.append(", parentEnt=").append(parentEnt);
        sb.append(", isPublish2OrgEnt=").append(isPublish2OrgEnt);
        sb.append(", isApplyPublish2Parent=").append(isApplyPublish2Parent);
        sb.append(", orderBy=").append(orderBy);
        sb.append(", entryDateTime=").append(entryDateTime);
        sb.append(", entryUserId=").append(entryUserId);
        sb.append(", entryUserDesc=").append(entryUserDesc);
        sb.append(", modifyDateTime=").append(modifyDateTime);
        sb.append(", modifyUserId=").append(modifyUserId);
        sb.append(", modifyUserDesc=").append(modifyUserDesc);
        sb.append(", syncStatus=").append(syncStatus);
        sb.append(", remark=").append(remark);
        sb.append(", specJson=").append(specJson);
        sb.append(", unitCode=").append(unitCode);
        sb.append(", unitDesc=").append(unitDesc);
        sb.append(", refEnt=").append(refEnt);
        sb.append(", refPitemCode=").append(refPitemCode);
        sb.append(", syncCode=").append(syncCode);
        sb.append(", detailIntr=").append(detailIntr);
        sb.append("]");
        return sb.toString();
    }
}
