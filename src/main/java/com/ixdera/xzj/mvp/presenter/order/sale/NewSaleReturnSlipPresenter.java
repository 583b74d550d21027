/*
 * Presenter for the sale-return slip screen: it recomputes slip amounts locally and sends create,
 * edit, settle, delete, detail and default-warehouse requests through SaleService. Each request
 * turns either the slip or a MixParamObj into JSON with Gson, runs on a new thread, and handles
 * the reply on the Android main thread. A status of 1 in the reply's params counts as success and
 * leads to a callback on the view; any other status shows the server's return message as a toast.
 * Every subscriber also has a re-login hook that calls the same method again with the same
 * arguments once login succeeds.
 */
package com.ixdera.xzj.mvp.presenter.order.sale;

import android.view.View;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.NewSaleReturnSlipContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.dialog.DialogSlipMoney;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ixdera.xzj.global.FunctionCode;

public class NewSaleReturnSlipPresenter extends BasePresenter<NewSaleReturnSlipContract.Model, NewSaleReturnSlipContract.View> {
    /**
     * The activity passed to the constructor; it is used to build the REST API, show loading and
     * content states, show toasts and host the amount dialog.
     */
    private BaseActivity context;

    public NewSaleReturnSlipPresenter(BaseActivity context, NewSaleReturnSlipContract.View rootView) {
        super(rootView);
        this.context = context;

    }

    /**
     * 数量，来源仓库，实出金额，折扣率等的改变引起的计算
     *
     * @param invSaleVo
     */
    public void maths(InvSaleVo invSaleVo, List<EntItemVo> itemData) {
        // The slip's detail list is set to itemData before totals are computed, so the slip holds
        // the same items that SlipUtil is given.
        invSaleVo.setDetailList(itemData);
        SlipUtil.calculateItemAmt(invSaleVo, itemData);
        // The view redraws after the recalculation, so edits to quantity, warehouse, amount or
        // discount show up in its totals.
        mRootView.refreshSlipData();
    }

    /**
     * 增加销售退货单
     *
     * @param invSaleVo
     * @param isSettle  是否将单结清
     */
    public void addReturnSlip(final InvSaleVo invSaleVo, final boolean isSettle) {
        // The loading state set here is cleared by showContent in _onNext once the server replies.
        context.showLoading();
        Gson gson = new Gson();
        // Serialization happens on the caller's thread, the request runs on a new thread, and
        // observeOn(mainThread) keeps the view and toast calls on the UI thread.
        SaleService.getInstance().createRestApi(context)
                .createReturnSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login the whole request is repeated with the
                        // captured slip and flag, which is why both parameters are final.
                        addReturnSlip(invSaleVo, isSettle);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        context.showContent();
                        // Only status 1 means success; any other value keeps the screen as it is
                        // and shows the server's getReturnMsg text.
                        if (1 == stringResponse.params.getStatus()) {
                            // The view receives the slip returned by the server, not the local one
                            // that was sent, together with the unchanged isSettle flag.
                            mRootView.addSlipSuccess(stringResponse.data, isSettle);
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

    /***
     * 调结算接口
     *
     * @param invSaleVo
     */
    public void settleSlip(final InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();
        SaleService.getInstance().createRestApi(context)
                .executeSale(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // A retry after re-login sends the same slip to the settle endpoint again.
                        settleSlip(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // On success the toast shows getMsg, while failures use getReturnMsg.
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            // This local variable hides the parameter, so executeSuccess gets the
                            // server's copy of the settled slip.
                            InvSaleVo invSaleVo = stringResponse.data;
                            mRootView.executeSuccess(invSaleVo);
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
     * The request body uses only the default enterprise code and a fixed default flag; entcode and
     * isIn are captured so the re-login retry can pass them back in.
     */
    public void getDefaultWare(final String entcode, String isIn) {

        Gson gson = new Gson();
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        // "Y" asks the server for the warehouse that is marked as default.
        mixParamObj.setIsDefaulTin("Y");
        context.showLoading();
        SaleService.getInstance().createRestApi(context)
                .getDefaultWare(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDefaultWare(entcode, isIn);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvWareVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The warehouses arrive in rows rather than data; with several entries
                            // the first is used, and an empty list shows a toast instead.
                            List<InvWareVo> warelist = stringResponse.rows;
                            if (warelist.size() > 0) {
                                mRootView.setDefaultWare(warelist.get(0));
                            } else {
                                ToastUtil.showToast(context, "未获取到默认仓库信息");
                            }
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
     * 初始化价格对话框
     *
     * @param invSaleVo
     */
    public void showActualAmtDialog(final InvSaleVo invSaleVo) {
        // The dialog is opened in actual-amount mode for the sale-return function and is titled
        // with the actual refund amount.
        final DialogSlipMoney dialog = new DialogSlipMoney(context, invSaleVo, DialogSlipMoney.FLAG_ACTUALAMT, FunctionCode.SALE_BACK_BILL);
        dialog.setTitle("实退金额");
        dialog.show();
        dialog.onClickOk(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK does not recalculate here; it only has the view re-read the slip and then
                // closes the dialog.
                mRootView.refreshSlipData();
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 清除当前折扣（即：之前修改的折扣或金额，重新计算）
                SlipUtil.clearDiscount(invSaleVo);
                // After the discount is cleared, the view is refreshed before the dialog closes so
                // the recalculated amounts appear.
                mRootView.refreshSlipData();
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads a saved return slip from its bill number and the default enterprise code; no loading
     * state is shown for this request.
     */
    public void getSlipDetail(final InvSaleVo invSaleVo) {
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setBillNo(invSaleVo.getBillNo());
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());

        SaleService.getInstance().createRestApi(context)
                .requestSlipDetail(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvSaleVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getSlipDetail(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {

                        if (1 == stringResponse.params.getStatus()) {

                            // This hides the parameter; bindData receives the server's full slip,
                            // while the parameter is kept only for the re-login retry.
                            InvSaleVo invSaleVo = stringResponse.data;

                            mRootView.bindData(invSaleVo);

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

    //修改退货单
    public void editReturnSlip(final InvSaleVo invSaleVo, final boolean isSettle) {
        // Sends the whole edited slip as JSON to the update endpoint.
        context.showLoading();
        Gson gson = new Gson();
        SaleService.getInstance().createRestApi(context)
                .updateSaleSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editReturnSlip(invSaleVo, isSettle);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            // The reply type is Response<String>, so no slip comes back; the view
                            // gets the local slip that was sent, so it is handled the same way as
                            // a newly created slip.
                            mRootView.addSlipSuccess(invSaleVo, isSettle);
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

    //删除退货单
    public void deleteReturnSlip(final InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();
        // A delete is identified only by the bill number and the default enterprise code, not by
        // the full slip.
        MixParamObj obj =new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(invSaleVo.getBillNo());
        SaleService.getInstance().createRestApi(context)
                .deleteSaleSlip(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        deleteReturnSlip(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // On success the server's getMsg is shown first, then the view is told
                            // the slip is gone.
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.deleteSuccess();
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
