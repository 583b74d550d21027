/*
 * Creates or edits one distributor by sending the EntDistributorVo as JSON to the enterprise REST
 * service. The request runs on a new thread and the reply is handled on the main thread. A
 * login-success callback resends the request with the same object. Neither method calls
 * showLoading before the request, while _onNext calls showContent. Status 1 reports success to the
 * view, and any other status toasts the server's return message.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.DistributorDetailContractor;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DistributorDetailPresenter extends BasePresenter<DistributorDetailContractor.Model, DistributorDetailContractor.View> {

    /**
     * The activity used for content state, toasts and creating the REST API.
     */
    private BaseActivity context;

    public DistributorDetailPresenter(BaseActivity context, DistributorDetailContractor.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 创建分销商
     *
     * @param distributor
     */
    public void createDistributor(final EntDistributorVo distributor) {
        // The distributor is serialized whole with a new Gson instance, and that JSON string is
        // the request argument.
        EnterpriseService.getInstance().createRESTApi(context).createDistributor(new Gson().toJson(distributor))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntDistributorVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        createDistributor(distributor);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntDistributorVo> stringResponse) {
                        context.showContent();
                        // Success calls createSuccess with no toast; every non-1 status shows
                        // getReturnMsg.
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.createSuccess();
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // The error path only toasts; it does not call showContent.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 修改分销商
     *
     * @param distributor
     */
    public void editDistributor(final EntDistributorVo distributor) {
        // Mirrors createDistributor, but posts to editDistributor and reports success through
        // editSuccess.
        EnterpriseService.getInstance().createRESTApi(context).editDistributor(new Gson().toJson(distributor))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntDistributorVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editDistributor(distributor);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntDistributorVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.editSuccess();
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
