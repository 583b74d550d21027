/*
 * Shared app constants plus mutable statics: the arguments key, QQ and WeChat app ids, server base
 * URLs, and runtime state such as a PlaUserVo, a function map, page size and a splash duration.
 */
package com.ixdera.xzj.global;

import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.BuildConfig;

import java.util.Map;

public class GlobalConstant {

    public static final String ARGUMENTS_NAME = "arguments";

    public static  final  String QQ_APP_ID="YOUR_QQ_APP_ID";
    public static  final  String WX_APP_ID="YOUR_WX_APP_ID";
    //默认的企业改变的数字
    public static final int DEFAULT_ENT_CHANGED=9966;




    /**
     * Taken from BuildConfig, so the build type chooses the hosts without any change here.
     */
    public static final String URL_IMG = BuildConfig.URL_IMG;
    public static final String URL_OPER = BuildConfig.URL_OPER;
    public static final String URL_UPLOADE =BuildConfig.URL_UPLOADE;
    public static final String URL_SYS = BuildConfig.URL_SYS;
    public static final String URL_IDACCESS = BuildConfig.URL_IDACCESS;
    public static final String URL_WEB = BuildConfig.URL_WEB;
    public static final String URL_ENTERPRISE = BuildConfig.URL_ENTERPRISE;
    public static final String URL_DOWNLOAD = BuildConfig.URL_DOWNLOAD;


    /**
     * Has no initializer and stays null until it is assigned.
     */
    public static Map<String,String>mapFunction;
   /**
    *  全局商品数据用户操作对象
    */
    public static  PlaUserVo plaUserVo=null;
    /**
     *   缓存用户数据的字串
     */
    public static  String PLAUSER="pla_user";
    /**
     *   每一次查询的行数
     */
   public static  int rows=20;
   //首页加载时间
    public static long  showTime=1000;
    public static  String isUncatch="isUncatch";




}
