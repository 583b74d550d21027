/*
 * Sends a binding request for an enterprise and fetches one enterprise's details, both through the
 * enterprise REST service. Each method packs its arguments into a MixParamObj, serializes it with
 * Gson, runs the call on a new thread and handles the reply on the main thread. On status 1 the
 * view is called; otherwise the server's message is toasted. Neither method shows a loading state,
 * and each re-sends its request with the original arguments after a login success.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.BindContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPresenter extends BasePresenter<BindContract.Model, BindContract.View> {

    public BindPresenter(BaseActivity context, BindContract.View rootView) {
        super(rootView);
        this.context=context;
    }


    /**
     * 正式发送绑定消息
     * */
    public void sentBindMsg(final String orgId, final String entCode,final String type){
        Gson gson=new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        mixParamObj.setRefEntEnterpriseCode(entCode);
        // orgId is optional: when null it stays unset on the parameter object, while entCode and
        // type are always set, type going into the targer field.
        if(null != orgId){
            mixParamObj.setOrgId(orgId);
        }
        mixParamObj.setTarger(type);
        EnterpriseService.getInstance().createRESTApi(context)
                .bindFromScan(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // A resend reuses the three captured arguments, so a null orgId stays
                        // unset the second time too.
                        sentBindMsg(orgId, entCode, type);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        // Success shows no toast, so bindSuccess is the only feedback; every other
                        // status shows the returned message.
                        if(1 == response.params.getStatus()){
                            mRootView.bindSuccess();
                        }else{
                            ToastUtil.showToast(context,response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                });
    }

    public void getEntInfo(final String entCode){
        Gson gson=new Gson();
        MixParamObj mixParamObj=new MixParamObj();
        mixParamObj.setEnterpriseCode(entCode);
        // Unlike sentBindMsg, this stream also passes through RxHelper's io_main transformer,
        // built with the activity, between subscribeOn and observeOn.
        EnterpriseService.getInstance().createRESTApi(context)
                .entInfo(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntEnterpriseVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getEntInfo(entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> stringResponse) {
                        if(1 == stringResponse.params.getStatus()){
                            // This reply is read from its single data object rather than from a
                            // rows list.
                            mRootView.setData(stringResponse.data);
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
