/*
 * Loads the detail of either a purchase slip or a return slip for a detail screen. Both methods
 * call showLoading, post a JSON body through the purchase REST service on a new thread and observe
 * on the main thread. On status 1 they bind the returned InvSaleVo to the view, and any other
 * status toasts the server's return message. When re-login succeeds, the same method is called
 * again with the same argument, which is why each parameter is final.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.purchase.I_OrderDetailContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class I_OrderDetailPresenter extends BasePresenter<I_OrderDetailContract.Model, I_OrderDetailContract.View> {

    /**
     * Set once in the constructor and used to build the REST client, switch between the loading
     * and content states, and show toasts.
     */
    private BaseActivity context;

    public I_OrderDetailPresenter(BaseActivity context, I_OrderDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Sends the whole slip object as the request body, unlike getReturnSlipDetail, which sends
     * only the bill number and enterprise code.
     */
    public void getPurchaseDetail(final InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();

        PurchaseService.getInstance().createRestApi(context).queryPurchaseSlipDetail(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getPurchaseDetail(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        // Called before the status check, so showContent runs whether the data is
                        // bound or a toast is shown, pairing with showLoading at the top.
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.bindData(stringResponse.data);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // The error path only toasts and does not call showContent.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    public void getReturnSlipDetail(final InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();
        // Builds a minimal query from the slip's bill number and the default enterprise code held
        // by LoginManager; no other field of invSaleVo is sent.
        MixParamObj param = new MixParamObj();
        param.setBillNo(invSaleVo.getBillNo());
        param.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());

        PurchaseService.getInstance().createRestApi(context).queryReturnSlipDetail(gson.toJson(param))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry passes the original slip, so the parameter object is rebuilt
                        // from it on the next call.
                        getReturnSlipDetail(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The bound object is the server's reply, not the invSaleVo passed in.
                            mRootView.bindData(stringResponse.data);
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
