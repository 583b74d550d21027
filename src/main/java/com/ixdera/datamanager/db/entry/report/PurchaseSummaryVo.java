/*
 * Holds purchase-side totals as a serializable bean with eight BigDecimal fields: order, return
 * and debt amounts, a supplier figure, and counts of orders and lines for both ordering and
 * returns. Each getter returns the stored value and each setter replaces it, so no total here is
 * derived from the others.
 */
package com.ixdera.datamanager.db.entry.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseSummaryVo implements Serializable {

	private static final long serialVersionUID = 1L;
	//订货额
	private BigDecimal billItemsAmt;
	//退货额
	private BigDecimal reBillItemsAmt;
	//欠款额
	private BigDecimal billDAmt;
	//诚意金
	private BigDecimal supplierQk;
	//订货次数
	private BigDecimal billQty;
	//订货笔数
	private BigDecimal billItemsQty;
	//退货次数
	private BigDecimal reBillQty;
	//退货笔数
	private BigDecimal reBillItemsQty;
	
	public BigDecimal getBillItemsAmt() {
		return billItemsAmt;
	}
	public void setBillItemsAmt(BigDecimal billItemsAmt) {
		this.billItemsAmt = billItemsAmt;
	}
	public BigDecimal getReBillItemsAmt() {
		return reBillItemsAmt;
	}
	public void setReBillItemsAmt(BigDecimal reBillItemsAmt) {
		this.reBillItemsAmt = reBillItemsAmt;
	}
	public BigDecimal getBillDAmt() {
		return billDAmt;
	}
	public void setBillDAmt(BigDecimal billDAmt) {
		this.billDAmt = billDAmt;
	}
	public BigDecimal getSupplierQk() {
		return supplierQk;
	}
	public void setSupplierQk(BigDecimal supplierQk) {
		this.supplierQk = supplierQk;
	}
	/**
	 * The order count comes back as a BigDecimal, so a count of 3 may carry a scale such as 3.00;
	 * equals would then report a mismatch, so compare with compareTo.
	 */
	public BigDecimal getBillQty() {
		return billQty;
	}
	public void setBillQty(BigDecimal billQty) {
		this.billQty = billQty;
	}
	public BigDecimal getBillItemsQty() {
		return billItemsQty;
	}
	public void setBillItemsQty(BigDecimal billItemsQty) {
		this.billItemsQty = billItemsQty;
	}
	public BigDecimal getReBillQty() {
		return reBillQty;
	}
	public void setReBillQty(BigDecimal reBillQty) {
		this.reBillQty = reBillQty;
	}
	public BigDecimal getReBillItemsQty() {
		return reBillItemsQty;
	}
	public void setReBillItemsQty(BigDecimal reBillItemsQty) {
		this.reBillItemsQty = reBillItemsQty;
	}
}
