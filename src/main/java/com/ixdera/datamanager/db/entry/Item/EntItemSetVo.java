/*
 * Holds one item set's header values with a list of EntItemVo detail rows and a separately stored
 * count, as a serializable bean of plain getters and setters with no logic of its own.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class EntItemSetVo implements Serializable {
    /**
     * Pinned at 1 so Java serialization keeps accepting streams written before compatible field
     * changes; fields missing from an older stream read back as null or 0.
     */
    private static final long serialVersionUID = 1L;
    private String setId;
    private String enterpriseCode;
    private String setName;
    private BigDecimal qty;
    private BigDecimal salPrice;
    private String setStatus;
    private String isDelete;
    private String entryDateTime;
    private String remark;
    

	private List<EntItemVo> detailList;
    
    /**
     * Independent of detailList: nothing here recomputes it, so a new object reports 0 even after
     * setDetailList is given three rows, until setSize(3) is called.
     */
    private int size;


	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public String getSetName() {
		return setName;
	}

	public void setSetName(String setName) {
		this.setName = setName;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getSalPrice() {
		return salPrice;
	}

	public void setSalPrice(BigDecimal salPrice) {
		this.salPrice = salPrice;
	}

	public String getSetStatus() {
		return setStatus;
	}

	public void setSetStatus(String setStatus) {
		this.setStatus = setStatus;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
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

	public List<EntItemVo> getDetailList() {
		return detailList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getDetailList.
	 */
	public void setDetailList(List<EntItemVo> detailList) {
		this.detailList = detailList;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

   
}
