/*
 * Runs the SMS-code login flow for a login screen. valiMobile checks the number with the server
 * and, unless the reply carries return code XZJ-7007, calls sendValidateCode, which reports to the
 * view that a code was sent. smsLogin posts the mobile and captcha, stores the user and token
 * through LoginManager, then opens MainActivity when a default enterprise code is stored, or
 * otherwise calls getInviteList(1). getInviteList routes to the invitation list or the enterprise
 * page depending on the invites returned. Requests start on a new thread, their results are
 * handled on the main thread, and all calls share the held activity.
 */
package com.ixdera.xzj.mvp.presenter.login;

import android.content.Intent;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.message.MsgListActivity;
import com.ixdera.xzj.mvp.contract.login.SmLoginContract;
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

public class SmLoginPresenter extends BasePresenter<SmLoginContract.Model, SmLoginContract.View> {

    /**
     * Activity used to build the REST clients, show toasts and loading state, and serve as the
     * origin of every Intent this presenter launches.
     */
    private BaseActivity context;

    public SmLoginPresenter(BaseActivity context, SmLoginContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 登录
     *
     */
    public void smsLogin(final String account, final String pwd) {

        // 值经 Gson 序列化，保证引号等字符被正确转义
        StringBuilder stringBuffer = new StringBuilder();
        // Gson.toJson on a String yields a quoted, escaped JSON literal, so account 123 and pwd
        // 456 build the body {"mobile":"123","captcha":"456"}.
        stringBuffer.append("{\"mobile\":").append(new Gson().toJson(account)).append(",");
        stringBuffer.append("\"captcha\":").append(new Gson().toJson(pwd));
        stringBuffer.append("}");

        // The request starts on a new thread; the RxHelper transformer and observeOn bring the
        // results back to the main thread before _onNext touches views.
        LoginService.getInstance()
                .createLoginRestApi(context)
                .smsLogin(stringBuffer.toString())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserVo>>(context, null) {
                    @Override
                    public void _onNext(Response<PlaUserVo> res) {

                        // Status 1 means success; any other status only shows the server's
                        // message, and the user stays on this screen.
                        if (1 == res.params.getStatus()) {
                            // The user must be saved first, because getInviteList reads the mobile
                            // back through LoginManager.getUser().
                            LoginManager.getInstance().saveUserAndToken(res.data, account, "");// 保存token 和 user
                            LoginManager.getInstance().saveDefaultEnterpriseDesc("");

                            //判断是否有默认企业
                            if(StringUtils.isNotEmpty(LoginManager.getInstance().getDefaultEnterpriseCode())){// 有默认企业，直接到主页
                                // With a stored default enterprise, login goes straight to the
                                // main page, and killMyself removes the login screen from the back
                                // stack.
                                Intent intent = new Intent();
                                intent.setClass(context, MainActivity.class);
                                mRootView.launchActivity(intent);
                                mRootView.killMyself();

                            }else{ //没有默认企业
                                // Starts at page 1; this request navigates and finishes the screen
                                // once it returns.
                                getInviteList(1);//获取邀请列表
                            }

                            // Runs for both branches after a successful status, even while the
                            // invite request is still pending, and records the account as the
                            // analytics profile.
                            MobclickAgent.onProfileSignIn(account);// 统计用户登录

                        } else {
                            ToastUtil.showToast(context,res.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Failures here are only logged, so the user sees no message.
                        LogUtil.d(TAG,msg);
                    }
                });
    }

    /**
     * 校验手机号
     *
     */
    public void valiMobile(final  String mobile){
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("{\"mobile\":").append(new Gson().toJson(mobile));
        stringBuffer.append("}");
        LoginService.getInstance().createLoginRestApi(context).valiMobile(stringBuffer.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> res) {
                        if (res.params.getStatus() == 1) {
                            // With status 1, return code XZJ-7007 means only the server message is
                            // shown and no code is requested.
                            if("XZJ-7007".equals(res.params.getReturnCode())){//弹出提示
                                ToastUtil.showToast(context,res.params.getReturnMsg());
                            }else{//发送验证码
                                // Any other successful reply chains directly into the SMS code
                                // request for the same number.
                                sendValidateCode(mobile);
                            }
                        }else{
                            ToastUtil.showToast(context,res.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendValidateCode(String mobile) {


        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("{\"mobile\":").append(new Gson().toJson(mobile));
        stringBuffer.append("}");
        // This request is not passed through the RxHelper transformer that the other calls use.
        LoginService.getInstance().createLoginRestApi(context).sendValidateCode(stringBuffer.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> res) {
                        // On success, the server message is toasted and the view is told the code
                        // was sent. A non-1 status or an error gives the user no feedback.
                        if (1 == res.params.getStatus()) {
                            ToastUtil.showToast(context,res.params.getReturnMsg());
                           mRootView.sendValidateCodeStatus(true);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /** 获取我收到的邀请列表
     *
     */
    public void getInviteList(int page){

        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        // getUser() is dereferenced directly, so this must run only after saveUserAndToken has
        // stored a user.
        obj.setBeInviteMobile(LoginManager.getInstance().getUser().getMobile());
        // Asks the server only for invites with status "0", one page of GlobalConstant.rows items
        // at a time.
        obj.setStatus("0");//过滤状态为0的数据
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        context.showLoading();
        EnterpriseService.getInstance()
                .createRESTApi(context)
                .getInviteList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserInviteVo>>(context, new ReLogin.OnLoginSuccess(){
                    @Override
                    public void isSuccess() {
                        getInviteList(page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PlaUserInviteVo> res) {
                        context.showContent();
                        if (1 == res.params.getStatus()) {
                            // The flag is set if any returned invite has an empty getTarger. For
                            // example, invites with targer "x" and "" give true, while null or
                            // empty rows give false.
                            boolean flag = false;//是否存在 target 为空的邀请
                            List<PlaUserInviteVo> data = res.rows;
                            if(data != null && data.size() > 0){
                                for (PlaUserInviteVo item : data){
                                    if(StringUtils.isEmpty(item.getTarger())){
                                        flag = true;
                                    }
                                }
                            }

                            Intent intent = new Intent();
                            // With such an invite, the user goes to the message list marked as a
                            // first entry.
                            if(flag){//到邀请列表
                                intent.setClass(context, MsgListActivity.class);
                                intent.putExtra("firstAdd", true);

                            }else{
                                // Otherwise the user goes to the enterprise page in add mode, to
                                // create or join an enterprise.
                                intent.setClass(context, EnterpriseInfoActivity.class);
                                intent.putExtra("firstAdd",true);
                                intent.putExtra("isAdd",true);
                            }
                            // Either branch replaces the login screen, so Back does not return to
                            // it.
                            mRootView.launchActivity(intent);
                            mRootView.killMyself();

                        } else {
                            //错误处理
                            ToastUtil.showToast(context,res.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                });
    }

}
