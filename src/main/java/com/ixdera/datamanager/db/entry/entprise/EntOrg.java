/*
 * Holds one outlet's record as a plain mutable bean. It carries identity codes, links to related
 * organisations, contact and bank details, warehouse and inventory settings, storefront display
 * data, location, account fields and document images, plus a list of child records of the same
 * type for building trees. Every getter returns its field as stored and every setter assigns its
 * argument as given, with no validation, defaulting, copying or conversion, so callers own both
 * the meaning and the consistency of each value. Unset object fields read as null and the child
 * flag reads as false. The class overrides neither equals nor hashCode, so two instances are equal
 * only when they are the same object, and a HashSet of them removes duplicates by reference only.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 城乡网点(端网点,村网点,乡网点)
 *
 */
public class EntOrg implements Serializable {

    /**
     * Fixed at 1 so that Java serialization keeps accepting stored instances after compatible
     * field changes. Changing this number makes previously serialized data fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Ids and codes in this class are Strings, so they must be compared with equals rather than
     * ==. Nothing assigns a default, so null is a possible value for every one of them.
     */
    private String orgId;
    private String memCode;
    private String memName;
    private String enterpriseCode;
    private String orgCode;
    private String orgDesc;
    private String orgLongDesc;
    private String orgType;
    private String simpleCode;
    /**
     * The parent id, code and description are three independent copies. Setting one leaves the
     * other two unchanged, so a caller that moves a record under a new parent has to set all three
     * to keep them in step.
     */
    private String parentOrgId;
    private String parentOrgCode;
    private String parentOrgDesc;
    /**
     * This triple and the two that follow use the same id, code and description pattern as the
     * parent fields. Each links to another organisation, and nothing in this class keeps the three
     * values of a triple consistent with each other.
     */
    private String conOrgId;
    private String conOrgCode;
    private String conOrgDesc;
    private String balOrgId;
    private String balOrgCode;
    private String balOrgDesc;
    private String mngOrgId;
    private String mngOrgCode;
    private String mngOrgDesc;
    private String areaCode;
    private String address;
    private String ceo;
    private String legalPerson;
    private String postCode;
    private String taxRegisterNo;
    private String bankName;
    private String bankAccountNo;
    private String linkPerson;
    private String telephone;
    private String email;
    private String taxDetail;
    private String contacts;

