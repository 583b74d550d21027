/*
 * Carries item data: a main and a secondary unit, two spec description/value pairs, an image URL,
 * preset purchase and sale prices, the item type and an enabled flag. Each field is private with a
 * plain getter and setter and no checks, so everything starts null until it is set. Unlike the
 * other item classes beside it, it does not implement Serializable.
 */
package com.ixdera.datamanager.db.entry;

import java.math.BigDecimal;

public class EntItemDataVo {
	private String itemUnitCode; //主单位编号
	private String itemUnitDesc; //主单位描述
	private String itemUnitCode2; //副单位编号
	private String itemUnitDesc2; //副单位描述


	private String specDesc2;// 商品属性（比如：颜色）
	private String specValue2; //颜色 描述块
	private String specDesc3; //尺码
	private String specValue3; //尺码描述

	private String itemImageUrl;
	/**
	 * BigDecimal keeps prices exact. Compare them with compareTo, because equals also checks
	 * scale: under equals, 10.0 and 10.00 are not equal.
	 */
	private BigDecimal purPrice; // 预设进价
	private BigDecimal salPrice; // 预设售价

	/**
	 * The type id, code and description are set independently; nothing ties them to the same type.
	 */
	private String itemTypeId;// 商品类别ID
	private String itemTypeCode; //商品类别编号
	private String itemTypeDesc; //商品类别描述

	/**
	 * No accepted values are listed here; the string is stored and returned unchanged.
	 */
	private String	isEnabled;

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
	 * Returns the stored reference as is, which is null until setPurPrice is called with a value.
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

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}
}
