/*
 * Sends the account screen's invitation requests to the enterprise REST API and hands the results
 * to the view. Each public method turns a request object into JSON with Gson, shows the activity's
 * loading state, runs the call on a new thread and handles the reply on the Android main thread
 * through an RxSubscriber. A params status of 1 counts as success and calls a view callback. Any
 * other status shows a toast or a message. Every subscriber gets a re-login callback that runs the
 * same method again with the same arguments. The enterprise and organization lookups pass invId,
 * tag and entCode back to the view, so the view can send the next request in the accept flow.
 */
package com.ixdera.xzj.mvp.presenter.account;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.account.MeInviteMsgContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests read the inherited context field, which the constructor assigns, for loading and
 * content states, toasts and building the REST client. Results go to mRootView.
 */
public class MeInviteMsgPresenter extends BasePresenter<MeInviteMsgContract.Model, MeInviteMsgContract.View> {

    /**
     * The activity must be stored before any request method runs, because each request method
     * calls context.showLoading() or context.showContent().
     */
    public MeInviteMsgPresenter(BaseActivity context, MeInviteMsgContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 获取邀请信息
     *
     * @param code  企业传企业code,用户传用户号码
     * @param state 判断是企业（true）还是个人(false)
     */
    public void getInviteMsg(final String code, final boolean state, final int page) {
        // A new Gson instance is built for each call. The only thing it does is serialize the
        // request object into the JSON string the API method expects.
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        // state chooses the filter. true puts code into enterpriseCode and false puts it into
        // beInviteMobile, so only one of the two is sent.
        if (state) {
            //获取企业邀请信息
            obj.setEnterpriseCode(code);
        } else {
            //获取个人邀请信息
            obj.setBeInviteMobile(code);
        }
        // rows is the page size taken from GlobalConstant.rows. For example, page 2 asks the
        // server for the second block of that many invitations.
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        // The loading state starts before the request. _onNext switches back to content before it
        // looks at the status.
        context.showLoading();
        // subscribeOn(newThread) keeps the network call off the UI thread. observeOn(mainThread)
        // makes sure the view and toast calls below run on the UI thread.
        EnterpriseService.getInstance().createRESTApi(context).getInviteList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PlaUserInviteVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login the same page is requested again with the
                        // original code and state.
                        getInviteMsg(code,state,page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PlaUserInviteVo> stringResponse) {
                        context.showContent();
                        // Only status 1 passes the rows on. state goes with them so the view knows
                        // whether the list is for an enterprise or a person.
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.bindData(stringResponse.rows,state);
                        } else {
                            // Any status other than 1 gets this fixed failure text through the
                            // view, not the server's message.
                            mRootView.showMessage("获取邀请信息失败！");
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Transport or parsing errors are logged under TAG and also shown to the
                        // user as a toast.
                        LogUtil.d(TAG,msg);
                        ToastUtil.showToast(context,msg);
                    }
                });
    }

    /**
     * 发出邀请
     */
    public void sendInviteMsg(final String mobile) {
        context.showLoading();
        Gson gson = new Gson();
        PlaUserInviteVo plaUserInviteVo = new PlaUserInviteVo();
        // The invitation is sent from the logged-in user's default enterprise to the given mobile.
        // GlobalConstant.plaUserVo must already be set, because its user id is read directly.
        plaUserInviteVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        plaUserInviteVo.setBeInviteMobile(mobile);
        plaUserInviteVo.setPlaUserId(GlobalConstant.plaUserVo.getPlaUserId());
        EnterpriseService.getInstance().createRESTApi(context).inviteMember(gson.toJson(plaUserInviteVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        sendInviteMsg(mobile);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // On success the server's msg field is shown. On failure the returnMsg
                            // field is shown, so the two branches read different fields of params.
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            //邀请成功后执行的操作
                            mRootView.inviteSuccess();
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
     /* 发送绑定消息
     *
     * @param plaUserInviteVo
     */
    public void sendCusBindMsg(final PlaUserInviteVo plaUserInviteVo) {
        context.showLoading();
        Gson gson = new Gson();
        // The caller's object is serialized as it is, with nothing added. This is the same
        // sendCusVenBindMsg endpoint that sendVenBindMsg uses.
        EnterpriseService.getInstance().createRESTApi(context).sendCusVenBindMsg(gson.toJson(plaUserInviteVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry sends the same object again, including any changes the caller
                        // made to it in the meantime.
                        sendCusBindMsg(plaUserInviteVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            //邀请成功后执行的操作
                            mRootView.inviteSuccess();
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
     * Works the same way as sendCusBindMsg: same endpoint, same payload handling and same success
     * and failure branches. Only the method that is retried after re-login is different.
     */
    public void sendVenBindMsg(final PlaUserInviteVo plaUserInviteVo) {
        context.showLoading();
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context).sendCusVenBindMsg(gson.toJson(plaUserInviteVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        sendVenBindMsg(plaUserInviteVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            //邀请成功后执行的操作
                            mRootView.inviteSuccess();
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
     * 发起的邀请被接受
     */
    public void acceptInv1(final PlaUserInviteVo vo) {
        Gson gson = new Gson();
        // Status "1" is written into the caller's own object before it is serialized. The caller's
        // vo therefore keeps status "1" afterwards, and a retry sends it with that status already
        // set.
        vo.setStatus("1");
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).processInviteMsg(gson.toJson(vo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Runs this method again on the vo that is already marked, which sets
                        // status "1" once more without effect.
                        acceptInv1(vo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // Only status 1 reaches the view. Other statuses show the server's
                            // returnMsg and leave the view as it was.
                            mRootView.acceptInv1_suc();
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
     * 拒绝邀请时
     */
    public void refusedInv(final String invId) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        // Only the invite id and status "2" are sent, to the same processInviteMsg endpoint that
        // acceptInv1 uses. The status value is what tells accepting ("1") apart from refusing
        // ("2").
        obj.setUserInviteId(invId);
        obj.setStatus("2");
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).processInviteMsg(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        refusedInv(invId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // On success the view is told through refusedInv_suc. On failure the
                            // server's returnMsg is shown as a toast.
                            mRootView.refusedInv_suc();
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
     * 当自己是收投资人邀请
     *
     * @param invId id
     */
    public void acceptInv2_1(final String invId, final int tag) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        context.showLoading();
        // This is the first accept step. It asks for the enterprises linked to this invitation,
        // and the request carries only the invite id.
        EnterpriseService.getInstance().createRESTApi(context).getEntList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv2_1(invId,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // The enterprise rows, invId and tag go back to the view so it can
                            // choose an enterprise and call the organization lookup next.
                            mRootView.acceptInv2_1_suc(response.rows, invId, tag);
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 当自己是供应商时
     *
     * @param invId
     * @param tag
     */
    public void acceptInv3_1(final String invId, final int tag) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        context.showLoading();
        // Same as acceptInv2_1 but calls getEntList1. The result goes to the same acceptInv2_1_suc
        // callback, so the view can tell the two paths apart only by tag.
        EnterpriseService.getInstance().createRESTApi(context).getEntList1(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv3_1(invId,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.acceptInv2_1_suc(response.rows, invId, tag);
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }


    /**
     * 当自己是收投资人邀请
     *
     */
    public void acceptInv2_2(final String invId, String entCode, final int tag) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        // This is the second step. It adds the enterprise code the user chose to the invite id and
        // asks for that enterprise's organizations.
        obj.setRefEntEnterpriseCode(entCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getOrgList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // entCode is used inside the anonymous class even though it is not
                        // declared final. This compiles only because the method never reassigns
                        // it.
                        acceptInv2_2(invId,entCode,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // The organization rows come back together with entCode, invId and
                            // tag, which are the inputs the final acceptance needs.
                            mRootView.acceptInv2_2_suc(response.rows, entCode, invId, tag);
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 接受供应商的邀请
     * @param invId
     * @param entCode
     * @param tag
     */
    public void acceptInv3_2(final String invId, String entCode, final int tag) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        context.showLoading();
        // Same as acceptInv2_2 but calls getOrgList1. It reports through acceptInv2_2_suc as well,
        // and tag tells the view which flow it is in.
        EnterpriseService.getInstance().createRESTApi(context).getOrgList1(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv3_2(invId,entCode,tag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.acceptInv2_2_suc(response.rows, entCode, invId, tag);
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }


    /**
     * 接受邀请（接受供应商、客户邀请）
     */
    public void acceptInv2_3(final String invId, String entCode, String orgId) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        // The final request for this path carries the invite id, the chosen enterprise code and
        // the chosen organization id.
        obj.setRefOrgId(orgId);
        context.showLoading();
        // The reply is typed as EntOrgVo, but only params.getStatus() and getReturnMsg() are read
        // from it.
        EnterpriseService.getInstance().createRESTApi(context).acceptFin(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv2_3(invId,entCode,orgId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // Success is reported through acceptInv2_3_suc with no data, because
                            // the view only needs to know that the acceptance went through.
                            mRootView.acceptInv2_3_suc();
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 接受邀请（供应商）
     * @param invId
     * @param entCode
     * @param orgId
     */
    public void acceptInv3_3(final String invId, String entCode, String orgId) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        obj.setRefEntEnterpriseCode(entCode);
        obj.setRefOrgId(orgId);
        context.showLoading();
        // Same as acceptInv2_3 but posts to acceptFin1. Success goes to the same acceptInv2_3_suc
        // callback.
        EnterpriseService.getInstance().createRESTApi(context).acceptFin1(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv3_3(invId,entCode,orgId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.acceptInv2_3_suc();
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 最终接受邀请
     */
    public void acceptInv4(final String invId, String entCode) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setUserInviteId(invId);
        // Sends only the invite id and the enterprise code, with no organization id, to
        // acceptFin2.
        obj.setRefEntEnterpriseCode(entCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).acceptFin2(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        acceptInv4(invId,entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // Success is reported through acceptInv4_suc. On failure the server's
                            // returnMsg is shown as a toast.
                            mRootView.acceptInv4_suc();
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

}
