/*
 * Creates and edits customer and supplier organisation records and loads the customer level and
 * customer source lists that feed those forms. The five write methods serialize the caller's
 * EntOrgVo, while the three lookups build a MixParamObj filter. Every method shows the loading
 * state, sends its request on a new thread and returns on the main thread, where showContent runs
 * before the status is checked. Status 1 leads to a view callback; other statuses toast the
 * server's return message. Each callback re-sends its own request with the same arguments after a
 * login success.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.DictionaryVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.Cus_SupContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.oper.OperService;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Cus_SupPresenter extends BasePresenter<Cus_SupContract.Model, Cus_SupContract.View> {

    /**
     * This private field hides any context inherited from BasePresenter; the constructor sets it
     * and every call in this class uses it.
     */
    private BaseActivity context;

    public Cus_SupPresenter(BaseActivity context,Cus_SupContract.View rootView) {
        super(rootView);
        this.context=context;
    }


    /**
     * 新建客户
     * */
    public void addCustomer(final EntOrgVo entOrgVo){
        // The flag is written into the caller's own EntOrgVo before serializing, so the caller
        // sees the change and a resend after login sends the same flagged object.
        entOrgVo.setIsInnerOrgCus("N");
        Gson gson=new Gson();
        context.showLoading();
        // subscribeOn starts the network call on a fresh thread, and observeOn moves the callbacks
        // to the Android main thread, where the toasts and view methods run.
        EnterpriseService.getInstance().createRESTApi(context)
                .addCustomer(gson.toJson(entOrgVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    // If RxSubscriber calls isSuccess on this callback, the whole method runs
                    // again, including setting the flag and showLoading.
                    @Override
                    public void isSuccess() {
                        addCustomer(entOrgVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            // Both outcomes show the server's return message; only status 1 also
                            // calls doneSuccess, which all five write methods share.
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                            mRootView.doneSuccess();
                        }else{
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Errors end in a toast of RxSubscriber's message only, and the view is
                        // not told.
                        ToastUtil.showToast(context,msg);
                    }
                });
    }

    /**
     * 新建供应商
     * */
    public void addSupplier(final EntOrgVo entOrgVo){
        // Same flow as addCustomer, except that the supplier flag is set to "N" and the payload
        // goes to addSupplier.
        entOrgVo.setIsInnerOrgVen("N");
        Gson gson=new Gson();
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .addSupplier(gson.toJson(entOrgVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        addSupplier(entOrgVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                            mRootView.doneSuccess();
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

    /**
     * 新建客户和供应商
     * */
    public void addCustomerSupplier(final EntOrgVo entOrgVo){
        // Both inner-org flags are set to "N" and a single addVenCus request is sent for them
        // together.
        entOrgVo.setIsInnerOrgCus("N");
        entOrgVo.setIsInnerOrgVen("N");
        Gson gson=new Gson();
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .addVenCus(gson.toJson(entOrgVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                    // Re-entering sets both flags again; they are already "N", so the resend
                    // payload is the same.
                    addCustomerSupplier(entOrgVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                            mRootView.doneSuccess();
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

    /**
     * 更新客户
     * */
    public void editCustomer(final EntOrgVo entOrgVo){
        // Editing leaves the inner-org flags as the caller set them and sends the object as it is
        // to editCustomer.
        Gson gson=new Gson();
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .editCustomer(gson.toJson(entOrgVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The captured object is re-serialized on resend, so any change the caller
                        // made to it in the meantime is included.
                        editCustomer(entOrgVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                            mRootView.doneSuccess();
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
    /**
     * 更新供应商
     * */
    public void editSupplier(final EntOrgVo entOrgVo) {
        // Mirrors editCustomer for the supplier endpoint, with identical success and failure
        // handling.
        Gson gson = new Gson();
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context)
                .editSupplier(gson.toJson(entOrgVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editSupplier(entOrgVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                            mRootView.doneSuccess();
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

    /**
     * 默认客户等级
     * */
    public void getDefaultCusLevel(){
        context.showLoading();
        Gson gson =new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        // The filter asks for levels marked enabled "Y" and default "Y" within the enterprise code
        // LoginManager reports as the default.
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setIsEnabled("Y");
        mixParamObj.setIsDefault("Y");
        SaleService.getInstance().createRestApi(context)
                .getCusLevelList(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalLevelVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDefaultCusLevel();
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalLevelVo> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            List<SalLevelVo> rows=stringResponse.rows;
                            // With rows [A, B], A becomes the default level and both rows are
                            // bound to the view; an empty or null list on status 1 changes nothing
                            // and shows no message.
                            if(null != rows &&rows.size()>0){
                                mRootView.setDefaultLevel(rows.get(0));
                                mRootView.bindData(rows);
                            }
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

    public void getCustomerLevel(final String levelId){
        context.showLoading();
        Gson gson =new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setIsEnabled("Y");
        // Unlike getDefaultCusLevel, isDefault is not set and levelId narrows the query instead.
        mixParamObj.setLevelId(levelId);
        SaleService.getInstance().createRestApi(context)
                .getCusLevelList(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalLevelVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getCustomerLevel(levelId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalLevelVo> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            List<SalLevelVo> rows=stringResponse.rows;
                            if(null != rows &&rows.size()>0){
                                // If several rows match, only the first is passed to setLevel and
                                // the rest are ignored.
                                mRootView.setLevel(rows.get(0));
                            }else{
                                // An empty result on status 1 shows a fixed message that no
                                // customer level was found, unlike the default-level lookup, which
                                // stays silent.
                                ToastUtil.showToast(context,"未获取到客户等级信息！");
                            }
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

    /**
     * 获取客户来源
     * */
    public void getCusSources(){
        context.showLoading();
        Gson gson =new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        // These two fixed dictionary codes are the only filters, so every call requests the same
        // list.
        mixParamObj.setDictionaryTypeCode("KHLX");
        mixParamObj.setDictionaryNameCode("KH");
        // The source list comes from OperService rather than the enterprise or sale service used
        // above.
        OperService.getInstance().createRestApi(context)
                .getCusSourceList(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<DictionaryVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getCusSources();
                    }
                }) {
                    @Override
                    public void _onNext(Response<DictionaryVo> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            List<DictionaryVo> rows=stringResponse.rows;
                            if(null != rows &&rows.size()>0){
                                // The rows go straight into a dialog shown by the view; an empty
                                // list shows a fixed message that no customer source was found.
                                mRootView.showCusSourceDialog(rows);
                            }else{
                                ToastUtil.showToast(context,"未获取到客户来源信息！");
                            }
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
