/*
 * Loads, creates and updates one enterprise record for a view. Each method sends Gson-serialized
 * JSON through the enterprise REST API and handles the reply on the main thread. Each request
 * method subscribes with an RxSubscriber whose re-login callback re-runs the same method with the
 * same argument. A params status of 1 counts as success, and any other status shows the server's
 * returnMsg as a toast. The create and update paths put the activity into its loading state before
 * sending and back to content when a response arrives.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.EnterpriseInfoContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnterpriseInfoPresenter extends BasePresenter<EnterpriseInfoContract.Model, EnterpriseInfoContract.View> {

    /**
     * Activity used to build the REST client, show toasts and switch loading states; it is set
     * once in the constructor.
     */
    private BaseActivity context;

    public EnterpriseInfoPresenter(BaseActivity context, EnterpriseInfoContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    /**
     * Fetches the details of the enterprise with the given code. On status 1 the response data
     * goes to the view's setData; otherwise the view gets nothing and only a toast appears.
     */
    public void getDetailEntInfo(final String entCode) {
        final String json = createJsonStr(entCode);
        // Besides subscribeOn and observeOn, this chain also composes RxHelper.io_main with the
        // activity, which the create and update chains below do not.
        EnterpriseService.getInstance().createRESTApi(context)
                .entInfo(json)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntEnterpriseVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Retries with the same code after re-login, so a fresh JSON body is built
                        // by createJsonStr each time.
                        getDetailEntInfo(entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> stringResponse) {

                        if (1 == (stringResponse.params.getStatus())) {
                            mRootView.setData(stringResponse.data);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                        // Transport or subscriber errors only produce a toast with the message
                        // RxSubscriber passes in.
                        ToastUtil.showToast(context, msg);

                    }

                });
    }

    /**
     * Wraps the code in a new MixParamObj, so the request body is that object's JSON with
     * enterpriseCode set and every other field left as the object's defaults.
     */
    private String createJsonStr(String entCode) {
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(entCode);
        String json = gson.toJson(obj);
        return json;

    }

    /**
     * Sends the whole EntEnterpriseVo as JSON to createEnterprise. The loading state shown first
     * is replaced by content as soon as any response arrives, whether it succeeded or not.
     */
    public void addEnterprise(final EntEnterpriseVo entEnterpriseVo) {
        context.showLoading();
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .createEnterprise(gson.toJson(entEnterpriseVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        addEnterprise(entEnterpriseVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> stringResponse) {
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            // Create success hands the returned enterprise to addEntSuccess, the
                            // same view callback that editEnterprise uses.
                            mRootView.addEntSuccess(stringResponse.data);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            // Only a returnMsg equal to this exact server text also asks the view
                            // to reset the name field; other failures just show the toast.
                            if(stringResponse.params.getReturnMsg().equals("企业名称已存在")){
                                mRootView.resetName();
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                        ToastUtil.showToast(context, msg);

                    }

                });
    }



    /**
     * Follows the same flow as addEnterprise but posts to updateEnterprise, and first logs the
     * outgoing JSON under a debug tag.
     */
    public void editEnterprise(final EntEnterpriseVo entEnterpriseVo) {
        context.showLoading();
        Gson gson = new Gson();
        LogUtil.d("dddddd",gson.toJson(entEnterpriseVo));
        EnterpriseService.getInstance().createRESTApi(context)
                .updateEnterprise(gson.toJson(entEnterpriseVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editEnterprise(entEnterpriseVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> stringResponse) {
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            // Update success also reports through addEntSuccess, so the view
                            // cannot tell from the callback alone whether it created or edited.
                            mRootView.addEntSuccess(stringResponse.data);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            if(stringResponse.params.getReturnMsg().equals("企业名称已存在")){
                                mRootView.resetName();
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                        ToastUtil.showToast(context, msg);

                    }

                });
    }
}
