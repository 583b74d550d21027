/*
 * Represents an enterprise member with name, mobile, department and role. The id, name and mobile
 * can only be read, while department and role can be reassigned through setters.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;

/**
 * 企业成员（员工），含所属部门和角色
 */
public class EntUserVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userDesc;   //姓名
    private String mobile;
    private String orgId;   //部门
    private String orgCode;
    private String orgDesc;
    private String roleCode;   //角色
    private String roleDesc;

    public String getUserId() {
        return userId;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Department id, code and name are separate fields, and none is derived from another.
     * Reassigning a member means setting all three.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    /**
     * The role code has a setter but no getter; roleDesc is the role value that can be read back.
     */
    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }
}
