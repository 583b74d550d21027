/*
 * Carries the header of a sale, sale return, purchase or purchase return bill: counterparty,
 * warehouse, delivery details, BigDecimal quantities and amounts, and two EntItemVo line lists.
 * Every amount is stored exactly as set and none is derived here. Nothing keeps ioAmt, disCount,
 * disCountAmt, totalAmt and actualAmt consistent with each other. status, phone and totalAmount
 * can only be read.
 */
package com.ixdera.datamanager.db.entry.sale;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 销售单、销售退货单、进货单、进货退货单的表头。零售用 detailList，采购用 invTransDetails
 */
public class InvSaleVo implements Serializable {
    /**
     * A fixed version id keeps serialized bills readable while field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String enterpriseCode;
    private String billNo;   //单据号
    private String refBillNo;   //参照单号
    private String billDate;   //单据日期
    private String arrivalDate;   //到货日期
    private String status;   //单据状态
    private String remark;   //备注
    /**
     * The warehouse id, code and name are separate fields. Setting one leaves the others
     * unchanged.
     */
    private String wareId;   //仓库
    private String wareCode;
    private String wareDesc;
    /**
     * The counterparty likewise keeps id, code and name apart; set all three when changing it.
     */
    private String nodeOrgId;   //客户或供应商
    private String nodeOrgCode;
    private String nodeOrgDesc;
    private String phone;   //客户电话
    /**
     * The delivery code and its display text are independent and must be set together.
     */
    private String deliveryModeCode;   //交货方式代码
    private String deliveryMode;   //交货方式
    private String deliveryAddress;   //交货地址
    private BigDecimal ioQty;   //数量
    private BigDecimal ioAmt;   //商品金额
    private BigDecimal disCount;   //折扣率，100 为不打折
    /**
     * Stored independently of ioAmt and disCount; this class computes no discount. To test for "no
     * discount", compare disCount with compareTo. new BigDecimal("100").equals(new
     * BigDecimal("100.00")) is false, because equals also compares scale.
     */
    private BigDecimal disCountAmt;   //折扣额
    private BigDecimal totalAmt;   //应收/应付
    private BigDecimal actualAmt;   //实收/实付
    /**
     * Unlike the other amounts, this is text with a getter only; parse it before any arithmetic.
     */
    private String totalAmount;   //累计欠款
    /**
     * These are two separate lists. Setting one leaves the other untouched, and each getter
     * returns the stored list itself, not a copy.
     */
    private List<EntItemVo> detailList;   //零售明细
    private List<EntItemVo> invTransDetails;   //采购明细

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

    public String getRefBillNo() {
        return refBillNo;
    }

    public void setRefBillNo(String refBillNo) {
        this.refBillNo = refBillNo;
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

    public String getPhone() {
        return phone;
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

    /**
     * BigDecimal is immutable, so returning the stored object lets no caller change this bill's
     * quantity through it.
     */
    public BigDecimal getIoQty() {
        return ioQty;
    }

    public void setIoQty(BigDecimal ioQty) {
        this.ioQty = ioQty;
    }

    public BigDecimal getIoAmt() {
        return ioAmt;
    }

    public void setIoAmt(BigDecimal ioAmt) {
        this.ioAmt = ioAmt;
    }

    public BigDecimal getDisCount() {
        return disCount;
    }

    public void setDisCount(BigDecimal disCount) {
        this.disCount = disCount;
    }

    public BigDecimal getDisCountAmt() {
        return disCountAmt;
    }

    public void setDisCountAmt(BigDecimal disCountAmt) {
        this.disCountAmt = disCountAmt;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public BigDecimal getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(BigDecimal actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<EntItemVo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<EntItemVo> detailList) {
        this.detailList = detailList;
    }

    public List<EntItemVo> getInvTransDetails() {
        return invTransDetails;
    }

    public void setInvTransDetails(List<EntItemVo> invTransDetails) {
        this.invTransDetails = invTransDetails;
    }
}
