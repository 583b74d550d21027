/*
 * Holds one supplier's summary as a serializable bean: name as text, a BigDecimal count, two
 * BigDecimal amounts and the most recent order day as a String. Setters store values unchanged and
 * getters return them, so every field is null until it is set.
 */
package com.ixdera.datamanager.db.entry.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class SupplierSummaryVo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String nodeOrgDesc; //供应商名称
	private BigDecimal billQty; //笔数
	private BigDecimal billsActualAmt; //订货额
	/**
	 * This is kept as text, so sorting or comparing it compares characters, not dates.
	 */
	private String lastestDay; //最近下订单
	private BigDecimal billsTotalAmt;//实际应付
	public String getNodeOrgDesc() {
		return nodeOrgDesc;
	}
	public void setNodeOrgDesc(String nodeOrgDesc) {
		this.nodeOrgDesc = nodeOrgDesc;
	}
	public BigDecimal getBillQty() {
		return billQty;
	}
	public void setBillQty(BigDecimal billQty) {
		this.billQty = billQty;
	}
	public BigDecimal getBillsActualAmt() {
		return billsActualAmt;
	}
	public void setBillsActualAmt(BigDecimal billsActualAmt) {
		this.billsActualAmt = billsActualAmt;
	}
	public String getLastestDay() {
		return lastestDay;
	}
	public void setLastestDay(String lastestDay) {
		this.lastestDay = lastestDay;
	}
	public BigDecimal getBillsTotalAmt() {
		return billsTotalAmt;
	}
	public void setBillsTotalAmt(BigDecimal billsTotalAmt) {
		this.billsTotalAmt = billsTotalAmt;
	}
}
