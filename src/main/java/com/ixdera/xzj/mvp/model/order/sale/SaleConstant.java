/*
 * Holds the sale transaction type codes, one inbound and one outbound.
 */
package com.ixdera.xzj.mvp.model.order.sale;

public class SaleConstant {
	
	/**
	 * 销售单类型(销售入库)
	 */
    public static String TRANSTYPE_IN = "SALI";
    /**
     * 出库类型
     */
    public static String TRANSTYPE_OUT = "SALO";
}
