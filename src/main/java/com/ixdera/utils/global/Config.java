/*
 * Mutable static settings: search page size, sync checkpoint, version number and refresh marker.
 */
package com.ixdera.utils.global;

public class Config {
	//每一次系统搜索的行数
	public static  int  rows=500;
	//用户同步,商品,仓库的上次同步使检查点
	public static String initModifyDateTime="0";
	//版本号
	public static int total=30;
	//更新商品列表检查点
	public static String  reFresh="onboxs";
}
