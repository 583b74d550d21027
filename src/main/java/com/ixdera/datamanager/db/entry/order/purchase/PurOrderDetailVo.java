/*
 * A mutable, serializable bean that carries one set of line-level values and computes nothing.
 * Each of its forty instance fields has a plain getter and setter, and toString prints them all.
 * Quantities, prices and amounts are stored exactly as callers set them, so any rule linking them
 * (for example that an amount equals quantity times price) has to be kept by whoever fills the
 * object. Reference fields start as null and the two double fields start at 0.0, so readers must
 * handle null for every field except those two.
 */
package com.ixdera.datamanager.db.entry.order.purchase;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurOrderDetailVo implements Serializable {
    /**
     * Fixed at 1, so Java serialization still accepts older streams after fields are added;
     * changing an existing field's type, such as turning a double into a BigDecimal, makes reading
     * those older streams fail.
     */
    private static final long serialVersionUID = 1L;
    private String act;
    private String enterpriseCode;
    private String billNo;
    /**
     * A BigDecimal rather than an int, so it may carry a scale; 1 and 1.0 are not equal under
     * BigDecimal.equals, though compareTo returns 0 for them.
     */
    private BigDecimal seqNo;
    /**
     * Neither qty, price nor amt is derived from the others: setting qty to 2 and price to 5
     * leaves amt null until it is set to 10 separately.
     */
    private BigDecimal qty;
    private BigDecimal price;
    private BigDecimal amt;
    private String remark;
    private String pitemId;
    private String pitemCode;
    private String itemId;
    private String itemCode;
    private String itemDesc;
    /**
     * conQty and ioQty are primitive doubles, unlike the other quantities, so they can never be
     * null and read 0.0 until set. They keep binary floating-point values, so 0.1 is held only
     * approximately, while the BigDecimal fields keep the exact decimal they are given.
     */
    private double conQty;
    private double ioQty;
    /**
     * The getter and setter for this field are not next to each other; the setter follows the
     * pitemCode accessors.
     */
    private BigDecimal itemWeight;
    private String isAward;
    private BigDecimal discount;
    private BigDecimal discountAmt;
    private BigDecimal oldPrice;
    private String refItemId;
    private String prmSchemeCode;
    private String prmSubMode;
    /**
     * A boxed Integer, so an unset score reads as null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer score;
    private String unitCode;
    private String unitDesc;
    private BigDecimal assQty;
    private String assUnitCode;
    private String specValues;
    private String assUnitDesc;
    private String itemTypeDesc;
    private String specDesc2;
    private String specDesc3;
    private String specDesc4;
    private String specDesc5;
    private String specValue2;
    private String specValue3;
    private String specValue4;
    private String specValue5;
    private BigDecimal ackQty; //到货数量

    /**
     * Prints the fields in declaration order, leaving out the static serialVersionUID. String
     * fields are wrapped in single quotes and numbers are not, so a null remark prints as
     * remark='null' and a null qty as qty=null.
     */
    @Override
    public String toString() {
        // BigDecimal values print through their own toString, which keeps the scale, so 2.50
        // prints as qty=2.50. Some scales print in exponent form, for example 1E+3, and the
        // doubles print like 3.0 even when set from a whole number.
        return "PurOrderDetailVo{" +
                "act='" + act + '\'' +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", billNo='" + billNo + '\'' +
                ", seqNo=" + seqNo +
                ", qty=" + qty +
                ", price=" + price +
                ", amt=" + amt +
                ", remark='" + remark + '\'' +
                ", pitemId='" + pitemId + '\'' +
                ", pitemCode='" + pitemCode + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", itemDesc='" + itemDesc + '\'' +
                ", conQty=" + conQty +
                ", ioQty=" + ioQty +
                ", itemWeight=" + itemWeight +
                ", isAward='" + isAward + '\'' +
                ", discount=" + discount +
                ", discountAmt=" + discountAmt +
                ", oldPrice=" + oldPrice +
                ", refItemId='" + refItemId + '\'' +
                ", prmSchemeCode='" + prmSchemeCode + '\'' +
                ", prmSubMode='" + prmSubMode + '\'' +
                ", score=" + score +
                ", unitCode='" + unitCode + '\'' +
                ", unitDesc='" + unitDesc + '\'' +
                ", assQty=" + assQty +
                ", assUnitCode='" + assUnitCode + '\'' +
                ", specValues='" + specValues + '\'' +
                ", assUnitDesc='" + assUnitDesc + '\'' +
                ", itemTypeDesc='" + itemTypeDesc + '\'' +
                ", specDesc2='" + specDesc2 + '\'' +
                ", specDesc3='" + specDesc3 + '\'' +
                ", specDesc4='" + specDesc4 + '\'' +
                ", specDesc5='" + specDesc5 + '\'' +
                ", specValue2='" + specValue2 + '\'' +
                ", specValue3='" + specValue3 + '\'' +
                ", specValue4='" + specValue4 + '\'' +
                ", specValue5='" + specValue5 + '\'' +
                ", ackQty=" + ackQty +
                '}';
    }

    /**
     * Leaves every reference field null and both doubles at 0.0. A public no-argument constructor
     * lets code that creates objects reflectively build the bean and then fill it through the
     * setters.
     */
    public PurOrderDetailVo() {
    }

    public String getItemTypeDesc() {
        return itemTypeDesc;
    }

    public void setItemTypeDesc(String itemTypeDesc) {
        this.itemTypeDesc = itemTypeDesc;
    }

    public String getSpecDesc2() {
        return specDesc2;
    }

    public void setSpecDesc2(String specDesc2) {
        this.specDesc2 = specDesc2;
    }

    public String getSpecDesc3() {
        return specDesc3;
    }

    public void setSpecDesc3(String specDesc3) {
        this.specDesc3 = specDesc3;
    }

    public String getSpecDesc4() {
        return specDesc4;
    }

    public void setSpecDesc4(String specDesc4) {
        this.specDesc4 = specDesc4;
    }

    public String getSpecValue2() {
        return specValue2;
    }

    public void setSpecValue2(String specValue2) {
        this.specValue2 = specValue2;
    }

    public String getSpecDesc5() {
        return specDesc5;
    }

    public void setSpecDesc5(String specDesc5) {
        this.specDesc5 = specDesc5;
    }

    public String getSpecValue3() {
        return specValue3;
    }

    public void setSpecValue3(String specValue3) {
        this.specValue3 = specValue3;
    }

    public String getSpecValue4() {
        return specValue4;
    }

    public void setSpecValue4(String specValue4) {
        this.specValue4 = specValue4;
    }

    public String getSpecValue5() {
        return specValue5;
    }

    public void setSpecValue5(String specValue5) {
        this.specValue5 = specValue5;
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

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public BigDecimal getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(BigDecimal seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Returns the stored reference itself. BigDecimal and String are immutable, so callers cannot
     * change this object's state through a returned value.
     */
    public BigDecimal getQty() {
        return qty;
    }

    /**
     * No range or null check: negative, zero and null quantities are all stored as given.
     */
    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Always returns a number; a value that was never set reads as 0.0, so "not set" and "zero"
     * cannot be told apart.
     */
    public double getConQty() {
        return conQty;
    }

    /**
     * Takes a primitive double, so a caller that holds a null Double throws NullPointerException
     * while unboxing, before this method runs.
     */
    public void setConQty(double conQty) {
        this.conQty = conQty;
    }

    public double getIoQty() {
        return ioQty;
    }

    public void setIoQty(double ioQty) {
        this.ioQty = ioQty;
    }

    public BigDecimal getItemWeight() {
        return itemWeight;
    }

    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
    }

    public String getPitemCode() {
        return pitemCode;
    }

    public void setPitemCode(String pitemCode) {
        this.pitemCode = pitemCode;
    }

    /**
     * Pairs with getItemWeight, which is declared further up among the other accessors.
     */
    public void setItemWeight(BigDecimal itemWeight) {
        this.itemWeight = itemWeight;
    }

    public String getIsAward() {
        return isAward;
    }

    public void setIsAward(String isAward) {
        this.isAward = isAward;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(BigDecimal discountAmt) {
        this.discountAmt = discountAmt;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getRefItemId() {
        return refItemId;
    }

    public void setRefItemId(String refItemId) {
        this.refItemId = refItemId;
    }

    public String getPrmSchemeCode() {
        return prmSchemeCode;
    }

    public void setPrmSchemeCode(String prmSchemeCode) {
        this.prmSchemeCode = prmSchemeCode;
    }

    public String getPrmSubMode() {
        return prmSubMode;
    }

    public void setPrmSubMode(String prmSubMode) {
        this.prmSubMode = prmSubMode;
    }

    /**
     * May return null; see the note on the field.
     */
    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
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

    public BigDecimal getAssQty() {
        return assQty;
    }

    public void setAssQty(BigDecimal assQty) {
        this.assQty = assQty;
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
     * Null until setAckQty is called, and no other method here assigns it.
     */
    public BigDecimal getAckQty() {
        return ackQty;
    }

    /**
     * Stored as given; nothing here compares it with qty or with the double fields.
     */
    public void setAckQty(BigDecimal ackQty) {
        this.ackQty = ackQty;
    }
}
