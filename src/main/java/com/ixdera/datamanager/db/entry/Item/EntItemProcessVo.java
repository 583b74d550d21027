/*
 * Holds one item record as a flat set of private fields, with a getter and setter for each field
 * and a toString that prints the values for logs. Each getter and setter touches only its own
 * field, and toString only reads fields. So there is no shared or derived state and no required
 * call order: a caller fills fields in any order through the setters and reads them back through
 * the getters. Every instance field is a reference type (String, BigDecimal, Long or Short), so a
 * new instance holds null everywhere until a setter runs. The class is Serializable, so an
 * instance can pass through Java serialization with all its fields.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument constructor is the only way to build an
 * instance, and every value must then come from setters. Neither equals nor hashCode is
 * overridden, so two instances with identical field values are still unequal. Used as HashSet
 * entries or HashMap keys, they stay separate, and matching records must be done field by field.
 * Setters do no checks, so flags, codes and dates hold whatever strings they are given.
 */
public class EntItemProcessVo implements Serializable {
    /**
     * 物品ID
     */
    private String itemId;

    /**
     * 企业编码
     */
    private String enterpriseCode;

    /**
     * 主物品id
     */
    private String pitemId;

    /**
     * 商品编码
     */
    private String itemCode;

    /**
     * 物品名称
     */
    private String itemDesc;

    /**
     * 物品分类代码
     */
    private String itemTypeUuid;

    /**
     * 物品分类id
     */
    private String itemTypeId;

    /**
     * Declared apart from the commented fields above, but handled like them: a plain String that
     * stays null until setItemTypeCode runs, reached only through its getter and setter.
     */
    private String itemTypeCode;

    /**
     * 物品分类描述
     */
    private String itemTypeDesc;

    /**
     * A plain String with no format or length check, read and written only through getPitemCode
     * and setPitemCode. Unlike most fields, it is set independently of pitemId, so the two can
     * disagree if a caller updates only one.
     */
    private String pitemCode;

    /**
     * 搜索关键词
     */
    private String searchKey;

    /**
     * 物品重量
     */
    private BigDecimal itemWeight;

    /**
     * 物品条码
     */
    private String barCode;

    /**
     * 物品规格
     */
    private String itemSpec;

    /**
     * 物品型号
     */
    private String itemModel;

    /**
     * 物品图片
     */
    private String itemImageUrl;

    /**
     * 简码
     */
    private String simpleCode;

    /**
     * 状态
     */
    private String itemStatus;

    /**
     * 下架日期
     */
    private String downDate;

    /**
     * 上架时间
     */
    private String itemUpDate;

    /**
     * 商品二维码ID
     */
    private String qrId;

    /**
     * 市场价
     */
    private BigDecimal pubPrice;

    /**
     * 进货价
     */
    private BigDecimal purPrice;

    /**
     * 售价
     */
    private BigDecimal salPrice;

    /**
     * 特价
     */
    private BigDecimal selPrice;

    /**
     * 会员价
     */
    private BigDecimal memPrice;

    /**
     * 降价判断的原价
     */
    private BigDecimal oldPrice;

    /**
     * 库存数量
     */
    private BigDecimal saleStockQty;

    /**
     * 是否启用
     */
    private String isEnabled;

    /**
     * 是否删除
     */
    private String isDeleted;

    /**
     * 是否处方药
     */
    private String isPrm;

    /**
     * 是否有库存
     */
    private String isStock;

    /**
     * 是否组合物品
     */
    private String isCombi;

    /**
     * 是否显示在商城
     */
    private String isShowOnShop;

    /**
     * 是否可用于兑换积分
     */
    private String isExchange;

    /**
     * 兑换积分
     */
    private BigDecimal exchangeScore;

    /**
     * 积分类型
     */
    private String scoreType;

    /**
     * 可享受积分
     */
    private BigDecimal score;

    /**
     * 是否其管sn物品
     */
    private String snManage;

    /**
     * 是否显示配送周期
     */
    private String isShowDelivery;

    /**
     * 配送周期
     */
    private String deliveryCycle;

    /**
     * 是否显示周期
     */
    private String isShowWeeks;

