/*
 * Holds one item's purchase summary as a serializable bean: code and name as text, then eight
 * BigDecimal figures for quantities, bill counts, the price extremes and average, order and return
 * amounts and a rate. Getters and setters store and return values unchanged and check nothing
 * between the figures, so nothing enforces min ≤ average ≤ max or any sign. Any field that was
 * never set reads as null.
 */
package com.ixdera.datamanager.db.entry.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemSummaryVo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String itemCode;  //商品编号
	private String itemDesc; //商品名称
	private BigDecimal billQty; //订货数量
	/**
	 * The count is a BigDecimal rather than an integer type, and BigDecimal.equals counts scale,
	 * so 2 and 2.00 are unequal; compare counts with compareTo.
	 */
	private BigDecimal billsItemsQty; //订货笔数
	private BigDecimal ioPriceMax; //进价最大值
	private BigDecimal ioPpriceAvg; //进价平均值
	private BigDecimal ioPriceMin; //进价最小值
	private BigDecimal billsIoAmt; //订货额
	private BigDecimal reBillsIoAmt;//退货额
	private BigDecimal markupRate; //毛利率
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
	public BigDecimal getBillQty() {
		return billQty;
	}
	public void setBillQty(BigDecimal billQty) {
		this.billQty = billQty;
	}
	public BigDecimal getBillsItemsQty() {
		return billsItemsQty;
	}
	public void setBillsItemsQty(BigDecimal billsItemsQty) {
		this.billsItemsQty = billsItemsQty;
	}
	public BigDecimal getIoPriceMin() {
		return ioPriceMin;
	}
	public void setIoPriceMin(BigDecimal ioPriceMin) {
		this.ioPriceMin = ioPriceMin;
	}
	public BigDecimal getIoPpriceAvg() {
		return ioPpriceAvg;
	}
	public void setIoPpriceAvg(BigDecimal ioPpriceAvg) {
		this.ioPpriceAvg = ioPpriceAvg;
	}
	public BigDecimal getIoPriceMax() {
		return ioPriceMax;
	}
	public void setIoPriceMax(BigDecimal ioPriceMax) {
		this.ioPriceMax = ioPriceMax;
	}
	public BigDecimal getBillsIoAmt() {
		return billsIoAmt;
	}
	public void setBillsIoAmt(BigDecimal billsIoAmt) {
		this.billsIoAmt = billsIoAmt;
	}
	public BigDecimal getReBillsIoAmt() {
		return reBillsIoAmt;
	}
	public void setReBillsIoAmt(BigDecimal reBillsIoAmt) {
		this.reBillsIoAmt = reBillsIoAmt;
	}
	public BigDecimal getMarkupRate() {
		return markupRate;
	}
	public void setMarkupRate(BigDecimal markupRate) {
		this.markupRate = markupRate;
	}
}
