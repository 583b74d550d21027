/*
 * Drives the password login screen by posting the mobile and password as a JSON body, storing the
 * returned user and token through LoginManager, and then choosing the next screen. After a
 * successful login, a stored default enterprise code leads to MainActivity; without one,
 * getInviteList(1) fetches pending invites and opens either the message list or the enterprise
 * info screen. valiMobile checks a number with the server and chains into sendValidateCode unless
 * return code XZJ-7007 comes back. Requests subscribe on a new thread and handle results on the
 * main thread, where the toasts and view calls are made.
 */
package com.ixdera.xzj.mvp.presenter.login;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.message.MsgListActivity;
import com.ixdera.xzj.mvp.contract.login.LoginContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Activity that supplies the loading and content states, the toasts and the context for
     * building REST clients; every request in this presenter uses it.
     */
    private BaseActivity context;

    public LoginPresenter(BaseActivity context, LoginContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 登陆用户
     */
    public void loginAccount(final String account, final String pwd) {
        // Loading is shown before the request and replaced by showContent once a status-1 login
        // response arrives.
        context.showLoading();
        JsonObject json = new JsonObject();
        json.addProperty("mobile", account);
        json.addProperty("password", pwd);
        String jsonData = json.toString();
        // The request runs on a new thread and its result is observed on the main thread, so the
        // callbacks below can touch views and start activities.
        LoginService.getInstance().createLoginRestApi(context).pwdLogin(jsonData).subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<PlaUserVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserVo>>(context, null) {

                    @Override
                    public void _onNext(Response<PlaUserVo> response) {
                        // Status 1 means the login succeeded; any other status shows the server's
                        // returnMsg and starts no activity.
                        if (1 == response.params.getStatus()) {
                            // The save has to come first, because getInviteList reads the mobile
                            // number back from LoginManager.getUser() when it builds its query.
                            LoginManager.getInstance().saveUserAndToken(response.data, account, pwd);
                            LoginManager.getInstance().saveDefaultEnterpriseDesc("");
                            context.showContent();
                            // A non-empty default enterprise code goes straight to MainActivity
                            // and finishes this screen; an empty one falls through to the invite
                            // lookup at page 1.
                            if (StringUtils.isNotEmpty(LoginManager.getInstance().getDefaultEnterpriseCode())) {
                                Intent intent = new Intent();
                                intent.setClass(context, MainActivity.class);
                                mRootView.launchActivity(intent);
                                mRootView.killMyself();
                            } else {
                                getInviteList(1);
                            }
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });

    }

    /**
     * Asks the server to send a verification code to the mobile; status 1 shows the server message
     * and reports true to the view, and other statuses make no view call.
     */
    public void sendValidateCode(final String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        String jsonData = json.toString();
        LoginService.getInstance().createLoginRestApi(context).sendValidateCode(jsonData).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> response) {
                        System.out.println("返回的状态值" + response.params.getStatus());
                        if (1 == response.params.getStatus()) {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                            mRootView.sendValidateCodeStatus(true);
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    /**
     * Checks the mobile with the server before a code is sent. Example: status 1 with return code
     * XZJ-7007 only toasts the message, status 1 with any other code calls
     * sendValidateCode(mobile), and any other status toasts the message and sends nothing.
     */
    public void valiMobile(final String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        String jsonData = json.toString();
        LoginService.getInstance().createLoginRestApi(context).valiMobile(jsonData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> response) {
                        if (response.params.getStatus() == 1) {
                            if ("XZJ-7007".equals(response.params.getReturnCode())) {
                                ToastUtil.showToast(context, response.params.getReturnMsg());
                            } else {
                                sendValidateCode(mobile);
                            }

                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });

    }

    /**
     * 获取可参与企业列表
     */
    public void getInviteList(final int page) {
        //先调取可参与的企业列表
        Gson gson = new Gson();
        MixParamPagingObj mixParamObj = new MixParamPagingObj();
        // The invite query is keyed on the mobile of the user that loginAccount just saved, so
        // LoginManager must already hold a user here.
        mixParamObj.setBeInviteMobile(LoginManager.getInstance().getUser().getMobile());//被邀请者手机号码
        // Status is sent as the string "0", and paging comes from the page argument with
        // GlobalConstant.rows per page.
        mixParamObj.setStatus("0");
        mixParamObj.setPage(page);
        mixParamObj.setRows(GlobalConstant.rows);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getInviteList(gson.toJson(mixParamObj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserInviteVo>>(context, new ReLogin.OnLoginSuccess() {
                    // Passed to RxSubscriber as its re-login hook; when invoked, it repeats this
                    // request for the same page.
                    @Override
                    public void isSuccess() {
                        getInviteList(page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PlaUserInviteVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // flag becomes true if at least one invite has an empty targer; a null
                            // or empty rows list leaves it false, which leads to
                            // EnterpriseInfoActivity. Example: two invites, the second with an
                            // empty targer, give true and open MsgListActivity.
                            boolean flag = false;
                            List<PlaUserInviteVo> list = response.rows;
                            if (list != null && list.size() > 0) {
                                for (PlaUserInviteVo vo : list) {
                                    if (StringUtils.isEmpty(vo.getTarger())) {
                                        flag = true;
                                    }
                                }
                            }
                            //有未指定目标的邀请时跳转至消息列表，否则跳转至企业信息
                            Intent intent = new Intent();
                            if (flag) {
                                intent.setClass(context, MsgListActivity.class);
                                intent.putExtra("firstAdd", true);
                            } else {
                                intent.setClass(context, EnterpriseInfoActivity.class);
                                intent.putExtra("firstAdd", true);
                                intent.putExtra("isAdd", true);
                            }
                            // Either branch replaces this screen: the chosen activity starts and
                            // the login view finishes itself.
                            mRootView.launchActivity(intent);
                            mRootView.killMyself();
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });

    }

}
