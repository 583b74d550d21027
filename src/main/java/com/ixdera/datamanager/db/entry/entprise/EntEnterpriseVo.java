/*
 * Holds a company's basic profile (code, name, contact person, registration mobile, region,
 * address, postcode and creator id) as a serializable value object. No constructor is declared, so
 * only the implicit no-argument one exists and each field starts as null until its setter is
 * called. Every accessor reads or writes its field directly, without checks.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;

/**
 * 企业信息，已排除不需要的字段，如创建时间
 */
public class EntEnterpriseVo implements Serializable {
	/**
	 * Fixing the id at 1L means Java does not compute one from the class shape, so adding or
	 * removing fields does not change the id by itself.
	 */
	private static final long serialVersionUID = 1L;
	private String enterpriseCode;// 公司编码
	private String enterpriseDesc;// 公司名称
	private String linkPerson;// 联系人
	private String registerUseMobile;// 平台注册的手机号码
	private String province;// 所在省
	private String city;// 所在城市
	private String district;// 所在县
	private String address;// 地址
	/**
	 * Stored as given; nothing in this class links it to the registration mobile number or checks
	 * it against any user.
	 */
	private String plaUserId;// 门户创建该企业的人员id
	/**
	 * Kept as a string, so any leading zeros are preserved and no format is checked.
	 */
	private String postCode;

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getLinkPerson() {
		return linkPerson;
	}

	public void setLinkPerson(String linkPerson) {
		this.linkPerson = linkPerson;
	}

	public String getPlaUserId() {
		return plaUserId;
	}

	public void setPlaUserId(String plaUserId) {
		this.plaUserId = plaUserId;
	}

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public String getEnterpriseDesc() {
		return enterpriseDesc;
	}

	public void setEnterpriseDesc(String enterpriseDesc) {
		this.enterpriseDesc = enterpriseDesc;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getRegisterUseMobile() {
		return registerUseMobile;
	}

	public void setRegisterUseMobile(String registerUseMobile) {
		this.registerUseMobile = registerUseMobile;
	}

}