    private String onShopDesc;/**网点简单描述*/
    private String onShopLongDesc;/**网点长描述*/
    /**
     * Opening and closing times are plain Strings, so no parsing or ordering check happens here.
     * An end time earlier than the start time is stored exactly as given.
     */
    private String startTime;/**开门时间*/
    private String endTime;/**关门时间*/
    /**
     * The three prices and minutes are boxed Long, so each can be null. Unboxing a null one into
     * long arithmetic, as in long p = getPrice1(), throws NullPointerException.
     */
    private Long price1;
    private Long price2;
    private Long price3;
    private Long minutes;
    private String smsAlert;
    private String welcomes;
    private String wxShopConfig;
    private String goodsFirst;
    /**
     * The is-prefixed flags from here on are Strings, not booleans, so they can hold any text or
     * null, and checks must compare against the exact stored value. Because their accessors are
     * named getIsWare, setIsWare and similar, their bean property names keep the prefix, for
     * example isWare. The boolean hasChildren pair further down is different, as its prefix is
     * dropped.
     */
    private String isWare;
    private String defaultWareId;
    private String defaultWareCode;
    private String defaultWaredEsc;
    private String defaultRetWareId;
    private String defaultRetWareCode;
    private String defaultRetWareDesc;
    private String isShipInv;
    private String isReturnInv;
    private String isClosed;
    private String isItem;
    private String isEnabled;
    private String isDeleted;
    private String currencyCode;
    /**
     * The inventory limit and alert percentage are BigDecimal, so comparisons should use
     * compareTo. The equals method also compares scale, so 5.0 and 5.00 are not equal under it.
     */
    private BigDecimal invLimitAmt;
    private String invLimitMethod;
    private BigDecimal invAlertPercent;
    private BigDecimal workArea;
    private String customerType;
    /**
     * The founding date, league date and sale time are Strings in whatever format the caller
     * supplies. Nothing here parses or checks them.
     */
    private String foundDate;
    private String leagueDate;
    private Long posCount;
    private String saleTime;
    /**
     * Unlike the other ids, this one is a BigDecimal. Copying it to or from the String id fields
     * needs an explicit conversion, and matching two values should use compareTo.
     */
    private BigDecimal purEmployeeId;
    private String purEmployeeCode;
    private String purEmployeeDesc;
    private String billHeadDesc;
    private String paymentCode;
    private String vendorType;
    private String remark;
    /**
     * The entry and modify audit fields are not filled automatically. They stay null unless a
     * caller sets them, and their timestamps are Strings whose format is set by the caller.
     */
    private String entryDateTime;
    private String entryUserId;
    private String entryUserDesc;
    private String modifyDateTime;
    private String modifyUserId;
    private String modifyUserDesc;
    private String invoiceType;
    private String syncStatus;
    private String qq;
    private String weiXin;
    private String mobilePhones;
    private BigDecimal reference;
    //微信小程序
    private BigDecimal score;/*评分 格式: 1.1*/
    //关联字段
    private String refEnt;
    /**
     * Stored as plain text next to refEnt, with no check that the referenced organisation exists.
     */
    private String refOrgId;
    private String laiWang;
    private String fax;
    private String isInnerOrg;
    //账号信息表
    private String userId;
    /**
     * The account code, description and status are independent of storeStatus and isEnabled.
     * Setting any one of these fields changes no other.
     */
    private String userCode;
    private String userDesc;
    private String status;
    //网点展示
    private String onShopUrl;
    /**
     * The storefront URL and logo are stored as given, with no URL validation.
     */
    private String onShopLogo;
    //线路
    private String state;/*-1 非投递线路   0投递线路   1投递网点==0*/
    //线路 网点展示appointment/list
    private String provinceCode;/*省编码*/
    private String provinceDesc;/*省描述*/
    private String cityCode;/*城市编码*/
    private String cityDesc;/*城市描述*/
    private String areaDesc;/*地区或县*/
    private String cardRuleCode;/*命名规则*/
    private String cardRuleDesc;/*命名规则 描述*/
    //网点展示appointment list
    private String imageUrl1;/*图片1*/
    /**
     * The four images use fixed slots rather than a list. An empty slot is null, so each getter's
     * result needs its own null check before use.
     */
    private String imageUrl2;/*图片2*/
    private String imageUrl3;/*图片3*/
    private String imageUrl4;/*图片4*/
    /**
     * Longitude and latitude are text. Double.parseDouble converts them, so "113.26" becomes
     * 113.26, a non-numeric value throws NumberFormatException and a null one throws
     * NullPointerException.
     */
    private String longitude;/*经度*/
    private String latitude;/*纬度*/
    /**
     * Kept as a String, so any leading zeros in the number are preserved.
     */
    private String idCardNo;/*身份证号码*/
    /**
     * Because this is a String, the status values must be compared as text, for example
     * "1".equals(getStoreStatus()), not as numbers.
     */
    private String storeStatus;/*门店状态:1：营业 0：暂停营业*/
    /*营业执照正反面*/
    private String licenseImgUrl1;/*-条件新增 营业执照 1*/
    /**
     * The two license slots and the two ID-card slots are each set independently. A record can
     * hold one side without the other, so callers that require both must check both.
     */
    private String licenseImgUrl2;/*-条件新增 营业执照 2*/
    /*身份证正反面*/
    private String idCardImgUrl1;/*-条件新增 身份证件时1><2*/
    private String idCardImgUrl2;/*-条件新增 身份证件时1><2*/
    /**
     * Boxed Integer, so it is null until set and unboxing it then throws NullPointerException.
     * Under the percentage encoding, a rate of 20 applied to 500 gives 500 * 20 / 100 = 100.
     * Multiply before dividing, because in int arithmetic 20 / 100 is already 0.
     */
    private Integer brokerage;/*提成:百分比(20%=20)*/
    /**
     * Stored apart from bankName and bankAccountNo, with no check that the three values belong
     * together.
     */
    private String bankAccountName; /*开户姓名*/

