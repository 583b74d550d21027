/*
 * Holds one enterprise item row as a serializable bean: identity and parent links, type and unit
 * data, several prices, stock, score and brokerage values, spec name-value pairs, organization
 * data, and entry, modify and sync audit fields. Most accessors store and return the field as is.
 * The getters for pubPrice, purPrice, salPrice, selPrice, memPrice, oldPrice and lateSalPrice
 * instead return the value rounded to two decimal places with half-up rounding, while their
 * setters keep whatever scale they receive. A value read back can therefore differ in scale from
 * the one written, and a read never changes the stored field.
 */
package com.ixdera.datamanager.db.entry.Item.nitem;

import java.io.Serializable;
import java.math.BigDecimal;

public class EntItemPo implements Serializable {
	/**
	 * Fixed serialization version; any change makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 商品id */
    private String itemId;

    /** 所属企业 */
    private String enterpriseCode;

    /** 所属父级商品id */
    private String pitemId;

    /** 商品编码 */
    private String itemCode;

    /** 商品描述 */
    private String itemDesc;

    /** 商品类型id */
    private String itemTypeUuid;

    /** 商品类型id */
    private String itemTypeId;

    /** 商品类型编码 */
    private String itemTypeCode;

    /** 商品类型描述 */
    private String itemTypeDesc;

    /** 搜索关键字 */
    private String searchKey;

    /** 重量 */
    private BigDecimal itemWeight;

    /** 条形码 */
    private String barCode;

    /** 商品规格 */
    private String itemSpec;

    /** 商品型号 */
    private String itemModel;

    /** 商品图片地址 */
    private String itemImageUrl;

    /** 简单代码 */
    private String simpleCode;

    /** 商品状态 */
    private String itemStatus;

    /** 下架日期 */
    private String downDate;

    /** 上架日期 */
    private String itemUpDate;

    /** 二维码Id */
    private String qrId;

    /** 市场价 */
    private BigDecimal pubPrice;

    /** 采购价 */
    private BigDecimal purPrice;

    /** 销售 */
    private BigDecimal salPrice;

    /** 销售价 */
    private BigDecimal selPrice;

    /** 会员价 */
    private BigDecimal memPrice;

    /** 原价 */
    private BigDecimal oldPrice;

    /**
     * Quantity as BigDecimal whose getter applies no rounding, unlike the price fields, so a
     * stored 3.14159 comes back as 3.14159.
     */
    private BigDecimal saleStockQty;

    /**
     * Flag fields such as this one and isDeleted are Strings with no enforced value set, so
     * comparisons must match whatever text the data source writes.
     */
    private String isEnabled;

    private String isDeleted;

    /** 是否促销 */
    private String isPrm;

    /** 是否库存 */
    private String isStock;

    /** 是否组合 */
    private String isCombi;

    /** 是否在店铺中显示 */
    private String isShowOnShop;

    /** 是否在积分商城兑换 */
    private String isExchange;

    /** 兑换积分 */
    private BigDecimal exchangeScore;

    /** 积分类型 */
    private String scoreType;

    /** 获取积分值 */
    private BigDecimal score;

    /** 是否序列号管理 */
    private String snManage;

    /** 是否显示配货周期 */
    private String isShowDelivery;

    /**
     * Free text; nothing here ties it to isShowDelivery or isShowWeeks, so each must be set on its
     * own.
     */
    private String deliveryCycle;

    /** 是否显示配货周期周 */
    private String isShowWeeks;

    /** 附加类型id */
    private String refItemTypeId;

    /** 其他商品id */
    private String refItemId;

    /** 是否关联到其他商品 */
    private String isOrgItem;

    /** 是否从父级企业中来 */
    private String isFromParentEnt;

    /** 父级企业编码 */
    private String parentEnt;

    /** 是否分销商品 */
    private String isBrokerage;

    /** 一级 */
    private BigDecimal l1Brokerage;

    /** 二级 */
    private BigDecimal l2Brokerage;

    /** 三级 */
    private BigDecimal l3Brokerage;

    /**
     * Boxed Long, so an unset count stays null rather than 0; auto-unboxing a null here throws
     * NullPointerException.
     */
    private Long viewCountQty;

    /** 购买数量 */
    private Long buyCountQty;

    /** 商品单位 */
    private String unitCode;

    /** 商品单位描述 */
    private String unitDesc;


    /** 商品规格字段 */
    private String specDesc2;

    /** 字段对应数据 */
    private String specValue2;

    /** 商品规格字段 */
    private String specDesc3;

    /** 字段对应数据 */
    private String specValue3;

    /** 商品规格字段 */
    private String specDesc4;

    /** 字段对应数据 */
    private String specValue4;

