/*
 * Holds the platform user's profile, default enterprise and session token, and is Serializable so
 * it can be stored and restored as one object. The id, avatar URL and token have getters but no
 * setters, so this class never changes them. Captcha has a setter but no getter.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * 平台用户，登录后由 LoginManager 序列化保存
 */
public class PlaUserVo implements Serializable {
    /**
     * A fixed version id lets a saved user object load after field changes only while those
     * changes stay serialization-compatible.
     */
    private static final long serialVersionUID = 1L;

    private String plaUserId;
    private String plaUserNo;   //账号
    private String plaUserDesc;   //用户名称
    private String mobile;
    private String idCardNo;   //身份证号
    private String headImgUrl;   //头像
    private String defaultEnterpriseCode;   //默认企业
    private String token;
    private String captcha;   //验证码，仅更换手机号时上传

    public String getPlaUserId() {
        return plaUserId;
    }

    public String getPlaUserNo() {
        return plaUserNo;
    }

    public void setPlaUserNo(String plaUserNo) {
        this.plaUserNo = plaUserNo;
    }

    public String getPlaUserDesc() {
        return plaUserDesc;
    }

    public void setPlaUserDesc(String plaUserDesc) {
        this.plaUserDesc = plaUserDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getDefaultEnterpriseCode() {
        return defaultEnterpriseCode;
    }

    public void setDefaultEnterpriseCode(String defaultEnterpriseCode) {
        this.defaultEnterpriseCode = defaultEnterpriseCode;
    }

    public String getToken() {
        return token;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