    /**
     * 订单引用物品分类
     */
    private String refItemTypeId;

    /**
     * 引用物品id
     */
    private String refItemId;

    /**
     * 是否原始数据
     */
    private String isOrgItem;

    /**
     * 是否来自维护
     */
    private String isFromParentEnt;

    /**
     * 维护企业
     */
    private String parentEnt;

    /**
     * 是否分成
     */
    private String isBrokerage;

    /**
     * 一级分成
     */
    private BigDecimal l1Brokerage;

    /**
     * 二级分成
     */
    private BigDecimal l2Brokerage;

    /**
     * 三级分成
     */
    private BigDecimal l3Brokerage;

    /**
     * 商品浏览量
     */
    private Long viewCountQty;

    /**
     * 商品购买量
     */
    private Long buyCountQty;

    /**
     * 单位
     */
    private String unitCode;

    /**
     * 单位描述
     */
    private String unitDesc;

    /**
     * 规格描述2
     */
    private String specDesc2;

    /**
     * 规格值2
     */
    private String specValue2;

    /**
     * 规格描述3
     */
    private String specDesc3;

    /**
     * 规格值3
     */
    private String specValue3;

    /**
     * 规格描述4
     */
    private String specDesc4;

    /**
     * 规格值4
     */
    private String specValue4;

    /**
     * 规格描述5
     */
    private String specDesc5;

    /**
     * 规格值5
     */
    private String specValue5;

    /**
     * 是否管理库存
     */
    private String isStockMasterItem;

    /**
     * 库存主物品uuid
     */
    private String stockMasterItemUuid;

    /**
     * 库存主物品编码
     */
    private String stockMasterItemCode;

    /**
     * 包装转换率
     */
    private BigDecimal conversionRatio;

    /**
     * 第二单位编码
     */
    private String assUnitCode;

    /**
     * 第二单位描述
     */
    private String assUnitDesc;

    /**
     * A boxed Short, not a primitive, so it can be null, meaning unset. When set, its value is
     * limited to the short range of -32768 to 32767; a caller that casts a larger int, such as
     * 40000, gets a wrapped negative value, here -25536.
     */
    private Short orderBy;

    /**
     * 录入日期
     */
    private String entryDateTime;

    /**
     * 录入人员
     */
    private String entryUserId;

    /**
     * 录入人员描述
     */
    private String entryUserDesc;

    /**
     * 修改日期
     */
    private String modifyDateTime;
    /**
     * 修改人，存编码
     */
    private String modifyUserId;

    /**
     * 修改人，存描述
     */
    private String modifyUserDesc;

    /**
     * 同步状态
     */
    private String syncStatus;

    /**
     * 同步单据来源系统
     */
    private String syncSys;

    /**
     * 说明
     */
    private String remark;

    /**
     * 包装转换数量是否自动折算
     */
    private String isItemUnitAutoConversion;

    /**
     * 购销率
     */
    private BigDecimal unitRatio;

    /**
     * 线上提价率
     */
    private BigDecimal markupRate;

    /**
     * 引用物品编码
     */
    private String refItemCode;

    /**
     * 引用企业编码
     */
    private String refEnt;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 生产企业
     */
    private String manuEnt;

    /**
     * 生产企业物品ID
     */
    private String manuItemId;

    /**
     * 对方系统物品编码
     */
    private String syncCode;