    /** 商品规格字段 */
    private String specDesc5;

    /** 字段对应数据 */
    private String specValue5;

    /**
     * This field and the two below it are set independently, and changing one never updates the
     * others.
     */
    private String isStockMasterItem;

    private String stockMasterItemUuid;

    private String stockMasterItemCode;

    /** 转换比例 */
    private BigDecimal conversionRatio;

    /** 辅助单位编码 */
    private String assUnitCode;

    /** 辅助单位描述 */
    private String assUnitDesc;

    /**
     * Boxed Short, so values are limited to -32768 through 32767 and null is allowed. A caller
     * casting a larger int to short gets a wrapped value; for example, 40000 becomes -25536.
     */
    private Short orderBy;

    /** 录入时间 */
    private String entryDateTime;

    /**
     * User id and description are separate plain fields, and setting one does not fill the other.
     */
    private String entryUserId;

    private String entryUserDesc;

    /** 修改时间 */
    private String modifyDateTime;

    /**
     * Same pairing as the entry user fields, for the last modification.
     */
    private String modifyUserId;

    private String modifyUserDesc;

    /** 同步编码 */
    private String syncCode;

    /** 同步状态 */
    private String syncStatus;

    /**
     * Free text with no length or content check in this class.
     */
    private String remark;

    /** 是否自动转换单位 */
    private String isItemUnitAutoConversion;

    /** 单位转换比 */
    private BigDecimal unitRatio;

    /** 利润比 */
    private BigDecimal markupRate;

    /** 引用商品编码 */
    private String refItemCode;

    /** 引用商品企业编码 */
    private String refEnt;

    /** 是否使用利润比 */
    private String isMarkupRate;

    /** 生产商 */
    private String manufacturer;

    /** 最新销售价 */
    private BigDecimal lateSalPrice;

    /** 组织ID */
    private String nodeOrgId;

    /** 组织编码 */
    private String nodeOrgCode;

    /** 组织描述 */
    private String nodeOrgDesc;

    /**
     * syncCode and syncStatus are independent Strings, and this class does not derive one from the
     * other.
     */
    public String getSyncCode() {
		return syncCode;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * Parent item id is stored as given; this class does not load or verify the parent.
     */
    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
    }

    /**
     * Item code and simple code are separate fields, and no uniqueness or format check is made in
     * this class.
     */
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * itemTypeUuid and itemTypeId are separate fields with separate accessors, so writing one
     * leaves the other unchanged.
     */
    public String getItemTypeUuid() {
        return itemTypeUuid;
    }

