/*
 * Loads delivery addresses for the logged-in default enterprise one page at a time. It can also
 * edit or delete a single address through the enterprise REST service. Every call shows loading,
 * runs on a new thread, handles the reply on the main thread and retries with the same arguments
 * after a re-login. Edits reload the list itself by calling getData(1), while deletes and page
 * loads hand off to the view through updateSus, bindData and loadFailed.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.enterprise.DeliveryAddressListContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryAddressListPresenter extends BasePresenter<DeliveryAddressListContract.Model, DeliveryAddressListContract.View> {

    /**
     * The activity that hosts the list; it is used for loading and content states, toasts and
     * building the REST API.
     */
    private BaseActivity context;

    public DeliveryAddressListPresenter(BaseActivity context, DeliveryAddressListContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    //收货地址列表
    public void getData(final int page) {
        context.showLoading();
        // The request JSON is built by string concatenation, not with Gson, and page and rows are
        // written as quoted strings. For example, page 2 yields "page":"2" followed by "rows" set
        // to GlobalConstant.rows in quotes. The enterprise code is read from LoginManager at call
        // time.
        String jsonData = "{\"enterpriseCode\":\"" + LoginManager.getInstance().getDefaultEnterpriseCode()
                + "\",\"page\":\"" + page + "\",\"rows\":\"" + GlobalConstant.rows + "\"}";
        EnterpriseService.getInstance().createRESTApi(context).adsList(jsonData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAddressVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getData(page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAddressVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The rows go to the view together with the same page number that was
                            // sent, so the view receives the page each batch belongs to.
                            mRootView.bindData(stringResponse.rows, page);
                        }
                        // Only -1 gets a toast; a status other than 1 or -1 neither binds data nor
                        // shows a message.
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                        // The failed page number is passed to loadFailed so the view knows which
                        // page did not load.
                        mRootView.loadFailed(page);
                    }
                });
    }

    //修改收货地址
    public void editAds(final EntAddressVo adsVo) {
        context.showLoading();
        // Same request as the detail presenter's editAds, but on success it does not call a view
        // callback; it reloads the list instead.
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
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            // After a successful edit the list is fetched again from page 1. That
                            // call shows loading again, and the view is handed page 1 through
                            // bindData.
                            getData(1);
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

    //删除收货地址
    public void delAds(final String adsId) {
        context.showLoading();
        // The id is concatenated straight into a one-field JSON object under the deliveryAddressId
        // key.
        String jsonData = "{\"deliveryAddressId\":\"" + adsId + "\"}";
        EnterpriseService.getInstance().createRESTApi(context).delAds(jsonData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAddressVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        delAds(adsId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAddressVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // A successful delete calls updateSus without a toast and does not
                            // reload the list itself.
                            mRootView.updateSus();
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
