/*
 * Holds a region's code and name, read-only through getters, and Serializable so it can travel as
 * one object.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * 省、市、区县
 */
public class EntAreaVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String areaCode;   //区域代码
    private String areaDesc;   //区域名称

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }
}