    public void setItemTypeUuid(String itemTypeUuid) {
        this.itemTypeUuid = itemTypeUuid;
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

    /**
     * Search key is kept as given, with no trimming or case folding here.
     */
    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Weight comes back exactly as stored, without the two-place rounding applied to prices.
     */
    public BigDecimal getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(BigDecimal itemWeight) {
        this.itemWeight = itemWeight;
    }

    /**
     * Bar code is a String, so leading zeros survive; for example, 0012 stays 0012.
     */
    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getItemModel() {
        return itemModel;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    /**
     * Image location is kept as text, and nothing here validates it.
     */
    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }

    /**
     * Status is raw text; no allowed set of values is checked here.
     */
    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Dates are Strings; no format is checked, and no order between up and down dates is enforced.
     */
    public String getDownDate() {
        return downDate;
    }

    public void setDownDate(String downDate) {
        this.downDate = downDate;
    }

    public String getItemUpDate() {
        return itemUpDate;
    }

    public void setItemUpDate(String itemUpDate) {
        this.itemUpDate = itemUpDate;
    }

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    /** 保留两位小数，四舍五入 */
    public BigDecimal getPubPrice() {
        // setScale yields a rounded value and leaves pubPrice itself untouched. For example,
        // 19.995 reads as 20.00, 19.994 as 19.99 and 7 as 7.00, while a null field gives null.
        return pubPrice != null ? pubPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : pubPrice;
    }

    public void setPubPrice(BigDecimal pubPrice) {
        this.pubPrice = pubPrice;
    }

    /**
     * Same rounding as getPubPrice: purPrice 3.125 reads as 3.13, and -3.125 reads as -3.13,
     * because half-up moves ties away from zero.
     */
    public BigDecimal getPurPrice() {
        return purPrice != null ? purPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : purPrice;
    }

    /**
     * Stores the value with its own scale, and the two-place form exists only on read, so a round
     * trip of 3.125 returns 3.13 rather than the value passed in.
     */
    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    /**
     * Rounds on every call; for example, 4.5 with scale 1 becomes 4.50, and a value already at
     * scale 2 keeps its digits.
     */
    public BigDecimal getSalPrice() {
        return salPrice != null ? salPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : salPrice;
    }

    /**
     * Because reads return scale 2, comparing a read value with the original through equals can
     * fail (5 versus 5.00), whereas compareTo treats them as equal.
     */
    public void setSalPrice(BigDecimal salPrice) {
        this.salPrice = salPrice;
    }

    /**
     * selPrice is a separate field from salPrice with its own two-place rounding getter; for
     * example, 0.005 reads as 0.01.
     */
    public BigDecimal getSelPrice() {
        return selPrice != null ? selPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : selPrice;
    }

    public void setSelPrice(BigDecimal selPrice) {
        this.selPrice = selPrice;
    }

    /**
     * Member price is read rounded, so 12.3449 becomes 12.34, because the discarded 0.0049 is
     * below the half-way point of 0.005.
     */
    public BigDecimal getMemPrice() {
        return memPrice != null ? memPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : memPrice;
    }

    public void setMemPrice(BigDecimal memPrice) {
        this.memPrice = memPrice;
    }

    /**
     * Rounding can also add scale, so a stored 100 reads as 100.00, while a null field returns
     * null without calling setScale.
     */
    public BigDecimal getOldPrice() {
        return oldPrice != null ? oldPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : oldPrice;
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
    }

    public BigDecimal getSaleStockQty() {
        return saleStockQty;
    }

    public void setSaleStockQty(BigDecimal saleStockQty) {
        this.saleStockQty = saleStockQty;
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

    public String getIsPrm() {
        return isPrm;
    }

    public void setIsPrm(String isPrm) {
        this.isPrm = isPrm;
    }

    public String getIsStock() {
        return isStock;
    }

    public void setIsStock(String isStock) {
        this.isStock = isStock;
    }

    public String getIsCombi() {
        return isCombi;
    }

    public void setIsCombi(String isCombi) {
        this.isCombi = isCombi;
    }

    public String getIsShowOnShop() {
        return isShowOnShop;
    }

    public void setIsShowOnShop(String isShowOnShop) {
        this.isShowOnShop = isShowOnShop;
    }

    /**
     * isExchange and exchangeScore are not tied together, so an exchange score can be set whatever
     * the flag holds.
     */
    public String getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(String isExchange) {
        this.isExchange = isExchange;
    }

    /**
     * Scores and brokerage values are BigDecimal too but are returned unrounded, so 2.5 stays 2.5.
     */
    public BigDecimal getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(BigDecimal exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * score is BigDecimal here while SalLevelPrice holds its score as Integer, so copying between
     * them needs a conversion.
     */
    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public String getSnManage() {
        return snManage;
    }

    public void setSnManage(String snManage) {
        this.snManage = snManage;
    }

    public String getIsShowDelivery() {
        return isShowDelivery;
    }

    public void setIsShowDelivery(String isShowDelivery) {
        this.isShowDelivery = isShowDelivery;
    }

    public String getDeliveryCycle() {
        return deliveryCycle;
    }

    public void setDeliveryCycle(String deliveryCycle) {
        this.deliveryCycle = deliveryCycle;
    }

    public String getIsShowWeeks() {
        return isShowWeeks;
    }

    public void setIsShowWeeks(String isShowWeeks) {
        this.isShowWeeks = isShowWeeks;
    }

    public String getRefItemTypeId() {
        return refItemTypeId;
    }

    public void setRefItemTypeId(String refItemTypeId) {
        this.refItemTypeId = refItemTypeId;
    }

    public String getRefItemId() {
        return refItemId;
    }

    public void setRefItemId(String refItemId) {
        this.refItemId = refItemId;
    }

    /**
     * isOrgItem, refItemId and refItemTypeId are stored independently; setting the flag neither
     * requires nor fills the ids.
     */
    public String getIsOrgItem() {
        return isOrgItem;
    }

    public void setIsOrgItem(String isOrgItem) {
        this.isOrgItem = isOrgItem;
    }

    /**
     * isFromParentEnt and parentEnt are separate, and this class does not clear parentEnt when the
     * flag changes.
     */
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

    public String getIsBrokerage() {
        return isBrokerage;
    }

    public void setIsBrokerage(String isBrokerage) {
        this.isBrokerage = isBrokerage;
    }

    /**
     * l1Brokerage, l2Brokerage and l3Brokerage are independent fields, and no relation between
     * them, such as an order or total, is enforced.
     */
    public BigDecimal getL1Brokerage() {
        return l1Brokerage;
    }

    public void setL1Brokerage(BigDecimal l1Brokerage) {
        this.l1Brokerage = l1Brokerage;
    }

    public BigDecimal getL2Brokerage() {
        return l2Brokerage;
    }

    public void setL2Brokerage(BigDecimal l2Brokerage) {
        this.l2Brokerage = l2Brokerage;
    }

    public BigDecimal getL3Brokerage() {
        return l3Brokerage;
    }

    public void setL3Brokerage(BigDecimal l3Brokerage) {
        this.l3Brokerage = l3Brokerage;
    }

    public Long getViewCountQty() {
        return viewCountQty;
    }

    public void setViewCountQty(Long viewCountQty) {
        this.viewCountQty = viewCountQty;
    }

    public Long getBuyCountQty() {
        return buyCountQty;
    }

    public void setBuyCountQty(Long buyCountQty) {
        this.buyCountQty = buyCountQty;
    }

    /**
     * The main unit code and description, plus assUnitCode and assUnitDesc, are independent, and
     * conversionRatio is not applied by any accessor.
     */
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

    /**
     * Spec name fields pair by suffix with the value fields, specDesc2 with specValue2 and so on
     * through 5. The pairs are kept only by naming, with no check that both halves are set.
     */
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

    public String getIsStockMasterItem() {
        return isStockMasterItem;
    }

    public void setIsStockMasterItem(String isStockMasterItem) {
        this.isStockMasterItem = isStockMasterItem;
    }

    public String getStockMasterItemUuid() {
        return stockMasterItemUuid;
    }

    public void setStockMasterItemUuid(String stockMasterItemUuid) {
        this.stockMasterItemUuid = stockMasterItemUuid;
    }

    public String getStockMasterItemCode() {
        return stockMasterItemCode;
    }

    public void setStockMasterItemCode(String stockMasterItemCode) {
        this.stockMasterItemCode = stockMasterItemCode;
    }

    /**
     * Ratio is returned as stored, with no rounding and no check against zero.
     */
    public BigDecimal getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(BigDecimal conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public String getAssUnitCode() {
        return assUnitCode;
    }

    public void setAssUnitCode(String assUnitCode) {
        this.assUnitCode = assUnitCode;
    }

    public String getAssUnitDesc() {
        return assUnitDesc;
    }

    public void setAssUnitDesc(String assUnitDesc) {
        this.assUnitDesc = assUnitDesc;
    }

    /**
     * Returns the boxed Short, so callers unboxing it to short must handle null first.
     */
    public Short getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Short orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Entry and modify times are plain Strings; this class neither fills them in nor validates
     * their format.
     */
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

    public String getIsItemUnitAutoConversion() {
        return isItemUnitAutoConversion;
    }

    public void setIsItemUnitAutoConversion(String isItemUnitAutoConversion) {
        this.isItemUnitAutoConversion = isItemUnitAutoConversion;
    }

    /**
     * unitRatio, conversionRatio and markupRate each have their own field. None is computed from
     * another here, and none is rounded on read.
     */
    public BigDecimal getUnitRatio() {
        return unitRatio;
    }

    public void setUnitRatio(BigDecimal unitRatio) {
        this.unitRatio = unitRatio;
    }

    public BigDecimal getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(BigDecimal markupRate) {
        this.markupRate = markupRate;
    }

    /**
     * refItemCode and refEnt are stored as given and are not checked against refItemId.
     */
    public String getRefItemCode() {
        return refItemCode;
    }

    public void setRefItemCode(String refItemCode) {
        this.refItemCode = refItemCode;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    /**
     * isMarkupRate is only stored; this class does not use it to choose between markupRate and any
     * price.
     */
    public String getIsMarkupRate() {
        return isMarkupRate;
    }

    public void setIsMarkupRate(String isMarkupRate) {
        this.isMarkupRate = isMarkupRate;
    }

    /**
     * Manufacturer is free text with no length check.
     */
    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public BigDecimal getLateSalPrice() {
        // Latest sale price follows the same read rule as the other prices, so 9.9999 reads as
        // 10.00 and null stays null.
        return lateSalPrice != null ? lateSalPrice.setScale(2, BigDecimal.ROUND_HALF_UP) : lateSalPrice;
    }

    public void setLateSalPrice(BigDecimal lateSalPrice) {
        this.lateSalPrice = lateSalPrice;
    }

    /**
     * nodeOrgId, nodeOrgCode and nodeOrgDesc are set separately, so a new id does not clear the
     * old code or description.
     */
    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public String getNodeOrgCode() {
        return nodeOrgCode;
    }

    public void setNodeOrgCode(String nodeOrgCode) {
        this.nodeOrgCode = nodeOrgCode;
    }

    public String getNodeOrgDesc() {
        return nodeOrgDesc;
    }

    public void setNodeOrgDesc(String nodeOrgDesc) {
        this.nodeOrgDesc = nodeOrgDesc;
    }
}
