/*
 * Carries one enterprise role as four String fields with plain getters and setters, and it is
 * serializable with a fixed version id of 1.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;

public class EntRoleVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String roleCode ;
    private String enterpriseCode;
    private String roleDesc ;
    /**
     * isEnable is a String rather than a boolean, so its allowed values are not checked here, and
     * it stays null until a caller sets it.
     */
    private String isEnable;

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }
}
