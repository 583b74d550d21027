/*
 * Loads the province, city and district lists for an address picker from the enterprise REST
 * service and hands each list to its own view setter. Each method serializes a MixParamObj with
 * Gson, shows the loading state, sends the request on a new thread and handles the reply on the
 * Android main thread. getCity and getDistract put the code they receive into areaCode, together
 * with an enterprise code, while getProvince sends no codes. Each request's callback re-runs its
 * own method with the same arguments after a login success.
 */
package com.ixdera.xzj.mvp.presenter.common;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.common.CommonAddressContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonAddressPresenter extends BasePresenter<CommonAddressContract.Model, CommonAddressContract.View> {

    public CommonAddressPresenter(BaseActivity context, CommonAddressContract.View rootView) {
        super(rootView);
        this.context=context;
    }


    public void getProvince() {
        // An empty MixParamObj is serialized, so the province request carries no area or
        // enterprise filter.
        Gson gson=new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .getProvince(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAreaVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // If RxSubscriber calls isSuccess here, the province request is rebuilt
                        // from the start, including showLoading.
                        getProvince();
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAreaVo> stringResponse) {
                        // Loading is ended on every server reply, before the status is checked, so
                        // a failure reply also restores the content view.
                        context.showContent();
                        // Status 1 passes the rows list straight to the view; any other status
                        // shows the server's return message and the view is not called.
                        if(1==stringResponse.params.getStatus()){
                            mRootView.setProvinceData(stringResponse.rows);
                        }else{
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Failures reported by RxSubscriber arrive as a message and are only
                        // toasted.
                        ToastUtil.showToast(context,msg);
                    }
                });
    }

    public void getCity(final String provinceCode,final String enterpriseCode) {
        Gson gson=new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        // The province code goes into areaCode and the enterprise code is sent alongside it
        // unchanged.
        mixParamObj.setAreaCode(provinceCode);
        mixParamObj.setEnterpriseCode(enterpriseCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .getCityArea(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAreaVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // provinceCode and enterpriseCode are final so this anonymous callback can
                        // capture them and resend the identical request.
                        getCity(provinceCode, enterpriseCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAreaVo> stringResponse) {
                        context.showContent();
                        if(1==stringResponse.params.getStatus()){
                            mRootView.setCityData(stringResponse.rows);
                        }else{
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                });

    }

    public void getDistract(final String cityCode,final String enterpriseCode) {
        Gson gson=new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        // Uses the same getCityArea endpoint as getCity, with the city code in areaCode, so the
        // two requests differ only in that code and in which view setter receives the rows.
        mixParamObj.setAreaCode(cityCode);
        mixParamObj.setEnterpriseCode(enterpriseCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .getCityArea(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAreaVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDistract(cityCode, enterpriseCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntAreaVo> stringResponse) {
                        context.showContent();
                        if(1==stringResponse.params.getStatus()){
                            mRootView.setDistractData(stringResponse.rows);
                        }else{
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                });
    }
}
