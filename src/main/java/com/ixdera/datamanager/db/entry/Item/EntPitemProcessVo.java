/*
 * Holds one item record as a mutable serializable bean: ids and codes for enterprise, org, item
 * type and venorg, unit and specification fields, BigDecimal prices and quantities, String flags,
 * six image links, entry and modify audit fields, and two lists of EntItemProcessVo. Every getter
 * and setter reads or writes its own field directly, with no checks, defaults or conversions, so
 * values come back exactly as stored, null included. Apart from the accessors the only logic is
 * toString, which writes most fields on one line for logging.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class EntPitemProcessVo implements Serializable {
	/**
	 * Pinned at 1 so Java serialization accepts streams written before compatible field changes; a
	 * field missing from the stream reads back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 组合规格
	 */
	private String specConversionRatio;
	/**
	 * specUnitCode and the specDescN/specValueN pairs for N from 2 to 5 form one group with
	 * specConversionRatio; all are plain Strings, and none of them is written by toString.
	 */
	private String specUnitCode;
	private String specDesc2;
	private String specValue2;
	private String specDesc3;
	private String specValue3;
	private String specDesc4;
	private String specValue4;
	private String specDesc5;
	private String specValue5;
	
	/**
	 * Separate from specConversionRatio and, like it, a String, so a caller that computes with it
	 * parses it first, e.g. new BigDecimal("12"), and text such as "12pcs" makes that parse throw
	 * NumberFormatException.
	 */
	private String conversionRatio;//换算系数
	/**
	 * Both lists share the element type but are independent fields: setting entItemDetail never
	 * fills itemList, and each setter keeps the caller's list object rather than a copy.
	 */
	private List<EntItemProcessVo>  entItemDetail;//组合商品明细
	
	private List<EntItemProcessVo>  itemList;

	/**
	 * Like the other is-prefixed fields this flag is a free String: any text, empty or null is
	 * stored, and its meaning is left to the code that compares it.
	 */
	private String isApplyPublish2Parent;
	
	private String itemTags;//商品标签
	private String refPitemId;
	private String refItemTypeId;
	
	/**
	 * A Short wrapper, so null stands for unset; unboxing a null value into a short throws
	 * NullPointerException, and set values lie between -32768 and 32767.
	 */
	private Short orderBy;
	
	private String pitemId;
	private String enterpriseCode;
	private String orgId;
	private String orgCode;
	private String pitemCode;
	private String pitemDesc;
	private String itemTypeId;
	private String itemTypeCode;
	private String itemTypeDesc;
	private String venorgId;
	private String venorgCode;
	private String venorgDesc;
	private String manufacturer;
	private String productArea;
	private String unitCode;
	private String unitDesc;
	/**
	 * Stored as one String, not a list, and left out of toString.
	 */
	private String multiUnitCode; // 多单位
	/**
	 * BigDecimal keeps the scale it was given, so 5 and 5.00 are stored and printed as given;
	 * toString can use exponent form, e.g. unscaled value 1 with scale -3 prints as 1E+3.
	 */
	private BigDecimal saleStockQty; // 在售库存
	
	
	/**
	 * Kept as raw text: nothing here parses it or checks it against the specDescN/specValueN
	 * fields, so the two can disagree.
	 */
	private String specJson;//规格 json
	private BigDecimal itemWeight;
	private String barCode;
	private String searchKey;
	private String brandId;
	private String qRid;
	/**
	 * A Long wrapper, null when unset; unboxing null into a long throws NullPointerException.
	 */
	private Long validDays;
	/**
	 * The five prices are separate BigDecimal fields; none is derived from another here, and no
	 * rounding or scale is applied on set.
	 */
	private BigDecimal pubPrice;
	private BigDecimal purPrice;
	private BigDecimal salPrice;
	private BigDecimal selPrice;
	private BigDecimal memPrice;
	private String isEnabled;
	private String isDeleted;
	private String isService;
	
	private String isGiftCard;
	private String isRechargeCard;
	
	/**
	 * itemImageUrl and itemImageUrl1 to itemImageUrl5 are six independent fields rather than a
	 * list, so another slot needs its own field, accessor pair and toString line.
	 */
	private String itemImageUrl;
	private String itemImageUrl1;
	private String itemImageUrl2;
	private String itemImageUrl3;
	private String itemImageUrl4;
	private String itemImageUrl5;
	private String isFromParentEnt;// 是否来自总部
	/**
	 * A free String; nothing here ties it to enterpriseCode or isFromParentEnt.
	 */
	private String parentEnt;// 父エンタープライズ
	private String isPublish2OrgEnt;// 是否下放分店
	/**
	 * Entry and modify times are Strings stored without parsing, so their format is whatever the
	 * filling code wrote.
	 */
	private String entryDateTime;
	private String entryUserId;
	private String entryUserDesc;
	private String modifyDateTime;
	private String modifyUserId;
	private String modifyUserDesc;
	/**
	 * syncStatus and syncCode are free Strings with no fixed set of values in this class.
	 */
	private String syncStatus;
	private String syncCode;
	private String remark;
	/**
	 * 参照元商品編号
	 **/
	private String refPitemCode;
	/**
	 * 参照元エンタープライズ
	 **/
	private String refEnt;
	/**
	 * 詳細説明
	 **/
	private String detailIntr;

	public String getSpecConversionRatio() {
		return specConversionRatio;
	}

	/**
	 * Stores the value as given; an empty string and null are kept apart.
	 */
	public void setSpecConversionRatio(String specConversionRatio) {
		this.specConversionRatio = specConversionRatio;
	}

	public List<EntItemProcessVo> getEntItemDetail() {
		return entItemDetail;
	}

	public void setEntItemDetail(List<EntItemProcessVo> entItemDetail) {
		this.entItemDetail = entItemDetail;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this object's contents.
	 */
	public List<EntItemProcessVo> getItemList() {
		return itemList;
	}

	/**
	 * Keeps a reference to the given list; passing null clears it, and getItemList then returns
	 * null.
	 */
	public void setItemList(List<EntItemProcessVo> itemList) {
		this.itemList = itemList;
	}

	public String getSpecUnitCode() {
		return specUnitCode;
	}

	public void setSpecUnitCode(String specUnitCode) {
		this.specUnitCode = specUnitCode;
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

	public String getConversionRatio() {
		return conversionRatio;
	}

	public void setConversionRatio(String conversionRatio) {
		this.conversionRatio = conversionRatio;
	}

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

	/**
	 * multiUnitCode's accessors sit between getVenorgCode and setVenorgCode; their order has no
	 * effect, and this field is not written by toString.
	 */
	public String getMultiUnitCode() {
		return multiUnitCode;
	}

	public void setMultiUnitCode(String multiUnitCode) {
		this.multiUnitCode = multiUnitCode;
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
	 * The lowercase q matters: java.beans.Introspector turns getqRid into the property name qRid,
	 * matching the field, whereas getQRid would yield QRid because its first two letters would
	 * both be upper case.
	 */
	public String getqRid() {
		return qRid;
	}

	public void setqRid(String qRid) {
		this.qRid = qRid;
	}

	public Long getValidDays() {
		return validDays;
	}

	/**
	 * Accepts any Long, including zero, negative values and null.
	 */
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

	/**
	 * Accepts any BigDecimal, zero and negative values included; no range is enforced here.
	 */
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
	 * Returns the wrapper as stored, so callers that need a number check it for null first.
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

	/**
	 * Stores the text unchanged; toString prints it in full at the end of the line.
	 */
	public void setDetailIntr(String detailIntr) {
		this.detailIntr = detailIntr;
	}

	/**
	 * Writes the simple class name, the hash code and then the fields in a fixed order as
	 * name=value pairs joined by ", " inside square brackets.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// getClass() makes a subclass print its own simple name rather than EntPitemProcessVo.
		sb.append(getClass().getSimpleName());
		sb.append(" [");
		// This class does not override hashCode, so unless a subclass does, the number is Object's
		// identity hash and helps tell apart two objects with the same field values in a log.
		sb.append("Hash = ").append(hashCode());
		// StringBuilder.append writes a null field as the text null, so an unset id shows as
		// pitemId=null.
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
		sb.append(", itemWeight=").append(itemWeight);
		sb.append(", barCode=").append(barCode);
		sb.append(", searchKey=").append(searchKey);
		sb.append(", brandId=").append(brandId);
		sb.append(", qRid=").append(qRid);
		sb.append(", validDays=").append(validDays);
		// Prices go through BigDecimal.toString, so scale is kept: 12.50 prints as 12.50, not
		// 12.5.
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
		// orderBy prints as a number, or as null when unset.
		sb.append(", orderBy=").append(orderBy);
		sb.append(", entryDateTime=").append(entryDateTime);
		sb.append(", entryUserId=").append(entryUserId);
		sb.append(", entryUserDesc=").append(entryUserDesc);
		sb.append(", modifyDateTime=").append(modifyDateTime);
		sb.append(", modifyUserId=").append(modifyUserId);
		sb.append(", modifyUserDesc=").append(modifyUserDesc);
		sb.append(", syncStatus=").append(syncStatus);
		sb.append(", remark=").append(remark);
		// specJson is written in full, so a long specification makes the whole line long.
		sb.append(", specJson=").append(specJson);
		sb.append(", unitCode=").append(unitCode);
		sb.append(", unitDesc=").append(unitDesc);
		sb.append(", refEnt=").append(refEnt);
		sb.append(", refPitemCode=").append(refPitemCode);
		sb.append(", syncCode=").append(syncCode);
		sb.append(", detailIntr=").append(detailIntr);
		// Neither list is written, so the output never walks into EntItemProcessVo elements and
		// its length does not grow with them.
		sb.append("]");
		return sb.toString();
	}
}
