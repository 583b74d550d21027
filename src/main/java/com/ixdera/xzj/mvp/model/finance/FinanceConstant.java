package com.ixdera.xzj.mvp.model.finance;

public class FinanceConstant {
    /**
     * 日出入类型 收入
     */
    public static final String RDTYPE_R = "R";
    /**
     * 日出入类型 支出
     */
    public static final String RDTYPE_D = "D";
    /**
     * 日出入日账 A
     */
    public static final String DAY_BILLS_A = "A";
    /**
     * 日出入日账 B
     */
    public static final String DAY_BILLS_B = "B";
    /**
     * 往来标志 XT 客户的预收往来和销售应收往来
     */
    public static final String XT_CUSTOMER = "XT";
    /**
     * 往来标志 XS 客户的销售货款往来
     */
    public static final String XS_CUSTOMER = "XS";
    /**
     * 往来标志 CG 供应商的采购货款往来
     */
    public static final String CG_PROVIDER = "CG";
    /**
     * 往来标志 CT 供应商的预付往来和采购应付往来
     */
    public static final String CT_PROVIDER = "CT";
}
