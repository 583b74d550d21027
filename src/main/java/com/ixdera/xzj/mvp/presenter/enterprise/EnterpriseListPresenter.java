/*
 * Lists the logged-in user's enterprises page by page and switches the user's default enterprise.
 * Both are JSON requests whose replies are handled on the main thread. Each request re-runs itself
 * with the same argument after a successful re-login. Status 1 drives the view callback and status
 * -1 shows the server's returnMsg; any other status is ignored without feedback.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.EnterPriceForMe;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.enterprise.EnterpriseListContract;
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

public class EnterpriseListPresenter extends BasePresenter<EnterpriseListContract.Model, EnterpriseListContract.View> {

    /**
     * Activity used to build both REST clients and to show toasts.
     */
    private BaseActivity context;

    public EnterpriseListPresenter(BaseActivity context, EnterpriseListContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    /**
     * Requests one page for the current user's plaUserId, with GlobalConstant.rows rows per page.
     * The caller picks the page number, and the view's bindData receives only that page's rows.
     */
    public void getAllEnterprises(final int page) {
        MixParamPagingObj obj = new MixParamPagingObj();
        // LoginManager must already hold a user here, since its plaUserId is read directly.
        obj.setPlaUserId(LoginManager.getInstance().getUser().getPlaUserId());
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .entList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EnterPriceForMe>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getAllEnterprises(page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EnterPriceForMe> stringResponse) {
                        if (1 == (stringResponse.params.getStatus())) {
                            List<EnterPriceForMe> list = stringResponse.rows;
                            // A successful reply with null rows binds nothing, so the view keeps
                            // whatever it showed before; an empty list is still bound.
                            if (list != null) {
                                mRootView.bindData(list);
                            }
                        }
                        if (-1 == (stringResponse.params.getStatus())) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }

                });
    }

    //企业切换成默认的企业
    public void switchDefaultEnterprise(final EnterPriceForMe entVo) {
        MixParamObj obj = new MixParamObj();
        obj.setDefaultEnterpriseCode(entVo.getEnterpriseCode());
        Gson gson = new Gson();
        LoginService.getInstance().createRestApi(context)
                .updataMyProfile(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        switchDefaultEnterprise(entVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == (stringResponse.params.getStatus())) {
                            // The view gets back the same EnterPriceForMe it was called with, not
                            // data taken from the reply.
                            mRootView.switchSuc(entVo);
                        }

                        if (-1 == (stringResponse.params.getStatus())) {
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
