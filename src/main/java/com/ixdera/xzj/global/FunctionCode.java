/*
 * Holds two families of codes: "RC" strings for functions and menu screens, and integer bill
 * codes. Each integer category is a multiple of 100000, and its bills add 1, 2 or 3 to it. Integer
 * division by 100000 therefore gives the category digit; for PURCHASE_IN_BILL, 100002 / 100000 =
 * 1, which matches PURCHASE_TYPE.
 */
package com.ixdera.xzj.global;

/**
 * 类功能介绍：功能表
 *
 */
public class FunctionCode {
	/**
	 * 首页功能
	 */
	public static final String NEWS = "RC0001";
	/**
	 * The home entries NEWS, APP, ENT and MY run in order from RC0001 to RC0004.
	 */
	public static final String APP = "RC0002";
	public static final String ENT = "RC0003";
	public static final String MY = "RC0004";
	/**
	 * app
	 */
	public static final String APP_MORE = "RC2031";
	/**
	 * 单据分类
	 */
	public static final int  IN_OUT_WARE_TYPE= 400000;
	/**
	 * AppContext seeds its sales and purchase menu entries with these category values.
	 */
	public static final int SALE_TYPE = 200000; //销售类型
	public static final int PURCHASE_TYPE = 100000; //采购类型
	/**
	 *  蓝色0.采购单
	 */
	public static final int PURCHASE_Y_BILL = 100001; //采购订单
	public static final int PURCHASE_IN_BILL = 100002; //采购入库
	public static final int PURCHASE_BACK_BILL= 100003; //采购退单
	/**
	 * The offline purchase order continues the purchase series at 4.
	 */
	public static final int PURCHASE_OFFLINE_Y_BILL = 100004; //离线采购订单
	/**
	 *  红色1.销售单
	 */
	public static final int SALE_O_BILL=200001;
	public static final int SALE_OUT_BILL=200002;
	public static final int SALE_BACK_BILL=200003;
	/**
	 * 黄色:其它入库：其它出库 =
	 */
	public static final int OTHER_IN_WARE = 400001;//其它入库
	/**
	 * Both fall under IN_OUT_WARE_TYPE, 400000, the code that the seeded other-in and other-out
	 * menu entries use.
	 */
	public static final int OTHER_OUT_WARE = 400002;//其它出库
	/**
	 * 基础数据
	 */
	public static final String BASEDATA_ITEM = "RC2051";
	public static final String BASEDATA_REPERTORY = "RC2052";
	public static final String BASEDATA_UNIT = "RC2052";

	/**
	 * 采购进货单据管理 
	 */
	public static final String PUR_BILL_IN = "RC2021";
	/**
	 * 采购退货单据管理
	 */
	public static final String PUR_BILL_OUT = "RC2022";
	/**
	 * 销售出库
	 */
	public static final String SELL_BILL = "RC2063";
	/**
	 *  出货回退
	 */
	public static final String SELL_BILLS_CANCEL = "RC2062";
	/**
	 * 客户等级
	 */
	public static final String SELL_CUSTOMER_LEVLE = "RC2061";
	/**
	 * 入货单单据管理
	 */
	public static final String REPERTORY_BILLS_IN = "RC2012";
	/**
	 * 出货单单据管理
	 */
	public static final String REPERTORY_BILLS_OUT = "RC2011";
	/**
	 * 查询
	 */
	public static final String REPERTORY_SEARCH = "RC2013";
	/**
	 * 盘赢盘亏
	 */
	public static final String REPERTORY_WRING = "RC2014";
	/**
	 * 库存盘点
	 */
	public static final String REPERTORY_CHECK = "RC2015";
	/**
	 * 调拨
	 */
	public static final String REPERTORY_ALLOT = "RC2016";
	/**
	 * 仓库设置
	 */
	public static final String REPERTORY_SETTING = "RC2017";
	
	/**
	 * 财务管理 -FINANCIAL_
	 */
	public static final int FINANCIAL_BILL_IN=300001;
	/**
	 * Financial bills use the 300000 range, which has no category constant here.
	 */
	public static final int FINANCIAL_BILL_OUT=300002;
	public static final String FINANCIAL_CHECK_PROVIDER = "RC2042";
	public static final String FINANCIAL_CHECK_CUSTOMER = "RC2041";

	//收支单
	public static final String FINANCIAL_BILL_RECEIVE = "RC2044";
	public static final String FINANCIAL_BILL_MANGER = "RC2045";
	public static final String FINANCIAL_TODAY= "RC2043";

	/**
	 * 企业管理
	 */
	public static final String ENT_CUSTOMER = "RC1001";//客户
	/**
	 * Enterprise management codes use the RC1 prefix, while the home entries use RC000.
	 */
	public static final String ENT_PROVIDER = "RC1002";//供应商
	public static final String ENT_ORG_FRAMEWORK = "RC1003";//组织架构
	public static final String ENT_ADDRESS_LIST = "RC1004";//通讯录

}
