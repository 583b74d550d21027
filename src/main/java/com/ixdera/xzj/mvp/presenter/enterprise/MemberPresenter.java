/*
 * Sends member invitations and customer or vendor binding messages for a PlaUserInviteVo. Each is
 * a JSON request, with the activity in its loading state until a reply arrives. All three methods
 * share one pattern: re-run with the same vo after a successful re-login; on status 1, toast the
 * params msg and call the view's sendSuc; otherwise, toast returnMsg. The view therefore gets the
 * same callback whichever message was sent.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.MemberContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberPresenter extends BasePresenter<MemberContract.Model, MemberContract.View> {

    /**
     * Activity used to build the REST client, switch loading states and show toasts.
     */
    private BaseActivity context;

    public MemberPresenter(BaseActivity context, MemberContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    /**
     * Posts the vo as JSON to inviteMember.
     */
    public void sendInviteMsg(final PlaUserInviteVo  vo) {
        context.showLoading();
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .inviteMember(gson.toJson(vo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        sendInviteMsg(vo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        // Content is restored before the status check, so a failed send also
                        // leaves the loading state.
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.sendSuc();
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


    /**
     * Posts the vo as JSON to the sendCusVenBindMsg endpoint, which sendVenBindMsg also uses.
     */
    public void sendCusBindMsg(final PlaUserInviteVo vo) {
        context.showLoading();
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .sendCusVenBindMsg(gson.toJson(vo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        sendCusBindMsg(vo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.sendSuc();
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


    /**
     * Makes the same sendCusVenBindMsg call with the same handling as sendCusBindMsg, so the two
     * requests differ only in what the vo holds.
     */
    public void sendVenBindMsg(final PlaUserInviteVo plaUserInviteVo) {
        context.showLoading();
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .sendCusVenBindMsg(gson.toJson(plaUserInviteVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        sendVenBindMsg(plaUserInviteVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        // Restores content first, so every reply leaves the loading state before
                        // the status is checked.
                        context.showContent();
                        if (1 == (stringResponse.params.getStatus())) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.sendSuc();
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
