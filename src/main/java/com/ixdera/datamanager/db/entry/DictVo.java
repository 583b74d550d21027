/*
 * Pairs a stored code with the text shown for it; getters only, so the values come from outside
 * the class.
 */
package com.ixdera.datamanager.db.entry;

/**
 * 数据字典项（如配送方式：送货、自提）
 */
public class DictVo {
    private String code;   //字典代码
    private String listValue;   //显示值

    public String getCode() {
        return code;
    }

    public String getListValue() {
        return listValue;
    }
}
