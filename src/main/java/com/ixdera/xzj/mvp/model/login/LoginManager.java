/*
 * Keeps login state both in the SPUtil store and in the GlobalConstant.plaUserVo field.
 * saveUserAndToken is the login write path: it saves the user, then the token, then the account.
 * getToken reads the token back from the user object, not from the separate token key. clearUser
 * removes the account, password and token keys but leaves the stored user.
 */
package com.ixdera.xzj.mvp.model.login;

import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.gloabal.MyContacts;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.global.GlobalConstant;

/**
 * 处理登陆信息的数据库存储
 */

public class LoginManager {

    public static LoginManager manager;

    /**
     * 当前默认的企业desc
     */
    private String defaultEnterpriseDesc = "";

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (manager == null) {
            manager = new LoginManager();
        }
        return manager;
    }

    /**
     * 清楚tonken
     */
    public void clearToken() {
        // Removes only the token key, so the stored user, which getToken reads from, is left in
        // place.
        SPUtil.getInstance().remove(MyContacts.token);
    }

    /**
     * 保存tonken
     */
    public void saveToken(String token) {
        SPUtil.getInstance().putString(MyContacts.token, token);
    }

    /**
     * 保存user
     */
    public void saveUser(PlaUserVo user) {
        GlobalConstant.plaUserVo = user;
        SPUtil.getInstance().putObject(GlobalConstant.PLAUSER, user);
    }

    /**
     * 获取user
     */
    public PlaUserVo getUser() {
        return (PlaUserVo) SPUtil.getInstance().getObject(GlobalConstant.PLAUSER);
    }

    /**
     * 获取toke，返回null表示退出登陆
     *
     * @return token
     */
    public String getToken() {
        // Prefers the in-memory user and falls back to the persisted one. Returns null when
        // neither exists.
        PlaUserVo user = GlobalConstant.plaUserVo != null ? GlobalConstant.plaUserVo : getUser();
        return user != null ? user.getToken() : null;
    }

    /**
     * 保存账号密码
     *
     * @param account 账户
     * @param pwd     密码
     */
    public void saveAccount(String account, String pwd) {
        SPUtil.getInstance().putString(LoginConstant.ACCOUNT, account);
        // Saving any account marks that a login has happened before.
        SPUtil.getInstance().putBoolean(LoginConstant.ISFIRSTLOGIN, false);
        // A null password keeps the previously stored one.
        if (pwd != null) {
            SPUtil.getInstance().putString(LoginConstant.PWD, pwd);
        }
    }

    /**
     * 保存登陆信息
     *
     * @param user    user
     * @param account 账户
     * @param pwd     密码
     */
    public void saveUserAndToken(PlaUserVo user, String account, String pwd) {
        saveUser(user);
        // user must be non-null, because its token is read here.
        saveToken(user.getToken());
        saveAccount(account, pwd);
    }

    /**
     * 更新默认企业代码
     */
    public void updateDefaultEnterpriseCode(String defaultCode) {
        if (GlobalConstant.plaUserVo != null) {
            GlobalConstant.plaUserVo.setDefaultEnterpriseCode(defaultCode);
        }
        // Requires a persisted user, because this object is dereferenced directly; the in-memory
        // copy alone is not enough.
        PlaUserVo user = (PlaUserVo) SPUtil.getInstance()
                .getObject(GlobalConstant.PLAUSER);
        user.setDefaultEnterpriseCode(defaultCode);
        SPUtil.getInstance().putObject(GlobalConstant.PLAUSER, user);
    }

    /**
     * 获取默认企业代码
     */
    public String getDefaultEnterpriseCode() {
        // Reads the persisted user, not the in-memory one, and needs that user to exist.
        return getUser().getDefaultEnterpriseCode();
    }

    /**
     * 清楚用户数据
     */
    public void clearUser() {
        SPUtil.getInstance().remove(LoginConstant.ACCOUNT);
        SPUtil.getInstance().remove(LoginConstant.PWD);
        SPUtil.getInstance().remove(MyContacts.token);
    }

    /**
     * 获取默认企企业的名字
     */
    public String getDefaultEnterpriseDesc() {
        // An empty cache counts as not loaded, so an empty stored value is read again on every
        // call.
        if ("".equals(defaultEnterpriseDesc)) {
            defaultEnterpriseDesc = SPUtil.getInstance().getString("desc", "");
        }
        return defaultEnterpriseDesc;
    }

    /**
     * 保存默认企业desc
     */
    public String saveDefaultEnterpriseDesc(String desc) {
        SPUtil.getInstance().putString("desc", desc);
        defaultEnterpriseDesc = desc;
        return desc;
    }
}
