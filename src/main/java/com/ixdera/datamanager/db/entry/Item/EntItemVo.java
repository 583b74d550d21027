/*
 * Holds one flat, mutable record of item, unit-conversion, stock-movement and stock-count data.
 * Callers fill and read it field by field through public getters and setters, and the class adds
 * no validation, defaulting or derived values. One instance can carry paging and search input
 * (rows, page, search) beside item data and several parallel groups of quantity, price and amount
 * figures (io, sour, dest, onhand, check, diff), so any subset may be unset on a given object.
 * toString gives a one-line dump of most fields, and clone makes a field-by-field copy that shares
 * no mutable state with the source.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable so instances can pass through Java serialization. No serialVersionUID is
 * declared, so the JVM derives one from the class's shape; adding, removing or retyping a field
 * changes it, and objects serialized before such a change then fail to deserialize. Implements
 * Cloneable so the clone override at the end can call Object.clone without it throwing.
 */
public class EntItemVo implements Serializable, Cloneable {
    /**
     * The three checkWare fields are touched only by their accessors and toString here. toString
     * prints checkWareCode before checkWareDesc, which is the reverse of their declaration order.
     */
    private String checkWareDesc;
    private String checkWareCode;
    private String checkWareId;
    /**
     * pitemId and pitemDesc are declared here, but the matching pitemCode field is declared
     * further down, after its own accessors. Field position has no effect in Java, so search the
     * whole class when looking for a field.
     */
    private String pitemId;
    /**
     * rows and page are primitive ints, so on an instance where nobody set them both read 0 rather
     * than null. No range check is made, so negatives or 0 come back exactly as set.
     */
    private int rows;
    private int page;
    /**
     * Stored exactly as given, with no trimming, case folding or null replacement.
     */
    private String search;
    private String pitemDesc;
    /**
     * The itemType Id, Code and Desc fields are independent Strings, and nothing in the class
     * keeps them consistent with one another.
     */
    private String itemTypeId;
    private String itemTypeCode;
    private String itemTypeDesc;
    /**
     * validDays is a boxed Long, so unlike the double fields it is null when unset. Assigning
     * getValidDays() to a primitive long unboxes it and throws NullPointerException when the value
     * is null.
     */
    private Long validDays;
    /**
     * enterpriseCode and refEnterpriseCode (declared near the end) are separate Strings, and no
     * code here relates one to the other.
     */
    private String enterpriseCode;
    /**
     * Flag-like values here and below (isEnabled, isItemUnitAutoConversion, isMarkupRate,
     * isProfit) are Strings, while isSaveForNet is an int. The class applies no encoding to any of
     * them, so the accepted values are whatever the code filling the object uses.
     */
    private String isEnabled;
    private String unitCode;
    private String unitDesc;
    /**
     * Prices, quantities and amounts across the class are primitive doubles. An unset one reads
     * 0.0, so a real zero looks the same as a missing value. Binary floating point also means 0.1
     * + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double purPrice;
    private double salPrice;
    private String itemUnitCode;
    private String itemCode;
    private String itemDesc;
    /**
     * Spec data is held as desc/value String pairs for slots 2 through 5. No code here walks,
     * validates or joins these pairs.
     */
    private String specDesc2;
    private String specValue2;
    private String specDesc3;
    private String specValue3;
    private String specDesc4;
    private String specValue4;
    private String specDesc5;
    private String specValue5;
    /**
     * The ass unit fields, isItemUnitAutoConversion, unitRatio and conversionRatio sit side by
     * side, but no method converts between units. A value set in one of them is not reflected in
     * the others.
     */
    private String assUnitCode;
    private String assUnitDesc;
    private String isItemUnitAutoConversion;
    /**
     * unitRatio is the only BigDecimal, while conversionRatio and entPitemSpecConversionRatio are
     * Strings, so ratio-named values arrive in two forms. BigDecimal.equals also compares scale,
     * so 1.0 and 1.00 are not equal under equals, though compareTo returns 0 for them.
     */
    private BigDecimal unitRatio;
    private String conversionRatio;
    private String entPitemSpecUnitCode;
    private String entPitemSpecConversionRatio;
    /**
     * A single String that is not split or parsed anywhere in the class, and it is left out of
     * toString.
     */
    private String specValues;
    private String act;
    private String refBillNo;
    /**
     * ioQty, ioQtyAss, ioPrice and ioAmt are independent fields, and ioAmt is never computed from
     * the others. For example, setting ioQty to 3 and ioPrice to 2.5 still leaves ioAmt at 0.0
     * until it is set explicitly.
     */
    private double ioQty;
    private double ioQtyAss;
    private double ioPrice;
    private double ioAmt;
    private String wareId;
    private String wareCode;
    private String wareDesc;
    /**
     * The Uuid fields are Strings with no format check. They are stored beside the matching Id and
     * Code fields with nothing keeping them in step.
     */
    private String itemUuid;
    private String wareUuid;
    private String unitUuid;
    private String syncStatus;
    private String transType;
    private String transDesc;
    private String ioFlag;
    private double markupRate;
    /**
     * rdsBillNo, billNo and refBillNo are three separate Strings. Setting one never fills or
     * clears another.
     */
    private String rdsBillNo;
    /**
     * purServiceSeqNo is a nullable Long, while seqNo is a primitive double. So seqNo reads 0.0
     * when unset and can hold fractions such as 1.5, whereas purServiceSeqNo is whole and reads
     * null when unset.
     */
    private Long purServiceSeqNo;
    private String billNo;
    private double seqNo;
    private String itemId;
    private String lotNo;
    /**
     * The sour fields and the dest fields further down are two parallel groups, each with bin,
     * quantity, price, amount, unit and ass unit data. No code copies one group into the other, so
     * each side has to be filled on its own.
     */
    private String sourBinCode;
    private double sourQty;
    private double sourPrice;
    private double sourAmt;
    private String sourUnitCode;
    private String sourUnitDesc;
    private double sourAssQty;
    private String sourAssUnitCode;
    private String sourAssUnitDesc;
    /**
     * conQty and qty are not printed by toString, so text built from it does not show them.
     */
    private double conQty;
    private double qty;
    private String destBinCode;
    private double destQty;
    private double destPrice;
    private double destAmt;
    private String destUnitCode;
    private String destUnitDesc;
    private double itemWeight;
    private double destAssQty;
    private String destAssUnitCode;
    private String destAssUnitDesc;
    /**
     * The venOrg Id, Code and Desc fields are plain Strings with no cross-check between them.
     */
    private String venOrgId;
    private String venOrgCode;
    private String venOrgDesc;
    /**
     * entryNo is a nullable Long. entryDateTime, like modifyDateTime below, is kept as a String
     * with no parsing, time zone or format rule applied, so comparing two values as text orders
     * them correctly only if every writer uses one fixed-width format.
     */
    private Long entryNo;
    private String entryDateTime;
    private String remark;
    private String binCode;
    /**
     * The onhand, check and diff figures are stored independently, and diffQty is not derived from
     * checkQty and onhandQty. With onhandQty 10 and checkQty 8, diffQty still reads whatever was
     * last set, 0.0 if nothing was.
     */
    private double onhandQty;
    private double onhandPrice;
    private double onhandAmt;
    private double checkQty;
    private double checkPrice;
    private double checkAmt;
    private double diffQty;
    private double diffAmt;
    private double importQty;
    private String modifyDateTime;
    private String modifyUserId;
    private String modifyUserDesc;
    private double assQty;
    private double diffAssQty;
    /**
     * A primitive int, so it reads 0 when unset and cannot be null, unlike the String flags around
     * it.
     */
    private int isSaveForNet;
    private String isMarkupRate;
    private String itemAlias;
    private String itemStatus;
    private String isProfit;
    private String concatPurPrice;
    private String concatSalPrice;

