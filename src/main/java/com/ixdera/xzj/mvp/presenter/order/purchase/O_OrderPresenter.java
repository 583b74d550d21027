/*
 * Drives the screen for return purchase slips: it loads a slip's detail, creates, updates, deletes
 * and settles slips, fetches the default warehouse and a type dictionary, and recalculates line
 * amounts. The network methods serialize a request object to JSON with Gson, call a REST API on a
 * new thread, and handle the response on the Android main thread. Each subscriber is given a
 * re-login callback that calls the same method again with the same arguments, so a request
 * interrupted by an expired login is sent again once login succeeds. In most handlers a status of
 * 1 means success and is passed to the view, while other statuses show the server's return message
 * as a toast.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.purchase.O_OrderContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class O_OrderPresenter extends BasePresenter<O_OrderContract.Model, O_OrderContract.View> {
    /**
     * Activity that owns this presenter; it supplies the loading and content states and the
     * context for toasts and REST API creation, and it is handed to each RxSubscriber together
     * with the re-login callback.
     */
    private BaseActivity context;

    public O_OrderPresenter(BaseActivity context, O_OrderContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Only the bill number and the logged-in user's default enterprise code are sent, not the
     * whole slip; on success the slip returned by the server, not the argument, is bound to the
     * view.
     */
    public void getReturnSlipDetail(InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setBillNo(invSaleVo.getBillNo());
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        PurchaseService.getInstance().createRestApi(context)
                .queryReturnSlipDetail(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    // Runs after a successful re-login and repeats the whole request, including
                    // showing the loading state, with the original slip.
                    @Override
                    public void isSuccess() {
                        getReturnSlipDetail(invSaleVo);
                    }
                }) {

                    @Override
                    public void _onNext(Response<InvSaleVo> response) {
                        context.showContent();
                        // Status 1 is the success code in the response params; any other value
                        // counts as a failure, and its returnMsg is shown instead of updating the
                        // view.
                        if (1 == response.params.getStatus()) {
                            mRootView.bindData(response.data);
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
     * Sends the complete slip as JSON to create a return purchase slip. The isSettle flag is never
     * sent to the server; it is only passed through to saveSuc together with the server's copy of
     * the slip, so the view receives the caller's choice alongside the saved result.
     */
    public void addPurchaseSlip(InvSaleVo invSaleVo, boolean isSettle) {
        context.showLoading();
        Gson gson = new Gson();

        PurchaseService.getInstance().createRestApi(context)
                .createReturnPurchaseSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        addPurchaseSlip(invSaleVo, isSettle);
                    }
                }) {

                    @Override
                    public void _onNext(Response<InvSaleVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.saveSuc(response.data, isSettle);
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

    /** Updates an already saved return slip, as I_OrderPresenter.editOrder does for purchase-in slips. */
    public void editPurchaseSlip(final InvSaleVo invSaleVo) {
        // The server answers with a plain string rather than a slip, so on success saveSuc
        // receives the caller's own slip object, and isSettle is fixed at false.
        context.showLoading();
        PurchaseService.getInstance().createRestApi(context).updateSlip(new Gson().toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editPurchaseSlip(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            mRootView.saveSuc(invSaleVo, false);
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

    /** Deletes the saved (unsettled) return slip, then closes the screen. */
    public void deleteSlip(final InvSaleVo invSaleVo) {
        // No loading state is shown here, and _onNext reacts the same way to every status: the
        // server's message is toasted and excutSuc is called with null, whereas settleSlip passes
        // the returned slip.
        MixParamObj obj = new MixParamObj();
        obj.setBillNo(invSaleVo.getBillNo());
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        PurchaseService.getInstance().createRestApi(context).deletePurchaseSlip(new Gson().toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        deleteSlip(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        ToastUtil.showToast(context, response.params.getMsg());
                        mRootView.excutSuc(null);
                    }

                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Settles the slip by sending it whole. On status 1 the toast uses the params' msg and
     * excutSuc receives the slip the server returned; other statuses toast returnMsg instead.
     */
    public void settleSlip(InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();

        PurchaseService.getInstance().createRestApi(context)
                .executeReturnPurchaseSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        settleSlip(invSaleVo);
                    }
                }) {

                    @Override
                    public void _onNext(Response<InvSaleVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            ToastUtil.showToast(context, response.params.getMsg());
                            mRootView.excutSuc(response.data);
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
     * Asks the sale service for the enterprise's default warehouse, marking the request with
     * IsDefaulTout set to Y. The reply carries its warehouses in rows, and only the first one is
     * passed to setDefaultWare, so for rows [A, B] the view receives A; an empty list shows a
     * toast instead.
     */
    public void getDefaultWare() {
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setIsDefaulTout("Y");
        context.showLoading();
        SaleService.getInstance().createRestApi(context).getDefaultWare(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDefaultWare();
                    }
                }) {

                    @Override
                    public void _onNext(Response<InvWareVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            List<InvWareVo> list = response.rows;
                            if (list.size() > 0) {
                                mRootView.setDefaultWare(list.get(0));
                            } else {
                                ToastUtil.showToast(context, "未获取到默认仓库信息");
                            }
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
     * 类型收发自定义
     */
    public void getType() {
        // Fetches a dictionary from the enterprise service without a request body. Only a status
        // of -1 shows the return message; other statuses just restore the content state. Unlike
        // the other handlers here, the error path also calls showContent before the toast.
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<DictVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getType();
                    }
                }) {

                    @Override
                    public void _onNext(Response<DictVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                        }
                        if (-1 == response.params.getStatus()) {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Hands the slip and its item lines to SlipUtil.calculateItemAmt and asks the view to refresh
     * from slip data only after that call returns, so the refresh follows the calculation.
     */
    public void maths(InvSaleVo invSaleVo, List<EntItemVo> itemData) {
        SlipUtil.calculateItemAmt(invSaleVo, itemData);
        mRootView.refreshSlipData();
    }
}
