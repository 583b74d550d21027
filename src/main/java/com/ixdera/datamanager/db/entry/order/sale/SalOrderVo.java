/*
 * A mutable, serializable bean that holds header-level values together with two lists, and it
 * computes or checks nothing itself. Each instance field is reached through a plain getter and
 * setter, and field declarations are mixed in among the methods, which Java allows in any order.
 * Totals, discounts and quantities are stored independently, so keeping them consistent with each
 * other or with the detail list is up to the code that fills the object. Dates and times are kept
 * as raw Strings, so no format is enforced, and comparing them compares text.
 */
package com.ixdera.datamanager.db.entry.order.sale;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SalOrderVo implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay readable after compatible field additions; an
     * incompatible change, such as changing a field's type, makes older streams fail to read.
     */
    private static final long serialVersionUID = 1L;

    private String enterpriseCode;
    private String billNo;
    private String orgId;
    private String orgCode;
    private String orgDesc;
    private String nodeOrgId;
    private String nodeOrgCode;
    private String nodeOrgDesc;
    private String salUserId;
    private String salUserDesc;
    private String wareId;
    private String wareCode;
    private String wareDesc;
    private String consignee;      //收货人
    private String provinceCode;
    private String provinceDesc;
    private String cityCode;
    private String cityDesc;
    private String logisticsId;   //物流公司ID
    private String logisticsDesc;   //物流公司
    /**
     * Like the other BigDecimal amounts here it is null until set; adding it to a total without a
     * null check throws NullPointerException.
     */
    private BigDecimal logisticsFee;
    private String logisticsBillNo;   //物流单号
    /**
     * billQty is not recomputed from detailList; setting or changing the list leaves this value as
     * it was.
     */
    private BigDecimal billQty;     //单据数量
    private BigDecimal billAmt;     //单据金额
    private BigDecimal itemDiscountAmt; //商品折扣
    /**
     * totalAmt, actualAmt and billAmt are separate fields with no derivation between them. For
     * example, setting billAmt to 100 and discountAmt to 10 leaves actualAmt null until it is set.
     */
    private BigDecimal totalAmt;
    private BigDecimal actualAmt;
    private BigDecimal prePay;  //客户预付款


    /**
     * Held as BigDecimal, so fractional values are possible; isScore is a separate String flag and
     * is not tied to this value.
     */
    private BigDecimal score;   /**积分**/
    private String postscript; //附言

    /**
     * deliveryModeCode and deliveryMode are stored independently, so nothing here keeps the code
     * and its text in step.
     */
    private String deliveryModeCode;   /**交货方式代码 此列为送货，自提**/
    private String deliveryMode;   /**交货方式 此列为送货，自提**/
    private String deliveryAddress;   /**交货地址**/

    /**
     * Declared right before its accessors, away from the other fields; the other flag- and
     * status-like fields are also plain Strings with no fixed set of values, so compare them with
     * equals rather than ==.
     */
    private String cusType;
    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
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

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    /**
     * Declared between methods; like the other date fields it is an unparsed String that any text,
     * or null, can fill.
     */
    private String arrivalDate;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    private String billDate;
    /**
     * Held apart from discountAmt; setting one never changes the other.
     */
    private BigDecimal discount;      //单据折扣
    private BigDecimal discountAmt;   //折扣额
    private String payMethod;   //付款方式
    private String payDateTime;     //付款时间

    private String comptel;   //固定电话
    private String hometel;   //家庭电话
    private String mobile;   //手机号码
    private String email;   //邮箱
    private String address;   //地址
    private String weeks;   //收货时间
    /**
     * An extra BigDecimal amount with no link to billAmt in this class.
     */
    private BigDecimal billamt2;
    /**
     * A String, not a boolean, so any value is accepted and an unset value is null rather than
     * false.
     */
    private String isInvoice;
    private String invoiceTitle;

    private String isMemPur;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this order's details. It is null until setDetailList is called.
     */
    public List<SalOrderDetailVo> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too; a null argument is stored as is.
     */
    public void setDetailList(List<SalOrderDetailVo> detailList) {
        this.detailList = detailList;
    }

    /**
     * The entry, submit and modify user and time fields are plain values; no method here fills
     * them or checks their order.
     */
    private String entryUserId;   //录入人ID
    private String entryUserDesc;   //录入人
    private String entryDateTime;   //录入日期
    private String submitUserId;   //提交人ID
    private String submitDateTime;   //提交日期
    private String submitUserDesc;   //提交人

    /**
     * Any String is accepted; no transition between statuses is checked here.
     */
    private String status;
    private String remark;   //备注
    private String payStatus;   //付款状态

    /**
     * Declared after its accessors, which Java permits. When the order is serialized, the list and
     * each element are written too, so writing throws NotSerializableException if the list or any
     * element is not serializable.
     */
    private List<SalOrderDetailVo> detailList;   //SalOrderDetail


    private String reqTimeOfDelivery;
    private String printStatus;

    /**
     * A BigDecimal rather than a String, unlike the other id fields here, so it is compared
     * numerically through compareTo.
     */
    private BigDecimal addressId;   /**客户地址SEQ_NO**/

    private String prmSchemeCode;   /**优惠政策**/
    private String prmSubMode;   /**优惠手段**/
    private String isScore;   /**是否为积分订单**/
    private String modifyDateTime;   /**最后修改时间**/
    private String modifyUserId;   /**操作人id**/
    private String modifyUserDesc;   /**操作人名称**/
    private String refEnt;   /**参照入账企业**/
    private String refEntBillNo;   /**参照单号(授权单号)**/
    private String postCode;   /**收货人邮编**/
    private String areaCode;   /**区域ID**/
    private String areaDesc;   /**区域**/
    private String requireConsignDate;   /**要求发货日期**/
    private String invalidDateTime;   /**失效日期**/
    /**
     * conQty and ioQty here are nullable BigDecimals, while the fields of the same names in
     * PurOrderDetailVo are primitive doubles, so copying between the two needs explicit conversion
     * and a null check.
     */
    private BigDecimal conQty;
    private BigDecimal ioQty;

    /**
     * Serialized along with the order, under the same rule as detailList: each EntItemVo must be
     * serializable for writing to succeed.
     */
    private List<EntItemVo> itemList; //商品列表


    /**
     * A static accessor that returns the constant 1; it reads no instance state and is not one of
     * the instance field accessors.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the live list, not a copy; null until setItemList is called.
     */
    public List<EntItemVo> getItemList() {
        return itemList;
    }

    /**
     * Stores the caller's list reference without copying it, and accepts null.
     */
    public void setItemList(List<EntItemVo> itemList) {
        this.itemList = itemList;
    }

    public String getDeliveryModeCode() {
        return deliveryModeCode;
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

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getIsMemPur() {
        return isMemPur;
    }

    public void setIsMemPur(String isMemPur) {
        this.isMemPur = isMemPur;
    }

    public BigDecimal getPrePay() {
        return prePay;
    }

    public void setPrePay(BigDecimal prePay) {
        this.prePay = prePay;
    }

    public BigDecimal getBillQty() {
        return billQty;
    }

    public void setBillQty(BigDecimal billQty) {
        this.billQty = billQty;
    }

    public BigDecimal getBillAmt() {
        return billAmt;
    }

    /**
     * No check against the detail lines; a billAmt of 100 is kept even if the lines add up to
     * something else.
     */
    public void setBillAmt(BigDecimal billAmt) {
        this.billAmt = billAmt;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(BigDecimal discountAmt) {
        this.discountAmt = discountAmt;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    /**
     * BigDecimal.equals depends on scale, so a totalAmt of 5.0 is not equal to 5.00 while
     * compareTo returns 0; compare amounts with compareTo.
     */
    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public BigDecimal getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(BigDecimal actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayDateTime() {
        return payDateTime;
    }

    public void setPayDateTime(String payDateTime) {
        this.payDateTime = payDateTime;
    }

    public BigDecimal getScore() {
        return score;
    }

    /**
     * Stored as given, including null or negative values.
     */
    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getComptel() {
        return comptel;
    }

    public void setComptel(String comptel) {
        this.comptel = comptel;
    }

    public String getHometel() {
        return hometel;
    }

    public void setHometel(String hometel) {
        this.hometel = hometel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    /**
     * Returns the stored value, or null when it was never set.
     */
    public BigDecimal getBillamt2() {
        return billamt2;
    }

    public void setBillamt2(BigDecimal billamt2) {
        this.billamt2 = billamt2;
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

    public String getSubmitUserId() {
        return submitUserId;
    }

    public void setSubmitUserId(String submitUserId) {
        this.submitUserId = submitUserId;
    }

    public String getSubmitDateTime() {
        return submitDateTime;
    }

    public void setSubmitDateTime(String submitDateTime) {
        this.submitDateTime = submitDateTime;
    }

    public String getSubmitUserDesc() {
        return submitUserDesc;
    }

    public void setSubmitUserDesc(String submitUserDesc) {
        this.submitUserDesc = submitUserDesc;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getReqTimeOfDelivery() {
        return reqTimeOfDelivery;
    }

    public void setReqTimeOfDelivery(String reqTimeOfDelivery) {
        this.reqTimeOfDelivery = reqTimeOfDelivery;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getLogisticsDesc() {
        return logisticsDesc;
    }

    public void setLogisticsDesc(String logisticsDesc) {
        this.logisticsDesc = logisticsDesc;
    }

    public BigDecimal getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(BigDecimal logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public String getLogisticsBillNo() {
        return logisticsBillNo;
    }

    public void setLogisticsBillNo(String logisticsBillNo) {
        this.logisticsBillNo = logisticsBillNo;
    }

    public String getAreaCode() {
        return areaCode;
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

    public BigDecimal getAddressId() {
        return addressId;
    }

    /**
     * Stored as given; nothing here looks up or checks the matching address.
     */
    public void setAddressId(BigDecimal addressId) {
        this.addressId = addressId;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getRequireConsignDate() {
        return requireConsignDate;
    }

    public void setRequireConsignDate(String requireConsignDate) {
        this.requireConsignDate = requireConsignDate;
    }

    public String getInvalidDateTime() {
        return invalidDateTime;
    }

    public void setInvalidDateTime(String invalidDateTime) {
        this.invalidDateTime = invalidDateTime;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceDesc() {
        return provinceDesc;
    }

    public void setProvinceDesc(String provinceDesc) {
        this.provinceDesc = provinceDesc;
    }

    public String getCityCode() {
        return cityCode;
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

    public BigDecimal getItemDiscountAmt() {
        return itemDiscountAmt;
    }

    public void setItemDiscountAmt(BigDecimal itemDiscountAmt) {
        this.itemDiscountAmt = itemDiscountAmt;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPrmSchemeCode() {
        return prmSchemeCode;
    }

    public void setPrmSchemeCode(String prmSchemeCode) {
        this.prmSchemeCode = prmSchemeCode;
    }

    public String getPrmSubMode() {
        return prmSubMode;
    }

    public void setPrmSubMode(String prmSubMode) {
        this.prmSubMode = prmSubMode;
    }

    public String getIsScore() {
        return isScore;
    }

    public void setIsScore(String isScore) {
        this.isScore = isScore;
    }

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyUserDesc() {
        return modifyUserDesc;
    }

    public void setModifyUserDesc(String modifyUserDesc) {
        this.modifyUserDesc = modifyUserDesc;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    public String getRefEntBillNo() {
        return refEntBillNo;
    }

    public void setRefEntBillNo(String refEntBillNo) {
        this.refEntBillNo = refEntBillNo;
    }

    public String getSalUserId() {
        return salUserId;
    }

    public void setSalUserId(String salUserId) {
        this.salUserId = salUserId;
    }

    public String getSalUserDesc() {
        return salUserDesc;
    }

    public void setSalUserDesc(String salUserDesc) {
        this.salUserDesc = salUserDesc;
    }

    public BigDecimal getConQty() {
        return conQty;
    }

    /**
     * Accepts null, unlike the primitive double setter of the same name in PurOrderDetailVo.
     */
    public void setConQty(BigDecimal conQty) {
        this.conQty = conQty;
    }

    public BigDecimal getIoQty() {
        return ioQty;
    }

    /**
     * Last accessor of the class. There is no toString override, so printing an order shows only
     * the default class name and hash, not these values.
     */
    public void setIoQty(BigDecimal ioQty) {
        this.ioQty = ioQty;
    }
}