    //树结构
    public boolean isHasChildren;
    /**
     * Forms the tree: each child is another EntOrg that can carry its own children, and the list
     * is null until set. Serializing a record also serializes the whole subtree below it, and the
     * list implementation must itself be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<EntOrg> children;

    /**
     * Returns the raw String. Comparisons with the documented codes must use text, for example
     * "-1".equals(getState()).
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Bean introspection reads this pair as the property hasChildren, whatever the field is
     * called.
     */
    public boolean isHasChildren() {
        return isHasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        isHasChildren = hasChildren;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this record's tree
     * directly. The result may be null, so check it before iterating.
     */
    public List<EntOrg> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     * It updates neither isHasChildren nor the parent fields of the children.
     */
    public void setChildren(List<EntOrg> children) {
        this.children = children;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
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

    public String getOrgLongDesc() {
        return orgLongDesc;
    }

    public void setOrgLongDesc(String orgLongDesc) {
        this.orgLongDesc = orgLongDesc;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public String getParentOrgDesc() {
        return parentOrgDesc;
    }

    public void setParentOrgDesc(String parentOrgDesc) {
        this.parentOrgDesc = parentOrgDesc;
    }

    public String getConOrgId() {
        return conOrgId;
    }

    public void setConOrgId(String conOrgId) {
        this.conOrgId = conOrgId;
    }

    public String getConOrgCode() {
        return conOrgCode;
    }

    public void setConOrgCode(String conOrgCode) {
        this.conOrgCode = conOrgCode;
    }

    public String getConOrgDesc() {
        return conOrgDesc;
    }

    public void setConOrgDesc(String conOrgDesc) {
        this.conOrgDesc = conOrgDesc;
    }

    public String getBalOrgId() {
        return balOrgId;
    }

    public void setBalOrgId(String balOrgId) {
        this.balOrgId = balOrgId;
    }

    public String getBalOrgCode() {
        return balOrgCode;
    }

    public void setBalOrgCode(String balOrgCode) {
        this.balOrgCode = balOrgCode;
    }

    public String getBalOrgDesc() {
        return balOrgDesc;
    }

    public void setBalOrgDesc(String balOrgDesc) {
        this.balOrgDesc = balOrgDesc;
    }

    public String getMngOrgId() {
        return mngOrgId;
    }

    public void setMngOrgId(String mngOrgId) {
        this.mngOrgId = mngOrgId;
    }

    public String getMngOrgCode() {
        return mngOrgCode;
    }

    public void setMngOrgCode(String mngOrgCode) {
        this.mngOrgCode = mngOrgCode;
    }

    public String getMngOrgDesc() {
        return mngOrgDesc;
    }

    public void setMngOrgDesc(String mngOrgDesc) {
        this.mngOrgDesc = mngOrgDesc;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCeo() {
        return ceo;
    }

    public void setCeo(String ceo) {
        this.ceo = ceo;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getTaxRegisterNo() {
        return taxRegisterNo;
    }

    public void setTaxRegisterNo(String taxRegisterNo) {
        this.taxRegisterNo = taxRegisterNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaxDetail() {
        return taxDetail;
    }

    public void setTaxDetail(String taxDetail) {
        this.taxDetail = taxDetail;
    }

    public String getGoodsFirst() {
        return goodsFirst;
    }

    public void setGoodsFirst(String goodsFirst) {
        this.goodsFirst = goodsFirst;
    }

    public String getIsWare() {
        return isWare;
    }

    public void setIsWare(String isWare) {
        this.isWare = isWare;
    }

    public String getDefaultWareId() {
        return defaultWareId;
    }

    public void setDefaultWareId(String defaultWareId) {
        this.defaultWareId = defaultWareId;
    }

    public String getDefaultWareCode() {
        return defaultWareCode;
    }

    public void setDefaultWareCode(String defaultWareCode) {
        this.defaultWareCode = defaultWareCode;
    }

    /**
     * The accessor names follow the field's spelling exactly, so code that binds by property name
     * has to use defaultWaredEsc as written.
     */
    public String getDefaultWaredEsc() {
        return defaultWaredEsc;
    }

    public void setDefaultWaredEsc(String defaultWaredEsc) {
        this.defaultWaredEsc = defaultWaredEsc;
    }

    public String getDefaultRetWareId() {
        return defaultRetWareId;
    }

    public void setDefaultRetWareId(String defaultRetWareId) {
        this.defaultRetWareId = defaultRetWareId;
    }

    public String getDefaultRetWareCode() {
        return defaultRetWareCode;
    }

    public void setDefaultRetWareCode(String defaultRetWareCode) {
        this.defaultRetWareCode = defaultRetWareCode;
    }

    public String getDefaultRetWareDesc() {
        return defaultRetWareDesc;
    }

    public void setDefaultRetWareDesc(String defaultRetWareDesc) {
        this.defaultRetWareDesc = defaultRetWareDesc;
    }

    public String getIsShipInv() {
        return isShipInv;
    }

    public void setIsShipInv(String isShipInv) {
        this.isShipInv = isShipInv;
    }

    public String getIsReturnInv() {
        return isReturnInv;
    }

    public void setIsReturnInv(String isReturnInv) {
        this.isReturnInv = isReturnInv;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public String getIsItem() {
        return isItem;
    }

    public void setIsItem(String isItem) {
        this.isItem = isItem;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * BigDecimal is immutable, so returning the stored instance does not let a caller change this
     * record's value. Replacing the value still needs the setter.
     */
    public BigDecimal getInvLimitAmt() {
        return invLimitAmt;
    }

    public void setInvLimitAmt(BigDecimal invLimitAmt) {
        this.invLimitAmt = invLimitAmt;
    }

    public String getInvLimitMethod() {
        return invLimitMethod;
    }

    public void setInvLimitMethod(String invLimitMethod) {
        this.invLimitMethod = invLimitMethod;
    }

    public BigDecimal getInvAlertPercent() {
        return invAlertPercent;
    }

    public void setInvAlertPercent(BigDecimal invAlertPercent) {
        this.invAlertPercent = invAlertPercent;
    }

    public BigDecimal getWorkArea() {
        return workArea;
    }

    public void setWorkArea(BigDecimal workArea) {
        this.workArea = workArea;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getFoundDate() {
        return foundDate;
    }

    public void setFoundDate(String foundDate) {
        this.foundDate = foundDate;
    }

    public String getLeagueDate() {
        return leagueDate;
    }

    public void setLeagueDate(String leagueDate) {
        this.leagueDate = leagueDate;
    }

    /**
     * Nullable like the other boxed counters. Unboxing it into a long before it has been set
     * throws NullPointerException.
     */
    public Long getPosCount() {
        return posCount;
    }

    public void setPosCount(Long posCount) {
        this.posCount = posCount;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public BigDecimal getPurEmployeeId() {
        return purEmployeeId;
    }

    public void setPurEmployeeId(BigDecimal purEmployeeId) {
        this.purEmployeeId = purEmployeeId;
    }

    public String getPurEmployeeCode() {
        return purEmployeeCode;
    }

    public void setPurEmployeeCode(String purEmployeeCode) {
        this.purEmployeeCode = purEmployeeCode;
    }

    public String getPurEmployeeDesc() {
        return purEmployeeDesc;
    }

    public void setPurEmployeeDesc(String purEmployeeDesc) {
        this.purEmployeeDesc = purEmployeeDesc;
    }

    public String getBillHeadDesc() {
        return billHeadDesc;
    }

    public void setBillHeadDesc(String billHeadDesc) {
        this.billHeadDesc = billHeadDesc;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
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

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    public String getMobilePhones() {
        return mobilePhones;
    }

    public void setMobilePhones(String mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public BigDecimal getReference() {
        return reference;
    }

    public void setReference(BigDecimal reference) {
        this.reference = reference;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getLaiWang() {
        return laiWang;
    }

    public void setLaiWang(String laiWang) {
        this.laiWang = laiWang;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getIsInnerOrg() {
        return isInnerOrg;
    }

    public void setIsInnerOrg(String isInnerOrg) {
        this.isInnerOrg = isInnerOrg;
    }

    public String getRefEnt() {
        return refEnt;
    }

    public void setRefEnt(String refEnt) {
        this.refEnt = refEnt;
    }

    public String getRefOrgId() {
        return refOrgId;
    }

    public void setRefOrgId(String refOrgId) {
        this.refOrgId = refOrgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getOnShopUrl() {
        return onShopUrl;
    }

    public void setOnShopUrl(String onShopUrl) {
        this.onShopUrl = onShopUrl;
    }

    public String getOnShopLogo() {
        return onShopLogo;
    }

    public void setOnShopLogo(String onShopLogo) {
        this.onShopLogo = onShopLogo;
    }

    public String getOnShopDesc() {
        return onShopDesc;
    }

    public void setOnShopDesc(String onShopDesc) {
        this.onShopDesc = onShopDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getPrice1() {
        return price1;
    }

    public void setPrice1(Long price1) {
        this.price1 = price1;
    }

    public Long getPrice2() {
        return price2;
    }

    public void setPrice2(Long price2) {
        this.price2 = price2;
    }

    public Long getPrice3() {
        return price3;
    }

    public void setPrice3(Long price3) {
        this.price3 = price3;
    }

    public Long getMinutes() {
        return minutes;
    }

    public void setMinutes(Long minutes) {
        this.minutes = minutes;
    }

    public String getSmsAlert() {
        return smsAlert;
    }

    public void setSmsAlert(String smsAlert) {
        this.smsAlert = smsAlert;
    }

    public String getOnShopLongDesc() {
        return onShopLongDesc;
    }

    public void setOnShopLongDesc(String onShopLongDesc) {
        this.onShopLongDesc = onShopLongDesc;
    }

    public String getWelcomes() {
        return welcomes;
    }

    public void setWelcomes(String welcomes) {
        this.welcomes = welcomes;
    }

    public String getWxShopConfig() {
        return wxShopConfig;
    }

    public void setWxShopConfig(String wxShopConfig) {
        this.wxShopConfig = wxShopConfig;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getCardRuleCode() {
        return cardRuleCode;
    }

    public void setCardRuleCode(String cardRuleCode) {
        this.cardRuleCode = cardRuleCode;
    }

    public String getCardRuleDesc() {
        return cardRuleDesc;
    }

    public void setCardRuleDesc(String cardRuleDesc) {
        this.cardRuleDesc = cardRuleDesc;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public void setImageUrl3(String imageUrl3) {
        this.imageUrl3 = imageUrl3;
    }

    public String getImageUrl4() {
        return imageUrl4;
    }

    public void setImageUrl4(String imageUrl4) {
        this.imageUrl4 = imageUrl4;
    }

    /**
     * The score keeps its scale. new BigDecimal("1.1").equals(new BigDecimal("1.10")) is false,
     * while compareTo returns 0, so ranking or matching scores should use compareTo.
     */
    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public String getMemCode() {
        return memCode;
    }

    public void setMemCode(String memCode) {
        this.memCode = memCode;
    }

    public String getMemName() {
        return memName;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    /**
     * Returns the text exactly as stored, with no trimming or range check, so callers that need a
     * number must parse and validate it themselves.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getLicenseImgUrl1() {
        return licenseImgUrl1;
    }

    public void setLicenseImgUrl1(String licenseImgUrl1) {
        this.licenseImgUrl1 = licenseImgUrl1;
    }

    public String getLicenseImgUrl2() {
        return licenseImgUrl2;
    }

    public void setLicenseImgUrl2(String licenseImgUrl2) {
        this.licenseImgUrl2 = licenseImgUrl2;
    }

    public String getIdCardImgUrl1() {
        return idCardImgUrl1;
    }

    public void setIdCardImgUrl1(String idCardImgUrl1) {
        this.idCardImgUrl1 = idCardImgUrl1;
    }

    public String getIdCardImgUrl2() {
        return idCardImgUrl2;
    }

    public void setIdCardImgUrl2(String idCardImgUrl2) {
        this.idCardImgUrl2 = idCardImgUrl2;
    }

    /**
     * May return null. A caller computing a share must handle that case before unboxing, and
     * should treat the value as a whole-number percentage rather than a fraction.
     */
    public Integer getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(Integer brokerage) {
        this.brokerage = brokerage;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }
}
