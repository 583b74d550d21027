/*
 * Holds one user record as plain String fields, each with a getter and setter, covering identity,
 * contact, account flags, display settings, audit fields, a token and linked account identifiers.
 * Nothing is derived or validated: each setter stores the given reference and each getter returns
 * it, null until set. Unlike the two entry classes above it, this class does not implement
 * Serializable.
 */
package com.ixdera.datamanager.db.entry;

/**
 * Because the class is not Serializable, Java serialization of a SysUser throws
 * NotSerializableException. The same happens for any Serializable object that holds one in a
 * non-transient field.
 */
public class SysUser {
    /**
     * The token and passWord fields are ordinary String properties, returned verbatim by their
     * getters; nothing here masks or clears them.
     */
    private String token;
    private String color;
    private String email;
    private String entryDateTime;
    private String headImgurl;
    /**
     * Flags such as isdeleted, isEnabled, isIpLimited and isMacLimited are Strings rather than
     * booleans, so any check must compare text, and a null flag is distinct from every stored
     * value.
     */
    private String isdeleted;
    private String isEnabled;
    private String isIpLimited;
    private String isMacLimited;
    private String languageCode;
    private String mobile;
    /**
     * Date-time fields are stored as text with no format imposed, so ordering or comparing them
     * depends on the format the caller chooses.
     */
    private String modifyDateTime;
    private String modifyUserDesc;
    private String modifyUserId;
    private String passWord;
    private String position;
    /**
     * Held as text, and this class accepts any String. A caller using it as a page size must parse
     * it and handle null or non-numeric input.
     */
    private String rowPerpage;
    private String style;
    private String syncStatus;
    private String sysUserCode;
    private String sysUserDesc;
    private String sysUserId;
    private String usertype;
    private String weixin;
    private String wxId;
    private String wxName;
    private String wxUnionId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        this.headImgurl = headImgurl;
    }

    /**
     * This getter name yields the bean property isdeleted, with a lower-case d, while getIsEnabled
     * yields isEnabled with its capital. Code that maps by property name must use these exact
     * spellings.
     */
    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsIpLimited() {
        return isIpLimited;
    }

    public void setIsIpLimited(String isIpLimited) {
        this.isIpLimited = isIpLimited;
    }

    public String getIsMacLimited() {
        return isMacLimited;
    }

    public void setIsMacLimited(String isMacLimited) {
        this.isMacLimited = isMacLimited;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getModifyUserDesc() {
        return modifyUserDesc;
    }

    public void setModifyUserDesc(String modifyUserDesc) {
        this.modifyUserDesc = modifyUserDesc;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRowPerpage() {
        return rowPerpage;
    }

    public void setRowPerpage(String rowPerpage) {
        this.rowPerpage = rowPerpage;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSysUserCode() {
        return sysUserCode;
    }

    public void setSysUserCode(String sysUserCode) {
        this.sysUserCode = sysUserCode;
    }

    public String getSysUserDesc() {
        return sysUserDesc;
    }

    public void setSysUserDesc(String sysUserDesc) {
        this.sysUserDesc = sysUserDesc;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    /**
     * Like every other setter here, it overwrites without checking, so passing null clears the
     * value.
     */
    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

}