    private String multiUnitCode;//是否多单位
    private String manufacturer;//生产厂家

    /**
     * The accessors for multiUnitCode and manufacturer just read and write the field. Neither
     * field appears in toString.
     */
    public String getMultiUnitCode() {
        return multiUnitCode;
    }

    /**
     * This setter, like every setter in the class, stores the argument as is: object types accept
     * null, and doubles accept negatives, NaN and infinities.
     */
    public void setMultiUnitCode(String multiUnitCode) {
        this.multiUnitCode = multiUnitCode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
    /**
     * concatPurPrice and concatSalPrice are Strings with no link to the double purPrice and
     * salPrice. Setting one leaves the other unchanged, and neither concat field is in toString.
     */
    public String getConcatPurPrice() {
        return concatPurPrice;
    }

    public void setConcatPurPrice(String concatPurPrice) {
        this.concatPurPrice = concatPurPrice;
    }

    public String getConcatSalPrice() {
        return concatSalPrice;
    }

    public void setConcatSalPrice(String concatSalPrice) {
        this.concatSalPrice = concatSalPrice;
    }

    public String getCheckWareDesc() {
        return checkWareDesc;
    }

    public void setCheckWareDesc(String checkWareDesc) {
        this.checkWareDesc = checkWareDesc;
    }

    public String getCheckWareCode() {
        return checkWareCode;
    }

    public void setCheckWareCode(String checkWareCode) {
        this.checkWareCode = checkWareCode;
    }

    public String getCheckWareId() {
        return checkWareId;
    }

    public void setCheckWareId(String checkWareId) {
        this.checkWareId = checkWareId;
    }

    /**
     * These accessors use pitemCode, which is declared just below them. That compiles because
     * field order only matters inside initializers. pitemCode is also missing from toString.
     */
    public String getPitemCode() {
        return pitemCode;
    }

    public void setPitemCode(String pitemCode) {
        this.pitemCode = pitemCode;
    }

    private String pitemCode;

    /**
     * Returns the raw int, which is 0 for an instance where page was never set.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /**
     * ioQtyAss is printed in toString right after ioQty, although its accessors are grouped here
     * with the other early fields.
     */
    public double getIoQtyAss() {
        return ioQtyAss;
    }

    public void setIoQtyAss(double ioQtyAss) {
        this.ioQtyAss = ioQtyAss;
    }

    public String getRdsBillNo() {
        return rdsBillNo;
    }

    public void setRdsBillNo(String rdsBillNo) {
        this.rdsBillNo = rdsBillNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRefBillNo() {
        return refBillNo;
    }

    public void setRefBillNo(String refBillNo) {
        this.refBillNo = refBillNo;
    }

    public double getIoQty() {
        return ioQty;
    }

    public void setIoQty(double ioQty) {
        this.ioQty = ioQty;
    }

    public double getIoPrice() {
        return ioPrice;
    }

    public void setIoPrice(double ioPrice) {
        this.ioPrice = ioPrice;
    }

    public double getIoAmt() {
        return ioAmt;
    }

    public void setIoAmt(double ioAmt) {
        this.ioAmt = ioAmt;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getWareCode() {
        return wareCode;
    }

    public void setWareCode(String wareCode) {
        this.wareCode = wareCode;
    }

    public String getWareDesc() {
        return wareDesc;
    }

    public void setWareDesc(String wareDesc) {
        this.wareDesc = wareDesc;
    }

    public String getItemUuid() {
        return itemUuid;
    }

    public void setItemUuid(String itemUuid) {
        this.itemUuid = itemUuid;
    }

    public String getWareUuid() {
        return wareUuid;
    }

    public void setWareUuid(String wareUuid) {
        this.wareUuid = wareUuid;
    }

    public String getUnitUuid() {
        return unitUuid;
    }

    public void setUnitUuid(String unitUuid) {
        this.unitUuid = unitUuid;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public String getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }

    /**
     * May return null, since the field is a Long that is only assigned through the setter.
     */
    public Long getPurServiceSeqNo() {
        return purServiceSeqNo;
    }

    public void setPurServiceSeqNo(Long purServiceSeqNo) {
        this.purServiceSeqNo = purServiceSeqNo;
    }

    public String getItemAlias() {
        return itemAlias;
    }

    public void setItemAlias(String itemAlias) {
        this.itemAlias = itemAlias;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getSourAssUnitCode() {
        return sourAssUnitCode;
    }

    public void setSourAssUnitCode(String sourAssUnitCode) {
        this.sourAssUnitCode = sourAssUnitCode;
    }

    public double getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(double seqNo) {
        this.seqNo = seqNo;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getSourBinCode() {
        return sourBinCode;
    }

    public void setSourBinCode(String sourBinCode) {
        this.sourBinCode = sourBinCode;
    }

    public double getSourQty() {
        return sourQty;
    }

    public void setSourQty(double sourQty) {
        this.sourQty = sourQty;
    }

    public double getSourPrice() {
        return sourPrice;
    }

    public void setSourPrice(double sourPrice) {
        this.sourPrice = sourPrice;
    }

    public double getSourAmt() {
        return sourAmt;
    }

    public void setSourAmt(double sourAmt) {
        this.sourAmt = sourAmt;
    }

    public String getSourUnitCode() {
        return sourUnitCode;
    }

    public void setSourUnitCode(String sourUnitCode) {
        this.sourUnitCode = sourUnitCode;
    }

    public String getSourUnitDesc() {
        return sourUnitDesc;
    }

    public void setSourUnitDesc(String sourUnitDesc) {
        this.sourUnitDesc = sourUnitDesc;
    }

    public double getSourAssQty() {
        return sourAssQty;
    }

    public void setSourAssQty(double sourAssQty) {
        this.sourAssQty = sourAssQty;
    }

    public String getSourAssUnitDesc() {
        return sourAssUnitDesc;
    }

    public void setSourAssUnitDesc(String sourAssUnitDesc) {
        this.sourAssUnitDesc = sourAssUnitDesc;
    }

    public double getConQty() {
        return conQty;
    }

    public void setConQty(double conQty) {
        this.conQty = conQty;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getDestBinCode() {
        return destBinCode;
    }

    public void setDestBinCode(String destBinCode) {
        this.destBinCode = destBinCode;
    }

    public double getDestQty() {
        return destQty;
    }

    public void setDestQty(double destQty) {
        this.destQty = destQty;
    }

    public double getDestPrice() {
        return destPrice;
    }

    public void setDestPrice(double destPrice) {
        this.destPrice = destPrice;
    }

    public double getDestAmt() {
        return destAmt;
    }

    public void setDestAmt(double destAmt) {
        this.destAmt = destAmt;
    }

    public String getDestUnitCode() {
        return destUnitCode;
    }

    public void setDestUnitCode(String destUnitCode) {
        this.destUnitCode = destUnitCode;
    }

    public String getDestUnitDesc() {
        return destUnitDesc;
    }

    public void setDestUnitDesc(String destUnitDesc) {
        this.destUnitDesc = destUnitDesc;
    }

    public double getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(double itemWeight) {
        this.itemWeight = itemWeight;
    }

    public double getDestAssQty() {
        return destAssQty;
    }

    public void setDestAssQty(double destAssQty) {
        this.destAssQty = destAssQty;
    }

    public String getDestAssUnitCode() {
        return destAssUnitCode;
    }

    public void setDestAssUnitCode(String destAssUnitCode) {
        this.destAssUnitCode = destAssUnitCode;
    }

    public String getDestAssUnitDesc() {
        return destAssUnitDesc;
    }

    public void setDestAssUnitDesc(String destAssUnitDesc) {
        this.destAssUnitDesc = destAssUnitDesc;
    }

    public String getVenOrgId() {
        return venOrgId;
    }

    public void setVenOrgId(String venOrgId) {
        this.venOrgId = venOrgId;
    }

    public String getVenOrgCode() {
        return venOrgCode;
    }

    public void setVenOrgCode(String venOrgCode) {
        this.venOrgCode = venOrgCode;
    }

    public String getVenOrgDesc() {
        return venOrgDesc;
    }

    public void setVenOrgDesc(String venOrgDesc) {
        this.venOrgDesc = venOrgDesc;
    }

    /**
     * May return null for the same reason; unboxing the result into a long throws on null.
     */
    public Long getEntryNo() {
        return entryNo;
    }

    public void setEntryNo(Long entryNo) {
        this.entryNo = entryNo;
    }

    public double getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(double purPrice) {
        this.purPrice = purPrice;
    }

    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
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

    public double getSalPrice() {
        return salPrice;
    }

    public void setSalPrice(double salPrice) {
        this.salPrice = salPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getItemUnitCode() {
        return itemUnitCode;
    }

    public void setItemUnitCode(String itemUnitCode) {
        this.itemUnitCode = itemUnitCode;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public String getIsItemUnitAutoConversion() {
        return isItemUnitAutoConversion;
    }

    public void setIsItemUnitAutoConversion(String isItemUnitAutoConversion) {
        this.isItemUnitAutoConversion = isItemUnitAutoConversion;
    }

    /**
     * The setter comes before the getter for this field. BigDecimal is immutable, so a caller
     * holding the same reference cannot change this object's ratio through it.
     */
    public void setUnitRatio(BigDecimal unitRatio) {
        this.unitRatio = unitRatio;
    }

    public BigDecimal getUnitRatio() {
        return unitRatio;
    }

    public String getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(String conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public String getEntPitemSpecUnitCode() {
        return entPitemSpecUnitCode;
    }

    public void setEntPitemSpecUnitCode(String entPitemSpecUnitCode) {
        this.entPitemSpecUnitCode = entPitemSpecUnitCode;
    }

    public String getEntPitemSpecConversionRatio() {
        return entPitemSpecConversionRatio;
    }

    public void setEntPitemSpecConversionRatio(String entPitemSpecConversionRatio) {
        this.entPitemSpecConversionRatio = entPitemSpecConversionRatio;
    }

    public String getIsProfit() {
        return isProfit;
    }

    public void setIsProfit(String isProfit) {
        this.isProfit = isProfit;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getBinCode() {
        return binCode;
    }

    public void setBinCode(String binCode) {
        this.binCode = binCode;
    }

    public double getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(double onhandQty) {
        this.onhandQty = onhandQty;
    }

    public double getOnhandPrice() {
        return onhandPrice;
    }

    public void setOnhandPrice(double onhandPrice) {
        this.onhandPrice = onhandPrice;
    }

    public double getOnhandAmt() {
        return onhandAmt;
    }

    public void setOnhandAmt(double onhandAmt) {
        this.onhandAmt = onhandAmt;
    }

    public double getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(double checkQty) {
        this.checkQty = checkQty;
    }

    public double getCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(double checkPrice) {
        this.checkPrice = checkPrice;
    }

    public double getCheckAmt() {
        return checkAmt;
    }

    public void setCheckAmt(double checkAmt) {
        this.checkAmt = checkAmt;
    }

    public double getDiffQty() {
        return diffQty;
    }

    public void setDiffQty(double diffQty) {
        this.diffQty = diffQty;
    }

    public double getDiffAmt() {
        return diffAmt;
    }

    public void setDiffAmt(double diffAmt) {
        this.diffAmt = diffAmt;
    }

    public double getImportQty() {
        return importQty;
    }

    public void setImportQty(double importQty) {
        this.importQty = importQty;
    }

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getModifyUserDesc() {
        return modifyUserDesc;
    }

    public void setModifyUserDesc(String modifyUserDesc) {
        this.modifyUserDesc = modifyUserDesc;
    }

    public double getAssQty() {
        return assQty;
    }

    public void setAssQty(double assQty) {
        this.assQty = assQty;
    }

    public double getDiffAssQty() {
        return diffAssQty;
    }

    public void setDiffAssQty(double diffAssQty) {
        this.diffAssQty = diffAssQty;
    }

    /**
     * Returns the int flag unchanged; no range of valid values is checked.
     */
    public int getIsSaveForNet() {
        return isSaveForNet;
    }

    public void setIsSaveForNet(int isSaveForNet) {
        this.isSaveForNet = isSaveForNet;
    }

    /**
     * markupRate is independent of isMarkupRate, purPrice and salPrice. No price is derived from
     * the rate in this class, so a rate-based salPrice has to be computed and set by the caller.
     */
    public double getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(double markupRate) {
        this.markupRate = markupRate;
    }

    public String getIsMarkupRate() {
        return isMarkupRate;
    }

    public void setIsMarkupRate(String isMarkupRate) {
        this.isMarkupRate = isMarkupRate;
    }

    /**
     * Builds the text by string concatenation. A null String prints inside quotes, as in
     * search='null'; a null Long or BigDecimal prints as null; unset doubles print as 0.0 and
     * unset ints as 0. multiUnitCode, manufacturer, concatPurPrice, concatSalPrice, pitemCode,
     * specValues, conQty, qty, itemAlias, itemStatus and isProfit are not in the output. A new
     * field appears only if it is added to this chain.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes with no escaping. A remark of it's prints as
        // remark='it's', so the output cannot be reliably parsed back into fields.
        return "EntItemVo{" +
                "checkWareCode='" + checkWareCode + '\'' +
                ", checkWareDesc='" + checkWareDesc + '\'' +
                ", checkWareId='" + checkWareId + '\'' +
                ", pitemId='" + pitemId + '\'' +
                ", rows=" + rows +
                ", page=" + page +
                ", search='" + search + '\'' +
                ", pitemDesc='" + pitemDesc + '\'' +
                ", itemTypeId='" + itemTypeId + '\'' +
                ", itemTypeCode='" + itemTypeCode + '\'' +
                ", itemTypeDesc='" + itemTypeDesc + '\'' +
                ", validDays=" + validDays +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", isEnabled='" + isEnabled + '\'' +
                ", unitCode='" + unitCode + '\'' +
                ", unitDesc='" + unitDesc + '\'' +
                ", purPrice=" + purPrice +
                ", salPrice=" + salPrice +
                ", itemUnitCode='" + itemUnitCode + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", itemDesc='" + itemDesc + '\'' +
                ", specDesc2='" + specDesc2 + '\'' +
                ", specValue2='" + specValue2 + '\'' +
                ", specDesc3='" + specDesc3 + '\'' +
                ", specValue3='" + specValue3 + '\'' +
                ", specDesc4='" + specDesc4 + '\'' +
                ", specValue4='" + specValue4 + '\'' +
                ", specDesc5='" + specDesc5 + '\'' +
                ", specValue5='" + specValue5 + '\'' +
                ", assUnitCode='" + assUnitCode + '\'' +
                ", assUnitDesc='" + assUnitDesc + '\'' +
                ", isItemUnitAutoConversion='" + isItemUnitAutoConversion + '\'' +
                ", unitRatio=" + unitRatio +
                ", conversionRatio='" + conversionRatio + '\'' +
                ", entPitemSpecUnitCode='" + entPitemSpecUnitCode + '\'' +
                ", entPitemSpecConversionRatio='" + entPitemSpecConversionRatio + '\'' +
                ", act='" + act + '\'' +
                ", refBillNo='" + refBillNo + '\'' +
                ", ioQty=" + ioQty +
                ", ioQtyAss=" + ioQtyAss +
                ", ioPrice=" + ioPrice +
                ", ioAmt=" + ioAmt +
                ", wareId='" + wareId + '\'' +
                ", wareCode='" + wareCode + '\'' +
                ", wareDesc='" + wareDesc + '\'' +
                ", itemUuid='" + itemUuid + '\'' +
                ", wareUuid='" + wareUuid + '\'' +
                ", unitUuid='" + unitUuid + '\'' +
                ", syncStatus='" + syncStatus + '\'' +
                ", transType='" + transType + '\'' +
                ", transDesc='" + transDesc + '\'' +
                ", ioFlag='" + ioFlag + '\'' +
                ", markupRate=" + markupRate +
                ", rdsBillNo='" + rdsBillNo + '\'' +
                ", purServiceSeqNo=" + purServiceSeqNo +
                ", billNo='" + billNo + '\'' +
                ", seqNo=" + seqNo +
                ", itemId='" + itemId + '\'' +
                ", lotNo='" + lotNo + '\'' +
                ", sourBinCode='" + sourBinCode + '\'' +
                ", sourQty=" + sourQty +
                ", sourPrice=" + sourPrice +
                ", sourAmt=" + sourAmt +
                ", sourUnitCode='" + sourUnitCode + '\'' +
                ", sourUnitDesc='" + sourUnitDesc + '\'' +
                ", sourAssQty=" + sourAssQty +
                ", sourAssUnitCode='" + sourAssUnitCode + '\'' +
                ", sourAssUnitDesc='" + sourAssUnitDesc + '\'' +
                ", destBinCode='" + destBinCode + '\'' +
                ", destQty=" + destQty +
                ", destPrice=" + destPrice +
                ", destAmt=" + destAmt +
                ", destUnitCode='" + destUnitCode + '\'' +
                ", destUnitDesc='" + destUnitDesc + '\'' +
                ", itemWeight=" + itemWeight +
                ", destAssQty=" + destAssQty +
                ", destAssUnitCode='" + destAssUnitCode + '\'' +
                ", destAssUnitDesc='" + destAssUnitDesc + '\'' +
                ", venOrgId='" + venOrgId + '\'' +
                ", venOrgCode='" + venOrgCode + '\'' +
                ", venOrgDesc='" + venOrgDesc + '\'' +
                ", entryNo=" + entryNo +
                ", entryDateTime='" + entryDateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", binCode='" + binCode + '\'' +
                ", onhandQty=" + onhandQty +
                ", onhandPrice=" + onhandPrice +
                ", onhandAmt=" + onhandAmt +
                ", checkQty=" + checkQty +
                ", checkPrice=" + checkPrice +
                ", checkAmt=" + checkAmt +
                ", diffQty=" + diffQty +
                ", diffAmt=" + diffAmt +
                ", importQty=" + importQty +
                ", modifyDateTime='" + modifyDateTime + '\'' +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", modifyUserDesc='" + modifyUserDesc + '\'' +
                ", assQty=" + assQty +
                ", diffAssQty=" + diffAssQty +
                ", isSaveForNet=" + isSaveForNet +
                ", isMarkupRate='" + isMarkupRate + '\'' +
                ", refEnterpriseCode='" + refEnterpriseCode + '\'' +
                '}';
    }

    /**
     * Declared after toString, yet printed as the last entry of its output.
     */
    private String refEnterpriseCode;

    public String getRefEnterpriseCode() {
        return refEnterpriseCode;
    }

    public void setRefEnterpriseCode(String refEnterpriseCode) {
        this.refEnterpriseCode = refEnterpriseCode;
    }

    /**
     * 浅克隆
     */
    @Override
    public Object clone() {
        // Starts as null, so the method returns null if super.clone throws. Object.clone builds
        // the new instance without running any constructor.
        EntItemVo entItemVo = null;
        try {
            // Object.clone copies every field value. Every field is a primitive, a String, a Long
            // or a BigDecimal, and those reference types are immutable, so the copy shares no
            // mutable state: calling setQty on the copy leaves the original's qty unchanged.
            entItemVo = (EntItemVo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because this class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException for it. If it ever did, the exception would only be
            // printed to standard error, not rethrown.
            e.printStackTrace();
        }
        // Declared as Object, so callers cast the result back to EntItemVo before using the typed
        // accessors.
        return entItemVo;
    }
}
