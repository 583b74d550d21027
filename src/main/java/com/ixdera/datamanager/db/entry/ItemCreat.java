/*
 * Bundles the fields of one item: its id, main and secondary units, category, parent attribute
 * item, four spec description/value pairs, enterprise, image, preset prices, item type, enabled
 * flag, remark, a separate unit pair and a validity period. Each field has a plain getter and
 * setter with no checks or derived values, so a new instance holds only null until it is
 * populated.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable without a declared serialVersionUID, so the JVM-derived value changes whenever a
 * field is added, removed or renamed, and older serialized copies then fail to load.
 */
public class ItemCreat implements Serializable {
	private String itemId; // 商品ID
	private String itemUnitCode; //主单位编号
	private String itemUnitDesc; //主单位描述
	private String itemUnitCode2; //副单位编号
	private String itemUnitDesc2; //副单位描述
	private String categoryCode; // 商品种类编码

	/**
	 * The parent item id and description are independent strings; nothing checks that they refer
	 * to the same item.
	 */
	private String pitemDesc; // 属性商品描述
	private String pitemId; // 属性商品ID

	private String specDesc2;// 商品属性（比如：颜色）
	private String specValue2; //颜色 描述块
	private String specDesc3; //尺码
	private String specValue3; //尺码描述

	private String enterpriseCode; // 企业代码
	private String  itemImageUrl;
	/**
	 * Prices are exact BigDecimal values that may be null. Compare them with compareTo, because
	 * equals treats 5.0 and 5.00 as different.
	 */
	private BigDecimal purPrice; // 预设进价
	private BigDecimal salPrice; // 预设售价

	private String itemTypeId;// 商品类别ID
	private String itemTypeCode; //商品类别编号
	private String itemTypeDesc; //商品类别描述

	private String isEnabled;
	private String remark;

	/**
	 * unitCode and unitDesc are separate from itemUnitCode and itemUnitDesc; no code here copies
	 * one pair to the other.
	 */
	private String unitCode;
	private String unitDesc;

	/**
	 * Spec pairs 4 and 5 follow the same description/value layout as pairs 2 and 3. Each half is
	 * set on its own, so a value can exist without a description.
	 */
	private String specDesc4;
	private String specValue4;
	private String specDesc5;
	private String specValue5;

	/**
	 * Boxed, so it can be null as well as 0. Unboxing a null, as in long d = getValidDays(),
	 * throws NullPointerException.
	 */
	private Long validDays;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getPitemDesc() {
		return pitemDesc;
	}

	public void setPitemDesc(String pitemDesc) {
		this.pitemDesc = pitemDesc;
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

	/**
	 * Returns the boxed value, so check for null before doing arithmetic with it.
	 */
	public Long getValidDays() {
		return validDays;
	}

	public void setValidDays(Long validDays) {
		this.validDays = validDays;
	}

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getItemUnitCode() {
		return itemUnitCode;
	}

	public void setItemUnitCode(String itemUnitCode) {
		this.itemUnitCode = itemUnitCode;
	}

	public String getItemUnitDesc() {
		return itemUnitDesc;
	}

	public void setItemUnitDesc(String itemUnitDesc) {
		this.itemUnitDesc = itemUnitDesc;
	}

	public String getItemUnitCode2() {
		return itemUnitCode2;
	}

	public void setItemUnitCode2(String itemUnitCode2) {
		this.itemUnitCode2 = itemUnitCode2;
	}

	public String getItemUnitDesc2() {
		return itemUnitDesc2;
	}

	public void setItemUnitDesc2(String itemUnitDesc2) {
		this.itemUnitDesc2 = itemUnitDesc2;
	}

	public String getSpecDesc2() {
		return specDesc2;
	}

	public void setSpecDesc2(String specDesc2) {
		this.specDesc2 = specDesc2;
	}

	public String getSpecValue2() {
		return specValue2;
	}

	public void setSpecValue2(String specValue2) {
		this.specValue2 = specValue2;
	}

	public String getSpecDesc3() {
		return specDesc3;
	}

	public void setSpecDesc3(String specDesc3) {
		this.specDesc3 = specDesc3;
	}

	public String getSpecValue3() {
		return specValue3;
	}

	public void setSpecValue3(String specValue3) {
		this.specValue3 = specValue3;
	}

	public String getItemImageUrl() {
		return itemImageUrl;
	}

	public void setItemImageUrl(String itemImageUrl) {
		this.itemImageUrl = itemImageUrl;
	}

	/**
	 * BigDecimal is immutable, so the returned reference cannot be changed through it.
	 */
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

	public String getItemTypeId() {
		return itemTypeId;
	}

	public void setItemTypeId(String itemTypeId) {
		this.itemTypeId = itemTypeId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the separate unit code, not itemUnitCode; the two match only if a caller sets them
	 * so.
	 */
	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getSpecDesc4() {
		return specDesc4;
	}

	public void setSpecDesc4(String specDesc4) {
		this.specDesc4 = specDesc4;
	}

	public String getSpecValue4() {
		return specValue4;
	}

	public void setSpecValue4(String specValue4) {
		this.specValue4 = specValue4;
	}

	public String getSpecDesc5() {
		return specDesc5;
	}

	public void setSpecDesc5(String specDesc5) {
		this.specDesc5 = specDesc5;
	}

	public String getSpecValue5() {
		return specValue5;
	}

	public void setSpecValue5(String specValue5) {
		this.specValue5 = specValue5;
	}

	public String getPitemId() {
		return pitemId;
	}

	public void setPitemId(String pitemId) {
		this.pitemId = pitemId;
	}

	/**
	 * The category code sits beside the item type id, code and description, and no link between
	 * them is kept here.
	 */
	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getUnitDesc() {
		return unitDesc;
	}

	public void setUnitDesc(String unitDesc) {
		this.unitDesc = unitDesc;
	}
}
