/*
 * Adds and edits one enterprise delivery address by sending the EntAddressVo as JSON to the
 * enterprise REST service. Both methods show loading, run the request on a new thread and handle
 * the reply on the main thread. The reply is then checked for status 1 or -1 in two separate
 * tests. A login-success callback re-invokes the method with the same address object. Unlike the
 * customer-level presenter, the error path also calls showContent, so loading is cleared on both
 * outcomes.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.DeliveryAddressDetailContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryAddressDetailPresenter extends BasePresenter<DeliveryAddressDetailContract.Model, DeliveryAddressDetailContract.View> {

    /**
     * The activity used for loading and content states, toasts and creating the REST API; it is
     * set once in the constructor.
     */
    private BaseActivity context;

    public DeliveryAddressDetailPresenter(BaseActivity context, DeliveryAddressDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    //新增收货地址
    public void addAds(final EntAddressVo adsVo) {
        context.showLoading();
        // The address object is serialized whole into JSON and becomes the only argument to
        // addAds.
        EnterpriseService.getInstance().createRESTApi(context).addAds(new Gson().toJson(adsVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAddressVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        addAds(adsVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAddressVo> stringResponse) {
                        context.showContent();
                        // Status 1 toasts the return message and calls addSuccess. Status -1 is
                        // tested separately: it toasts but does not notify the view. Any other
                        // value, for example 0, neither toasts nor calls the view; it only clears
                        // loading.
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            mRootView.addSuccess();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Loading is cleared here as well, so a network failure leaves the
                        // activity showing content plus the error toast.
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    //修改收货地址
    public void editAds(final EntAddressVo adsVo) {
        context.showLoading();
        // Editing follows the same path as adding, but posts to editAds and reports through
        // editSuccess.
        EnterpriseService.getInstance().createRESTApi(context).editAds(new Gson().toJson(adsVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAddressVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editAds(adsVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAddressVo> stringResponse) {
                        context.showContent();
                        // The status handling matches addAds: 1 gives a toast and editSuccess, -1
                        // gives a toast only, and anything else is silent.
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            mRootView.editSuccess();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

}
