/*
 * Describes a distributor: contact, an address split into province, city and area (each as a code
 * and a name), and a status flag. The codes have setters only, while the names have both getters
 * and setters. distributorId has no accessor at all, so only reflection can set or read it.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;

/**
 * 经销商
 */
public class EntDistributorVo implements Serializable {
    /**
     * A fixed version id keeps serialized distributors readable while field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String distributorId;   //编辑时原样带回
    private String enterpriseCode;
    private String distributorDesc;   //经销商名称
    private String linkPerson;   //联系人
    private String telephone;
    private String provinceCode;
    private String provinceDesc;
    private String cityCode;
    private String cityDesc;
    private String areaCode;
    private String areaDesc;
    private String detailedAddress;   //详细地址
    private String status;   //Y 启用 / N 停用

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getDistributorDesc() {
        return distributorDesc;
    }

    public void setDistributorDesc(String distributorDesc) {
        this.distributorDesc = distributorDesc;
    }

    public String getLinkPerson() {
        return linkPerson;
    }

    public void setLinkPerson(String linkPerson) {
        this.linkPerson = linkPerson;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Setting a code does not update the matching name. Set code and name together at each level,
     * so the name read back matches the code sent.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceDesc() {
        return provinceDesc;
    }

    public void setProvinceDesc(String provinceDesc) {
        this.provinceDesc = provinceDesc;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any string; the two status values are not checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