    /**
     * Fixes the serialization version at 1. A stream written by one build can be read by another
     * only while this constant matches; changing it makes earlier serialized instances fail to
     * load with InvalidClassException. Adding or removing fields while keeping it the same lets
     * old streams load, with new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored reference as is; String is immutable, so callers cannot change the record
     * through it.
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Accepts null and any string; no uniqueness or format rule is enforced here, so any such rule
     * must be kept by the caller.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Plain accessor; the value is returned exactly as last set, with no trimming or case change.
     */
    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * Returns the stored value or null. Nothing here ties it to itemId, so a record may name
     * itself here without any check.
     */
    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
    }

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

    /**
     * Placed among the other item type accessors, but independent of itemTypeId and itemTypeUuid;
     * each of the three is set and read separately.
     */
    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public String getPitemCode() {
        return pitemCode;
    }

    public void setPitemCode(String pitemCode) {
        this.pitemCode = pitemCode;
    }

    /**
     * Overwrites only itemTypeCode. itemTypeDesc is not updated, so a caller changing the code
     * should set the description too if both must agree.
     */
    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    public String getItemTypeDesc() {
        return itemTypeDesc;
    }

    public void setItemTypeDesc(String itemTypeDesc) {
        this.itemTypeDesc = itemTypeDesc;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * BigDecimal keeps decimal values exact. Being immutable, the returned object can be shared
     * without copying.
     */
    public BigDecimal getItemWeight() {
        return itemWeight;
    }

    /**
     * Stores the given BigDecimal with its scale unchanged; 1.50 and 1.5 stay distinct values
     * under equals.
     */
    public void setItemWeight(BigDecimal itemWeight) {
        this.itemWeight = itemWeight;
    }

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

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * The date is held as a String with no parsing, so any format, or an empty string, is accepted
     * and returned unchanged.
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

    /**
     * Like downDate, stored as raw text; comparing two such dates must be done by the caller after
     * parsing them.
     */
    public void setItemUpDate(String itemUpDate) {
        this.itemUpDate = itemUpDate;
    }

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    /**
     * Prices are BigDecimal, so no rounding happens on store or read. Any scale or rounding rule
     * is up to the code that sets them.
     */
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

    /**
     * Equality on BigDecimal includes scale. After setSalPrice(new BigDecimal("9.90")),
     * getSalPrice().equals(new BigDecimal("9.9")) is false, while compareTo returns 0. Use
     * compareTo when checking prices for the same amount.
     */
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

    /**
     * Nothing here compares oldPrice with the other price fields; any comparison is done by the
     * caller with the value returned here.
     */
    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * A BigDecimal quantity, so fractional stock such as 2.5 can be held exactly. A null return
     * means the value was never set, not zero.
     */
    public BigDecimal getSaleStockQty() {
        return saleStockQty;
    }

    public void setSaleStockQty(BigDecimal saleStockQty) {
        this.saleStockQty = saleStockQty;
    }

    /**
     * Flags are Strings rather than booleans, so a third state, null, exists. Callers should
     * compare with equals against their expected code and treat null explicitly, rather than
     * assuming a default.
     */
    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Setting this flag only changes the field; the object stays fully usable and toString still
     * prints it.
     */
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

    public String getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(String isExchange) {
        this.isExchange = isExchange;
    }

    /**
     * Score values are BigDecimal and kept exact. scoreType is a separate String field and is not
     * checked against this value.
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
     * Returns null when unset; calling a BigDecimal method such as add on the result without a
     * null check throws NullPointerException.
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

    public String getIsOrgItem() {
        return isOrgItem;
    }

    public void setIsOrgItem(String isOrgItem) {
        this.isOrgItem = isOrgItem;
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

    public String getIsBrokerage() {
        return isBrokerage;
    }

    public void setIsBrokerage(String isBrokerage) {
        this.isBrokerage = isBrokerage;
    }

    /**
     * The three brokerage levels are separate fields with no relation enforced between them or
     * with isBrokerage; each setter stores only its own level.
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

    /**
     * A boxed Long. Assigning the result to a primitive long unboxes it and throws
     * NullPointerException when the field is null, as it is on a fresh instance.
     */
    public Long getViewCountQty() {
        return viewCountQty;
    }

    public void setViewCountQty(Long viewCountQty) {
        this.viewCountQty = viewCountQty;
    }

    /**
     * Same boxing rule as viewCountQty. Incrementing by a caller, such as
     * setBuyCountQty(getBuyCountQty() + 1), fails with NullPointerException until a first value
     * has been set.
     */
    public Long getBuyCountQty() {
        return buyCountQty;
    }

    public void setBuyCountQty(Long buyCountQty) {
        this.buyCountQty = buyCountQty;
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

    /**
     * Spec descriptions and values come in numbered pairs, 2 through 5, each half with its own
     * setter. Setting one half does not touch the other, so a caller updating a pair must call
     * both setters.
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
     * Stored as given; no division or conversion uses it in this class. A caller dividing by it
     * must handle null, zero and non-terminating results, since BigDecimal.divide without a
     * MathContext throws ArithmeticException for values such as 1 divided by 3.
     */
    public BigDecimal getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(BigDecimal conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    /**
     * The second unit code and its description, assUnitDesc, are independent fields with no lookup
     * between them.
     */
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
     * Returns the boxed Short, possibly null. Sorting records by it with a comparator that unboxes
     * will fail on any unset record, so nulls need handling before comparison.
     */
    public Short getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Short orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Entry and modify timestamps are Strings; nothing here fills them automatically, so they hold
     * only what a caller sets.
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

    /**
     * Not updated by any setter of this class; changing another field leaves this value as it was.
     */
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

    /**
     * A free-form String; no set of allowed status values is enforced here.
     */
    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSyncSys() {
        return syncSys;
    }

    public void setSyncSys(String syncSys) {
        this.syncSys = syncSys;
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
     * Held exactly as a BigDecimal with no range check, so negative or zero ratios are accepted.
     */
    public BigDecimal getUnitRatio() {
        return unitRatio;
    }

    public void setUnitRatio(BigDecimal unitRatio) {
        this.unitRatio = unitRatio;
    }

    /**
     * Stored only; no price field is recalculated from it when it changes.
     */
    public BigDecimal getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(BigDecimal markupRate) {
        this.markupRate = markupRate;
    }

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

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManuEnt() {
        return manuEnt;
    }

    public void setManuEnt(String manuEnt) {
        this.manuEnt = manuEnt;
    }

    public String getManuItemId() {
        return manuItemId;
    }

    public void setManuItemId(String manuItemId) {
        this.manuItemId = manuItemId;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    /**
     * Builds one line naming the runtime class and listing field values as name=value pairs, in a
     * fixed order, for logs and debugging. It reads fields directly rather than through getters,
     * so a subclass overriding a getter does not change what is printed.
     */
    @Override
    public String toString() {
        // A single builder collects all parts, so the string is assembled once at the end instead
        // of through many intermediate concatenations.
        StringBuilder sb = new StringBuilder();
        // getSimpleName is taken from the runtime class, so a subclass instance prints the
        // subclass name, not EntItemProcessVo.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // hashCode is not overridden, so this prints the identity hash of the object. It helps
        // tell apart two instances with equal values in a log, but it is not derived from any
        // field.
        sb.append("Hash = ").append(hashCode());
        sb.append(", itemId=").append(itemId);
        sb.append(", enterpriseCode=").append(enterpriseCode);
        sb.append(", pitemId=").append(pitemId);
        sb.append(", itemCode=").append(itemCode);
        sb.append(", itemDesc=").append(itemDesc);
        sb.append(", itemTypeUuid=").append(itemTypeUuid);
        sb.append(", itemTypeId=").append(itemTypeId);
        sb.append(", itemTypeCode=").append(itemTypeCode);
        sb.append(", itemTypeDesc=").append(itemTypeDesc);
        sb.append(", searchKey=").append(searchKey);
        // StringBuilder.append on a null reference writes the text null, so unset fields print as
        // itemWeight=null and never throw.
        sb.append(", itemWeight=").append(itemWeight);
        sb.append(", barCode=").append(barCode);
        sb.append(", itemSpec=").append(itemSpec);
        sb.append(", itemModel=").append(itemModel);
        sb.append(", itemImageUrl=").append(itemImageUrl);
        sb.append(", simpleCode=").append(simpleCode);
        sb.append(", itemStatus=").append(itemStatus);
        sb.append(", downDate=").append(downDate);
        sb.append(", itemUpDate=").append(itemUpDate);
        sb.append(", qrId=").append(qrId);
        // BigDecimal values print through their toString, which can use exponent notation. new
        // BigDecimal("1E+3") prints as 1E+3 rather than 1000, and 9.90 keeps its trailing zero.
        sb.append(", pubPrice=").append(pubPrice);
        sb.append(", purPrice=").append(purPrice);
        sb.append(", salPrice=").append(salPrice);
        sb.append(", selPrice=").append(selPrice);
        sb.append(", memPrice=").append(memPrice);
        sb.append(", oldPrice=").append(oldPrice);
        sb.append(", saleStockQty=").append(saleStockQty);
        sb.append(", isEnabled=").append(isEnabled);
        sb.append(", isDeleted=").append(isDeleted);
        sb.append(", isPrm=").append(isPrm);
        sb.append(", isStock=").append(isStock);
        sb.append(", isCombi=").append(isCombi);
        sb.append(", isShowOnShop=").append(isShowOnShop);
        sb.append(", isExchange=").append(isExchange);
        sb.append(", exchangeScore=").append(exchangeScore);
        sb.append(", scoreType=").append(scoreType);
        sb.append(", score=").append(score);
        sb.append(", snManage=").append(snManage);
        sb.append(", isShowDelivery=").append(isShowDelivery);
        sb.append(", deliveryCycle=").append(deliveryCycle);
        sb.append(", isShowWeeks=").append(isShowWeeks);
        sb.append(", refItemTypeId=").append(refItemTypeId);
        sb.append(", refItemId=").append(refItemId);
        sb.append(", isOrgItem=").append(isOrgItem);
        sb.append(", isFromParentEnt=").append(isFromParentEnt);
        sb.append(", parentEnt=").append(parentEnt);
        sb.append(", isBrokerage=").append(isBrokerage);
        sb.append(", l1Brokerage=").append(l1Brokerage);
        sb.append(", l2Brokerage=").append(l2Brokerage);
        sb.append(", l3Brokerage=").append(l3Brokerage);
        // Long and Short values print as plain decimal digits, or null when unset.
        sb.append(", viewCountQty=").append(viewCountQty);
        sb.append(", buyCountQty=").append(buyCountQty);
        sb.append(", unitCode=").append(unitCode);
        sb.append(", unitDesc=").append(unitDesc);
        sb.append(", specDesc2=").append(specDesc2);
        sb.append(", specValue2=").append(specValue2);
        sb.append(", specDesc3=").append(specDesc3);
        sb.append(", specValue3=").append(specValue3);
        sb.append(", specDesc4=").append(specDesc4);
        sb.append(", specValue4=").append(specValue4);
        sb.append(", specDesc5=").append(specDesc5);
        sb.append(", specValue5=").append(specValue5);
        sb.append(", isStockMasterItem=").append(isStockMasterItem);
        sb.append(", stockMasterItemUuid=").append(stockMasterItemUuid);
        sb.append(", stockMasterItemCode=").append(stockMasterItemCode);
        sb.append(", conversionRatio=").append(conversionRatio);
        sb.append(", assUnitCode=").append(assUnitCode);
        sb.append(", assUnitDesc=").append(assUnitDesc);
        sb.append(", orderBy=").append(orderBy);
        sb.append(", entryDateTime=").append(entryDateTime);
        sb.append(", entryUserId=").append(entryUserId);
        sb.append(", entryUserDesc=").append(entryUserDesc);
        sb.append(", modifyDateTime=").append(modifyDateTime);
        sb.append(", modifyUserId=").append(modifyUserId);
        sb.append(", modifyUserDesc=").append(modifyUserDesc);
        sb.append(", syncStatus=").append(syncStatus);
        sb.append(", syncSys=").append(syncSys);
        sb.append(", remark=").append(remark);
        sb.append(", isItemUnitAutoConversion=").append(isItemUnitAutoConversion);
        sb.append(", unitRatio=").append(unitRatio);
        sb.append(", markupRate=").append(markupRate);
        sb.append(", refItemCode=").append(refItemCode);
        sb.append(", refEnt=").append(refEnt);
        sb.append(", manufacturer=").append(manufacturer);
        sb.append(", manuEnt=").append(manuEnt);
        sb.append(", manuItemId=").append(manuItemId);
        // Output can be long, since it carries every printed value, including free text such as
        // remark, without truncation or escaping. A comma or bracket inside a value therefore
        // looks like a separator.
        sb.append(", syncCode=").append(syncCode);
        // Closing bracket pairs with the opening one after the class name, so each record in a log
        // reads as ClassName [ ... ].
        sb.append("]");
        return sb.toString();
    }

}
