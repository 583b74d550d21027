/*
 * Carries one user invitation record as a serializable bean. It holds the inviting enterprise and
 * user, the invited user and mobile number, a platform user id, a status, an entry time and an
 * org. It also holds display names for the enterprise, for the user and for a referenced
 * enterprise. Every field is a String, read and written directly through its getter and setter
 * with no checks or links between fields, so each value is null until a caller sets it.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;

public class PlaUserInviteVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userInviteId;
    private String enterpriseCode;
    private String entUserId;
    private String beInviteUserId;
    /**
     * The invited party is held both as a user id and as a mobile number. The two are set
     * separately, and either one may be null while the other is set.
     */
    private String beInviteMobile;
    private String plaUserId ;
    /**
     * status is free text, and nothing here limits it to known values.
     */
    private String status ;
    /**
     * The entry time is stored as text rather than a date type, so it keeps whatever format it was
     * given and callers must parse it themselves.
     */
    private String entryDateTime;
    private String orgId ;
    private String targer ;
    private String enterpriseName ;
    private String entUserName ;
    /**
     * The code and description of a referenced enterprise are kept apart from enterpriseCode and
     * enterpriseName, and setting one pair leaves the other unchanged.
     */
    private String refEntEnterpriseCode ;
    private String refEntEnterpriseDesc ;

    public String getRefEntEnterpriseCode() {
        return refEntEnterpriseCode;
    }

    public void setRefEntEnterpriseCode(String refEntEnterpriseCode) {
        this.refEntEnterpriseCode = refEntEnterpriseCode;
    }

    public String getRefEntEnterpriseDesc() {
        return refEntEnterpriseDesc;
    }

    public void setRefEntEnterpriseDesc(String refEntEnterpriseDesc) {
        this.refEntEnterpriseDesc = refEntEnterpriseDesc;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTarger() {
        return targer;
    }

    public void setTarger(String targer) {
        this.targer = targer;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEntUserName() {
        return entUserName;
    }

    public void setEntUserName(String entUserName) {
        this.entUserName = entUserName;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getBeInviteMobile() {
        return beInviteMobile;
    }

    public void setBeInviteMobile(String beInviteMobile) {
        this.beInviteMobile = beInviteMobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlaUserId() {
        return plaUserId;
    }

    public void setPlaUserId(String plaUserId) {
        this.plaUserId = plaUserId;
    }

    public String getEntUserId() {
        return entUserId;
    }

    public void setEntUserId(String entUserId) {
        this.entUserId = entUserId;
    }

    public String getBeInviteUserId() {
        return beInviteUserId;
    }

    public void setBeInviteUserId(String beInviteUserId) {
        this.beInviteUserId = beInviteUserId;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public String getUserInviteId() {
        return userInviteId;
    }

    public void setUserInviteId(String userInviteId) {
        this.userInviteId = userInviteId;
    }


}
