/*
 * Extends the mixed query parameters with page and rows. Both are write-only here and stay 0 until
 * set.
 */
package com.ixdera.datamanager.db.entry;

/**
 * 分页查询参数：MixParamObj 的全部条件加上页码和每页行数
 */
public class MixParamPagingObj extends MixParamObj {
    private int page;   //页码，从1开始
    private int rows;   //每页行数

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
