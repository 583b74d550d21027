/*
 * Carries the position recorded for a requisition bill: enterprise, referenced enterprise, bill
 * number, coordinates, address and device id. The first four fields have getters, while longitude,
 * address and device id can only be set.
 */
package com.ixdera.datamanager.db.entry;

/**
 * 要货单执行时的定位信息，经 EventBus 交给 OrderLocService 上传
 */
public class EntBillLocationVo {
    private String enterpriseCode;
    private String refEnt;   //参照企业
    private String purOrderBillNo;   //要货单号
    /**
     * Coordinates are kept as strings, so whatever decimal text is set is passed on unchanged,
     * with no range or format check.
     */
    private String latitude;   //纬度
    private String longitude;   //经度
    private String address;
    private String deviceId;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    public String getPurOrderBillNo() {
        return purOrderBillNo;
    }

    public void setPurOrderBillNo(String purOrderBillNo) {
        this.purOrderBillNo = purOrderBillNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
