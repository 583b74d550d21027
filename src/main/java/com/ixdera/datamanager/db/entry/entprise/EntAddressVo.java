/*
 * Holds an enterprise delivery address: receiver, phone, province, city, county, street detail and
 * a default flag. Plain getters and setters move each value in and out with no checks. No field is
 * derived from another, so each must be set on its own.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;

/**
 * 企业收货地址
 */
public class EntAddressVo implements Serializable {
    /**
     * A fixed version id keeps stored addresses readable while field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifies this address. It stays null until set, because nothing here generates one.
     */
    private String deliveryAddressId;
    private String linkPerson;   //收货人
    private String mobile;
    private String province;
    private String city;
    private String county;   //区县
    private String detailAddress;   //详细地址
    private String isDefault;   //默认地址 Y/N

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public String getLinkPerson() {
        return linkPerson;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Stores any string. Nothing here limits it to the two flag values or clears the default flag
     * on other addresses.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setLinkPerson(String linkPerson) {
        this.linkPerson = linkPerson;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
