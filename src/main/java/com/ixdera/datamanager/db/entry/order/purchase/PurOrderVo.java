/*
 * Holds a requisition or purchase order: header fields, BigDecimal quantities and amounts, and two
 * line lists. itemList holds EntItemVo objects and detailList holds PurOrderDetailVo lines. The
 * setters store both lists as given. Nothing here turns one list into the other or keeps the
 * totals in step with either.
 */
package com.ixdera.datamanager.db.entry.order.purchase;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 要货单 / 采购订单。itemList 为界面上的商品，提交前转成 detailList
 */
public class PurOrderVo implements Serializable {
    /**
     * A fixed version id keeps serialized orders readable while field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String enterpriseCode;
    private String billNo;   //单据号
    private String billDate;   //单据日期
    private String arrivalDate;   //到货日期
    private String status;   //单据状态
    private String remark;   //备注
    private String nodeOrgId;   //供应商
    private String nodeOrgCode;
    private String nodeOrgDesc;
    private String refEnt;   //参照企业
    /**
     * Customer type and the distributor fields have getters but no setters, so this class only
     * reads them back.
     */
    private String cusType;   //客户类型
    private String distributor;   //经销商
    private String distributorDesc;
    /**
     * The delivery mode's code and display text are set separately; changing one leaves the other
     * as it was.
     */
    private String deliveryModeCode;   //交货方式代码
    private String deliveryMode;   //交货方式：送货、自提
    private String deliveryAddress;   //交货地址
    /**
     * BigDecimal keeps decimal amounts exact, unlike double, but its equals also compares scale.
     * 1.0 and 1.00 are not equal, so compare values with compareTo. All five totals start null, so
     * check before doing arithmetic.
     */
    private BigDecimal billQty;   //单据数量
    private BigDecimal conQty;   //确认数量
    private BigDecimal billAmt;   //单据金额
    private BigDecimal totalAmt;
    private BigDecimal actualAmt;
    /**
     * Held as one string, so any set of order numbers travels as a single piece of text.
     */
    private String cusSalOrders;   //合并的客户订单号
    private List<EntItemVo> itemList;   //商品列表
    private List<PurOrderDetailVo> detailList;   //单据明细

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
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

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public String getNodeOrgCode() {
        return nodeOrgCode;
    }

    public void setNodeOrgCode(String nodeOrgCode) {
        this.nodeOrgCode = nodeOrgCode;
    }

    public String getNodeOrgDesc() {
        return nodeOrgDesc;
    }

    public void setNodeOrgDesc(String nodeOrgDesc) {
        this.nodeOrgDesc = nodeOrgDesc;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    public String getCusType() {
        return cusType;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getDistributorDesc() {
        return distributorDesc;
    }

    public void setDeliveryModeCode(String deliveryModeCode) {
        this.deliveryModeCode = deliveryModeCode;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public BigDecimal getBillQty() {
        return billQty;
    }

    /**
     * Stores the quantity as given; it is not summed from itemList or detailList.
     */
    public void setBillQty(BigDecimal billQty) {
        this.billQty = billQty;
    }

    public BigDecimal getConQty() {
        return conQty;
    }

    /**
     * billAmt can be set but has no getter here.
     */
    public void setBillAmt(BigDecimal billAmt) {
        this.billAmt = billAmt;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setActualAmt(BigDecimal actualAmt) {
        this.actualAmt = actualAmt;
    }

    public void setCusSalOrders(String cusSalOrders) {
        this.cusSalOrders = cusSalOrders;
    }

    /**
     * Returns the stored list itself, so edits through it change this order's items.
     */
    public List<EntItemVo> getItemList() {
        return itemList;
    }

    public void setItemList(List<EntItemVo> itemList) {
        this.itemList = itemList;
    }

    /**
     * detailList is likewise returned without copying.
     */
    public List<PurOrderDetailVo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PurOrderDetailVo> detailList) {
        this.detailList = detailList;
    }
}
