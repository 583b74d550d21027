/*
 * Carries the header of a warehouse transfer bill, together with its detail lines and the paging
 * and search values of a list query. The source and destination warehouses are each held as an id,
 * code and description triple. Outbound and inbound posting are recorded separately, each with its
 * own date and posting user, so one side can be filled while the other is still empty. Every value
 * is passed through unchanged: the class does no validation, parsing or conversion, and each
 * accessor simply reads or writes its field.
 */
package com.ixdera.datamanager.db.entry.Ware;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;

import java.io.Serializable;
import java.util.List;

public class InvTransferHeadVo implements Serializable{
	
	private String billNo;  //调拨单号
	private String enterpriseCode;  //组织机构编码
	/**
	 * The source fields and the destination fields below are set independently; nothing here
	 * checks that the two warehouses differ or that the id, code and description agree.
	 */
	private String sourWareId;  //调出仓库ID
	private String sourWareCode;  //调出仓库编码
	private String sourWareDesc;  //调出仓库名称 
	private String destWareId;  //调入仓库ID
	private String destWareCode;  //调入仓库编码
	private String destWareDesc;  //调入仓库名称 
	private String orgId;   //顾客ID
	private String orgCode;  //顾客编码
	private String orgDesc; //顾客概述
	/**
	 * Dates are kept as plain strings in whatever format the caller supplies; no parsing or format
	 * check happens in this class.
	 */
	private String billDate; //单据日期
	private String postSourDate;  //调出过帐日期
	private String postDestDate;   //调入过帐日期
	/**
	 * Any string is accepted as the status; no set of allowed values is enforced here.
	 */
	private String status;  //单据状态
	private String remark;  //备注
	private String entryUserId;   //录入人ID
	private String entryUserDesc;   //录入人描述
	private String entryDateTime;   //录入时间
	private String checkUserId;   //审核人ID
	private String checkUserDesc;   //审核人姓名
	/**
	 * The outbound poster pairs with postSourDate and the inbound poster with postDestDate; each
	 * pair stays null until it is set.
	 */
	private String sourPostUserId; // 调出过账人id
	private String sourPostUserDesc; // 调出过账人描述
	private String destPostUserId;  //调入过账人id
	private String destPostUserDesc;  //调入过账人描述
	/**
	 * Starts as null; the setter stores the caller's list reference as is, and the getter returns
	 * that same list, so changes made through either are seen by this object.
	 */
	private List<EntItemVo> transferDetailVos; // 调拨明细
	/**
	 * A free string stored without any processing; its meaning depends entirely on the code that
	 * fills it.
	 */
	private String search ; 
	
	/**
	 * Because page and rows are primitive ints, they read as 0 when never set, whereas every
	 * String field reads as null.
	 */
	private int page;
	private int rows;
	/**
	 * Like search, this is an unprocessed string that is only held and handed back.
	 */
	private String q;
	
	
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
	public String getSourWareId() {
		return sourWareId;
	}
	public void setSourWareId(String sourWareId) {
		this.sourWareId = sourWareId;
	}
	public String getSourWareCode() {
		return sourWareCode;
	}
	public void setSourWareCode(String sourWareCode) {
		this.sourWareCode = sourWareCode;
	}
	public String getSourWareDesc() {
		return sourWareDesc;
	}
	public void setSourWareDesc(String sourWareDesc) {
		this.sourWareDesc = sourWareDesc;
	}
	public String getDestWareId() {
		return destWareId;
	}
	public void setDestWareId(String destWareId) {
		this.destWareId = destWareId;
	}
	public String getDestWareCode() {
		return destWareCode;
	}
	public void setDestWareCode(String destWareCode) {
		this.destWareCode = destWareCode;
	}
	public String getDestWareDesc() {
		return destWareDesc;
	}
	public void setDestWareDesc(String destWareDesc) {
		this.destWareDesc = destWareDesc;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgDesc() {
		return orgDesc;
	}
	public void setOrgDesc(String orgDesc) {
		this.orgDesc = orgDesc;
	}
	public String getBillDate() {
		return billDate;
	}
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
	public String getPostDestDate() {
		return postDestDate;
	}
	public void setPostDestDate(String postDestDate) {
		this.postDestDate = postDestDate;
	}
	public String getPostSourDate() {
		return postSourDate;
	}
	public void setPostSourDate(String postSourDate) {
		this.postSourDate = postSourDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getEntryUserId() {
		return entryUserId;
	}
	public void setEntryUserId(String entryUserId) {
		this.entryUserId = entryUserId;
	}
	public String getEntryUserDesc() {
		return entryUserDesc;
	}
	public void setEntryUserDesc(String entryUserDesc) {
		this.entryUserDesc = entryUserDesc;
	}
	public String getEntryDateTime() {
		return entryDateTime;
	}
	public void setEntryDateTime(String entryDateTime) {
		this.entryDateTime = entryDateTime;
	}
	public String getCheckUserId() {
		return checkUserId;
	}
	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}
	public String getCheckUserDesc() {
		return checkUserDesc;
	}
	public void setCheckUserDesc(String checkUserDesc) {
		this.checkUserDesc = checkUserDesc;
	}
	public String getSourPostUserId() {
		return sourPostUserId;
	}
	public void setSourPostUserId(String sourPostUserId) {
		this.sourPostUserId = sourPostUserId;
	}
	public String getSourPostUserDesc() {
		return sourPostUserDesc;
	}
	public void setSourPostUserDesc(String sourPostUserDesc) {
		this.sourPostUserDesc = sourPostUserDesc;
	}
	public String getDestPostUserId() {
		return destPostUserId;
	}
	public void setDestPostUserId(String destPostUserId) {
		this.destPostUserId = destPostUserId;
	}
	public String getDestPostUserDesc() {
		return destPostUserDesc;
	}
	public void setDestPostUserDesc(String destPostUserDesc) {
		this.destPostUserDesc = destPostUserDesc;
	}
	public List<EntItemVo> getTransferDetailVos() {
		return transferDetailVos;
	}
	public void setTransferDetailVos(List<EntItemVo> transferDetailVos) {
		this.transferDetailVos = transferDetailVos;
	}
	public String getSearch() {
		return search;
	}
	public void setSearch(String search) {
		this.search = search;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public String getQ() {
		return q;
	}
	public void setQ(String q) {
		this.q = q;
	}
	
	
}
