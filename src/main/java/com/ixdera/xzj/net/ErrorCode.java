/*
 * String return codes that the server puts in a response's params. RxSubscriber compares against
 * the not-logged-in code to start a re-login.
 */
package com.ixdera.xzj.net;

public class ErrorCode {
    //接口返回码
    public static final String IDACCESS_MES_UN_LOGIN = "XZJ-1008";			//未能识别该登录凭证
    public static final String IDACCESS_MES_MOBILE_UN_REGIST = "XZJ-7007";	  //该手机号还未注册
    public static final String IDACCESS_MES_MOBILE_REGISTED  = "XZJ-7077";	//该手机号已经存在
}
