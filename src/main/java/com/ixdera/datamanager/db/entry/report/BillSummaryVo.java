/*
 * Holds one bill's summary as a serializable bean: bill number, date and supplier as text, four
 * BigDecimal amounts and a status string. Setters store values and getters return them unchanged,
 * with no validation or derivation, so the arrears amount is not computed from the totals and
 * every field is null until it is set.
 */
package com.ixdera.datamanager.db.entry.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillSummaryVo implements Serializable {
	
	/**
	 * Fixed at 1L, so Java serialization judges stream compatibility by this value alone and fills
	 * any fields missing from a stream with their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String   billNO;
	 private String   billDate;         //输入日期
	 private String   nodeOrgDesc;         //供应商
	 private BigDecimal   ioAmt;         //小计金额
	 private BigDecimal   totalAmt;         //整单总额
	 private BigDecimal   actualAmt;         //整单实际付款总额
	 private BigDecimal   qkAmt;         //欠款金额
	 private String       status;
	 
	public String getBillNO() {
		return billNO;
	}
	public void setBillNO(String billNO) {
		this.billNO = billNO;
	}
	public String getBillDate() {
		return billDate;
	}
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
	public String getNodeOrgDesc() {
		return nodeOrgDesc;
	}
	public void setNodeOrgDesc(String nodeOrgDesc) {
		this.nodeOrgDesc = nodeOrgDesc;
	}
	public BigDecimal getIoAmt() {
		return ioAmt;
	}
	public void setIoAmt(BigDecimal ioAmt) {
		this.ioAmt = ioAmt;
	}
	public BigDecimal getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}
	public BigDecimal getActualAmt() {
		return actualAmt;
	}
	public void setActualAmt(BigDecimal actualAmt) {
		this.actualAmt = actualAmt;
	}
	public BigDecimal getQkAmt() {
		return qkAmt;
	}
	public void setQkAmt(BigDecimal qkAmt) {
		this.qkAmt = qkAmt;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
