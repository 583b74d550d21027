/*
 * Pairs the sales and purchase figures for one item as a serializable bean: enterprise, detail id,
 * item code, description, spec and unit as text, then price, quantity and total for the sales side
 * and the same three for the purchase side. The bean computes nothing. Each total is stored as set
 * and is not derived from price times quantity, so after a price or quantity changes, the old
 * total stays until its own setter is called.
 */
package com.ixdera.datamanager.db.entry.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalPurReportVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String enterpriseCode; //企业编号
	private String itemId; //明细ID
	private String itemCode; //商品编号
	private String itemDesc;
	private String specValues;
	private String unitCode;
	/**
	 * The sales fields mirror the purchase fields and are all BigDecimal, so arithmetic on them
	 * stays exact in decimal: price 2.50 multiplied by quantity 4 gives 10.00.
	 */
	private BigDecimal salPrice;
	private BigDecimal salQty;
	private BigDecimal salTotal;
	private BigDecimal purPrice;
	private BigDecimal purQty;
	private BigDecimal purTotal;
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
	public String getSpecValues() {
		return specValues;
	}
	public void setSpecValues(String specValues) {
		this.specValues = specValues;
	}
	public String getUnitCode() {
		return unitCode;
	}
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}
	public BigDecimal getSalPrice() {
		return salPrice;
	}
	public void setSalPrice(BigDecimal salPrice) {
		this.salPrice = salPrice;
	}
	public BigDecimal getSalQty() {
		return salQty;
	}
	public void setSalQty(BigDecimal salQty) {
		this.salQty = salQty;
	}
	public BigDecimal getSalTotal() {
		return salTotal;
	}
	public void setSalTotal(BigDecimal salTotal) {
		this.salTotal = salTotal;
	}
	public BigDecimal getPurPrice() {
		return purPrice;
	}
	public void setPurPrice(BigDecimal purPrice) {
		this.purPrice = purPrice;
	}
	public BigDecimal getPurQty() {
		return purQty;
	}
	public void setPurQty(BigDecimal purQty) {
		this.purQty = purQty;
	}
	public BigDecimal getPurTotal() {
		return purTotal;
	}
	public void setPurTotal(BigDecimal purTotal) {
		this.purTotal = purTotal;
	}
	
}
