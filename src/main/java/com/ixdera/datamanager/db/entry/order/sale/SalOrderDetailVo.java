/*
 * Holds one line of a customer order: item, unit, quantity, confirmed quantity, price, amount,
 * purchase price and remark. Every number is a BigDecimal that starts null. amt is stored, not
 * computed, so nothing here keeps it equal to qty times price.
 */
package com.ixdera.datamanager.db.entry.order.sale;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 客户订单明细，对应 SalOrderVo.detailList
 */
public class SalOrderDetailVo implements Serializable {
    /**
     * A fixed version id keeps serialized lines readable while field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The sequence number is a BigDecimal, so 1 and 1.0 differ under equals; order lines with
     * compareTo.
     */
    private BigDecimal seqNo;   //序号
    private String act;   //行为字段
    private String itemId;
    private String itemCode;
    private String itemDesc;
    private String unitCode;
    /**
     * unitDesc has a getter but no setter, and setUnitCode leaves it unchanged.
     */
    private String unitDesc;
    private BigDecimal qty;   //数量
    private BigDecimal conQty;   //确认数量
    private BigDecimal price;   //单价
    /**
     * Set independently of qty and price. For example, qty 3 at price 2.50 shows 7.50 only if the
     * caller sets it so.
     */
    private BigDecimal amt;   //金额
    private BigDecimal purPrice;   //进价
    private String remark;   //备注

    public BigDecimal getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(BigDecimal seqNo) {
        this.seqNo = seqNo;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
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

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getConQty() {
        return conQty;
    }

    public void setConQty(BigDecimal conQty) {
        this.conQty = conQty;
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

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
