/*
 * Holds int flags that modules pass when opening company-data screens, in two groups: one from 400
 * to 800 and one from 1001 to 1005, whose comments name a business flow.
 */
package com.ixdera.xzj.mvp.model.enterprise;

/**
 *
 * 各个模块业务进入企业管理所用的常量
 *
 *
 */

public class EnterpriseConstant {

    /** 进入公司资料的常量 **/

    public static final int FLAG_JUMP_CUSTOMER = 500;
    /**
     * All ten values are distinct, so a receiver can tell any two flags apart, for example in a
     * switch.
     */
    public static final int FLAG_JUMP_SUPPLIER = 400;
    public static final int FLAG_JUMP_LOCAL_ADDRESS = 600;
    public static final int FLAG_JUMP_ENT_ADDRESS = 700;
    public static final int FLAG_JUMP_Y_ORDER = 800;

    /**
     * 进入公司资料 进行业务的标识
     */
    public static final int FLAG_JUMP_Y_SUPPLIER = 1001;// 要货管理供应商
    public static final int FLAG_JUMP_S_CUSTOMER = 1002;// 销售管理供应商
    public static final int FLAG_JUMP_PURCHASE_SUPPLIER = 1003;// 采购管理供应商
    public static final int FLAG_JUMP_SALE_CUSTOMER = 1004;// 销售管理客商（要经销售处理后才显示）
    public static final int FLAG_JUMP_B_SUPPLIER = 1005;// 销售处理供应商(不需经销售处理直接显示)



}
