/*
 * Holds the contact data of one organisation, with its type code marking it as a customer, a
 * supplier or either. There is no no-argument constructor, so every instance is built through one
 * of the two positional constructors. Two getter and setter pairs, one spelled Telephone and one
 * Teltphone, read and write the same telephone field, so a value set through one is returned by
 * the other.
 */
package com.ixdera.datamanager.db.entry.entprise;

// 组织机构，包括全部，顾客和供应商
public class EntCustomer {
	// 类型，是顾客还是供应商，OBTAIN--顾客;SUPPLY--供应商，OHTER全部组织
	private String orgType;
	private String telephone;// 电话
	private String orgDesc;// 组织概述
	private String linkPersion;// 联系人
	private String address;// 地址
	private String orgCode;// 组织编码
	private String enterpriseCode;// 企业编码
	private String orgId;// 组织id

	/**
	 * Argument order is telephone, contact person, address, then description; this is the only
	 * constructor that sets orgDesc.
	 */
	public EntCustomer(String orgType, String telephone, String linkPersion,
			String address, String orgDesc, String orgCode,
			String enterpriseCode, String orgId) {
		super();
		this.orgType = orgType;
		this.telephone = telephone;
		this.linkPersion = linkPersion;
		this.address = address;
		this.orgDesc = orgDesc;
		this.orgCode = orgCode;
		this.enterpriseCode = enterpriseCode;
		this.orgId = orgId;
	}

	/**
	 * Leaves orgDesc null. Here address comes before the contact person, the reverse of the other
	 * constructor; since both are Strings, passing them in the other constructor's order compiles
	 * but swaps the two values.
	 */
	public EntCustomer(String orgType, String teltphone, String address,
			String linkPersion, String orgCode, String enterpriseCode,
			String orgId) {
		super();
		this.orgType = orgType;
		this.telephone = teltphone;
		this.address = address;
		this.linkPersion = linkPersion;
		this.orgCode = orgCode;
		this.enterpriseCode = enterpriseCode;
		this.orgId = orgId;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * Reads the orgDesc field even though the method spells it with a lowercase d.
	 */
	public String getOrgdesc() {
		return orgDesc;
	}

	public void setOrgdesc(String orgdesc) {
		this.orgDesc = orgdesc;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	/**
	 * Returns the same telephone field as getTelephone.
	 */
	public String getTeltphone() {
		return telephone;
	}

	/**
	 * Overwrites the same field that setTelephone writes.
	 */
	public void setTeltphone(String teltphone) {
		this.telephone = teltphone;
	}

	public String getLinkPersion() {
		return linkPersion;
	}

	public void setLinkPersion(String linkPersion) {
		this.linkPersion = linkPersion;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
