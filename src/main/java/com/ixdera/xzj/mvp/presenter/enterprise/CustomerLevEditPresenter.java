/*
 * Sends create, edit and delete requests for customer levels to the sale REST service and reports
 * the outcome through toasts and the view. Each method shows the activity's loading state,
 * serializes its input with Gson, runs the call on a new thread and delivers the result on the
 * Android main thread through an RxSubscriber. Each subscriber gets a login-success callback that
 * calls the same method again with the same argument, so the request is rebuilt and resent after a
 * re-login. A response status of 1 counts as success and triggers the view's doneSuccess; any
 * other status shows the server's return message.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.CustomerLevEditContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerLevEditPresenter extends BasePresenter<CustomerLevEditContract.Model, CustomerLevEditContract.View> {

    /**
     * The activity is kept for loading and content states, toasts and building the REST API. The
     * view goes to the base presenter and is reached in the callbacks as mRootView.
     */
    public CustomerLevEditPresenter(BaseActivity context, CustomerLevEditContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    //修改客户等级
    public void editCustomerLev(final SalLevelVo salLevelVo) {
        // Loading is cleared by showContent in _onNext once a response arrives; _onError only
        // shows the message.
        context.showLoading();
        Gson gson = new Gson();
        // The whole SalLevelVo is turned into one JSON string, and that string is the only
        // argument to editCusLevel.
        SaleService.getInstance().createRestApi(context).editCusLevel(gson.toJson(salLevelVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Retrying calls editCustomerLev again with the same object, so it shows
                        // loading again and builds a fresh request rather than replaying the old
                        // one.
                        editCustomerLev(salLevelVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        // Only status 1 is success, and it toasts getMsg before telling the view;
                        // any other status, such as 0 or -1, falls to the else branch and toasts
                        // getReturnMsg instead.
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.doneSuccess();
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    //新增客户等级
    public void createCustomerLev(final SalLevelVo salLevelVo) {
        context.showLoading();
        Gson gson = new Gson();
        // Same flow as editCustomerLev, but the JSON goes to createCusLevel; success and failure
        // are reported to the view in the same way.
        SaleService.getInstance().createRestApi(context).createCusLevel(gson.toJson(salLevelVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // On re-login the creation request is rebuilt from the same SalLevelVo and
                        // sent again.
                        createCustomerLev(salLevelVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        // Status 1 toasts getMsg and calls doneSuccess, the same view callback the
                        // edit and delete paths use, so the view cannot tell which action
                        // finished.
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.doneSuccess();
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    //删除客户等级
    public void deleteCustomerLev(final String levelCode) {
        context.showLoading();
        Gson gson = new Gson();
        // Delete sends only a level code and an enterprise code, wrapped in a MixParamObj, not a
        // full SalLevelVo.
        MixParamObj obj = new MixParamObj();
        obj.setLevelCode(levelCode);
        // The enterprise code is read from LoginManager each time the method runs, so a retry
        // after re-login picks up the default enterprise current at that moment.
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        SaleService.getInstance().createRestApi(context).deleteCusLev(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Retrying passes only the level code back in; the parameter object is
                        // rebuilt from scratch on the next call.
                        deleteCustomerLev(levelCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.doneSuccess();
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

}
