/*
 * Preference keys that LoginManager uses to store the saved account, the password and the
 * first-login flag.
 */
package com.ixdera.xzj.mvp.model.login;

public class LoginConstant {
    /**
     * 登录表中用户名的储存
     */
    public static final String ACCOUNT = "login_account";
    /**
     * 登录表中密码的储存
     */
    public static final String PWD = "login_pwd";
    /**
     * 登录表中判断是否之前是否登录过
     */
    public static final String ISFIRSTLOGIN = "is_first_login";
}
