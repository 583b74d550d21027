/*
 * Holds one detail line of a sale or stock movement as a serializable bean. It has a BigDecimal
 * sequence number, quantity, price and amount; text for bill numbers, item, unit and warehouse
 * ids, codes, names and UUIDs, type and direction flags, sync status and an action field; and a
 * boxed Long sequence. Getters and setters only store and return values, so the bean keeps no link
 * between fields. For example, the amount is not derived from quantity times price, and an item
 * UUID and an item code can disagree without any error.
 */
package com.ixdera.datamanager.db.entry.sale;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvSaleDetailVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The sequence number is a BigDecimal, so check equality with compareTo: new
	 * BigDecimal("1").equals(new BigDecimal("1.0")) is false.
	 */
	private BigDecimal seqNo; //序号
	private String billNo; //单据号
	private String enterpriseCode; //企业编号
	 private String itemId; //商品或单品ID
	private String refBillNo; //对应单据编号
	/**
	 * Quantity, price and amount are stored separately, and setIoQty and setIoPrice leave ioAmt
	 * unchanged. If ioAmt is to match quantity times price, it must be set again; for example, 3
	 * multiplied by 1.25 gives 3.75.
	 */
	private BigDecimal ioQty; //数量
	private BigDecimal ioPrice; //单价
	private BigDecimal ioAmt; //金额
	private String unitCode; //单位编号
	private String unitDesc; //单位名称
	/**
	 * This is kept as a String, so no parsing or time-zone handling happens here; its format is
	 * whatever text the setter receives.
	 */
	private String entryDateTime; //录入日期时间
	private String remark; //备注
	private String wareId; //仓库ID
	private String wareCode; //仓库编号
	private String wareDesc; //仓库名称
	private String itemUuid; //商品或单品UUID
	private String wareUuid; //仓库UUID
	private String unitUuid;
	private String syncStatus;
	private String itemCode;
	private String itemDesc;
	private String transType;
	private String transDesc; //对应单据名称
	/**
	 * The direction flag is free text, so no set of allowed values is checked here.
	 */
	private String ioFlag;
	private String rdsBillNo; //出入库单据号
	/**
	 * This is a boxed Long, so it defaults to null, and unboxing an unset value into a long throws
	 * NullPointerException.
	 */
	private Long purServiceSeqNo; //关联进货单据对应商品序号
	private String act;  //行为字段
	
	

	public BigDecimal getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(BigDecimal seqNo) {
		this.seqNo = seqNo;
	}
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public String getEnterpriseCode() {
		return enterpriseCode;
	}
	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getRefBillNo() {
		return refBillNo;
	}
	public void setRefBillNo(String refBillNo) {
		this.refBillNo = refBillNo;
	}
	public BigDecimal getIoQty() {
		return ioQty;
	}
	public void setIoQty(BigDecimal ioQty) {
		this.ioQty = ioQty;
	}
	public BigDecimal getIoPrice() {
		return ioPrice;
	}
	public void setIoPrice(BigDecimal ioPrice) {
		this.ioPrice = ioPrice;
	}
	public BigDecimal getIoAmt() {
		return ioAmt;
	}
	public void setIoAmt(BigDecimal ioAmt) {
		this.ioAmt = ioAmt;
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
	public String getEntryDateTime() {
		return entryDateTime;
	}
	public void setEntryDateTime(String entryDateTime) {
		this.entryDateTime = entryDateTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
	public String getRdsBillNo() {
		return rdsBillNo;
	}
	public void setRdsBillNo(String rdsBillNo) {
		this.rdsBillNo = rdsBillNo;
	}
	public Long getPurServiceSeqNo() {
		return purServiceSeqNo;
	}
	public void setPurServiceSeqNo(Long purServiceSeqNo) {
		this.purServiceSeqNo = purServiceSeqNo;
	}
	public String getAct() {
		return act;
	}
	public void setAct(String act) {
		this.act = act;
	}
}
