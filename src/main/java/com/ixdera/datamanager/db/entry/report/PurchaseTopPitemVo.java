/*
 * Holds one ranked single-item row as a serializable bean: code and description as text, a
 * BigDecimal purchase quantity and a primitive double share.
 */
package com.ixdera.datamanager.db.entry.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseTopPitemVo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String pitemCode;  //单品编号
	private String pitemDesc;
	private BigDecimal itemPurQty;
	/**
	 * This is a primitive double, so an unset share reads 0.0 rather than null, and it is open to
	 * binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double percent;   //占比
	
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
	public BigDecimal getItemPurQty() {
		return itemPurQty;
	}
	public void setItemPurQty(BigDecimal itemPurQty) {
		this.itemPurQty = itemPurQty;
	}
	public double getPercent() {
		return percent;
	}
	public void setPercent(double percent) {
		this.percent = percent;
	}
}
