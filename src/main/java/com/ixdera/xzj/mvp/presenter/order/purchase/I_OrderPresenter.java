/*
 * Drives a purchase-order screen. It loads a slip, creates or updates it, submits it for execution
 * or deletes it, and also fetches type dictionary rows and the default warehouse, recalculates
 * amounts, and opens the actual-payment dialog. Each network method serializes its input with
 * Gson, calls the purchase, enterprise or sale REST service on a new thread, observes on the main
 * thread and reports back through view callbacks such as bindData, saveSuc, excutSuc, typeSuc and
 * setDefaultWare. Status 1 in the response params means success, and other outcomes are toasted.
 * When re-login succeeds, a method calls itself again with the same final arguments.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.purchase.I_OrderContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.dialog.DialogSlipMoney;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ixdera.xzj.global.FunctionCode;

public class I_OrderPresenter extends BasePresenter<I_OrderContract.Model, I_OrderContract.View> {

    /**
     * Set once in the constructor and used by every method to build REST clients, switch between
     * the loading and content states, show toasts and open the dialog.
     */
    private BaseActivity context;

    public I_OrderPresenter(BaseActivity context, I_OrderContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void getSlipDetail(final InvSaleVo invSaleVo) {

        Gson gson = new Gson();
        // Only the bill number and the default enterprise code are sent, not the whole slip, so
        // the slip that is bound comes from the server rather than from the argument.
        MixParamObj param = new MixParamObj();
        param.setBillNo(invSaleVo.getBillNo());
        param.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        PurchaseService.getInstance().createRestApi(context).queryPurchaseSlipDetail(gson.toJson(param))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<>().io_main(context))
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
                            // This local shadows the parameter, so from here on invSaleVo is the
                            // server's slip, and it is bound even when the emptiness check below
                            // fails.
                            InvSaleVo invSaleVo = stringResponse.data;
                            if (!StringUtils.isEmpty(invSaleVo)) {
                                // 数值为0的金额统一替换为 BigDecimal.ZERO
                                if (invSaleVo.getActualAmt().compareTo(BigDecimal.ZERO) == 0) {
                                    // compareTo ignores scale, so a value such as 0.00 matches;
                                    // replacing it with BigDecimal.ZERO sets the scale to 0, and
                                    // 0.00 is then shown or serialized as 0.
                                    invSaleVo.setActualAmt(BigDecimal.ZERO);
                                }
                                // Each of the three amounts is checked on its own, and a non-zero
                                // value such as 12.50 is left unchanged.
                                if (invSaleVo.getIoAmt().compareTo(BigDecimal.ZERO) == 0) {
                                    invSaleVo.setIoAmt(BigDecimal.ZERO);
                                }
                                if (invSaleVo.getTotalAmt().compareTo(BigDecimal.ZERO) == 0) {
                                    invSaleVo.setTotalAmt(BigDecimal.ZERO);
                                }
                            }

                            mRootView.bindData(invSaleVo);
                        } else {
                            // Any status other than 1 shows the server's return message and binds
                            // nothing.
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
     * Creates a new purchase slip. isSettle is not sent to the server; it is only passed on to
     * saveSuc together with the slip that the server returns.
     */
    public void saveOrder(final InvSaleVo invSaleVo, final boolean isSettle) {
        // Paired with the showContent call at the start of _onNext; the error handler below does
        // not call showContent.
        context.showLoading();
        Gson gson = new Gson();
        Log.e("----", gson.toJson(invSaleVo));

        PurchaseService.getInstance().createRestApi(context).createPurchaseSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        saveOrder(invSaleVo, isSettle);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.saveSuc(stringResponse.data, isSettle);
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
     * Updates an existing slip. The reply body is only a string, so on success saveSuc receives
     * the slip that was sent rather than server data, unlike saveOrder.
     */
    public void editOrder(final InvSaleVo invSaleVo, final boolean isSettle) {
        context.showLoading();

        Gson gson = new Gson();
        PurchaseService.getInstance().createRestApi(context).updateSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editOrder(invSaleVo, isSettle);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.saveSuc(invSaleVo, isSettle);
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
     * Posts the slip to executePurchaseSlip. On success it toasts the server's msg field and
     * passes the returned slip to excutSuc; on failure it toasts returnMsg instead.
     */
    public void settleSlip(final InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();

        PurchaseService.getInstance().createRestApi(context).executePurchaseSlip(gson.toJson(invSaleVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        settleSlip(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            mRootView.excutSuc(stringResponse.data);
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
     * Requests dictionary rows with no request body. Status 1 passes the rows list to typeSuc,
     * status -1 toasts, and any other status only reaches showContent.
     */
    public void getType() {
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
                    public void _onNext(Response<DictVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.typeSuc(stringResponse.rows);
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // This is the only error handler in this class that calls showContent,
                        // pairing it with the showLoading at the start of getType.
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 获取默认仓库
     */
    public void getDefaultWare() {
        Gson gson = new Gson();
        MixParamObj param = new MixParamObj();
        param.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        // The query carries the enterprise code and the IsDefaulTin flag set to "Y"; the reply is
        // read as a list in rows.
        param.setIsDefaulTin("Y");

        context.showLoading();

        SaleService.getInstance().createRestApi(context).getDefaultWare(gson.toJson(param))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDefaultWare();
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvWareVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {

                            // Only the first row is used. For example, with three rows the first
                            // becomes the default, and with zero rows a toast says that no default
                            // warehouse information was obtained.
                            List<InvWareVo> list = stringResponse.rows;
                            if (list.size() > 0) {
                                mRootView.setDefaultWare(list.get(0));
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
     * Runs only local code: SlipUtil.calculateItemAmt takes the slip and the item list first, then
     * the view is refreshed so it redraws after the calculation.
     */
    public void maths(InvSaleVo invSaleVo, List<EntItemVo> itemData) {
        SlipUtil.calculateItemAmt(invSaleVo, itemData);
        mRootView.refreshSlipData();
    }

    /**
     * Deletes a slip identified only by its bill number and the default enterprise code.
     */
    public void deletePurchaseSlip(final InvSaleVo invSaleVo) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj param = new MixParamObj();
        param.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        param.setBillNo(invSaleVo.getBillNo());

        PurchaseService.getInstance().createRestApi(context).deletePurchaseSlip(gson.toJson(param))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        deletePurchaseSlip(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // excutSuc receives null here, whereas settleSlip passes it a slip, so
                            // the view's excutSuc has to accept null; the server's msg is toasted
                            // after it.
                            mRootView.excutSuc(null);
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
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
     * 显示实付金额对话框
     */
    public void showActualAmtDialog(final InvSaleVo invSaleVo) {
        // The dialog is opened in actual-amount mode for the purchase type and is given the same
        // slip object that the callbacks below refresh the view from.
        final DialogSlipMoney dialog = new DialogSlipMoney(context, invSaleVo, DialogSlipMoney.FLAG_ACTUALAMT,
                FunctionCode.PURCHASE_TYPE);
        dialog.setTitle("实付金额");
        dialog.show();

        // The listeners are attached after show(). OK only refreshes the slip display and then
        // closes the dialog.
        dialog.onClickOk(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mRootView.refreshSlipData();
                dialog.dismiss();
            }
        });

        dialog.onClickDelete(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delete first clears the slip's discount through SlipUtil, then refreshes so the
                // view shows the result, and closes the dialog last.
                SlipUtil.clearDiscount(invSaleVo);
                mRootView.refreshSlipData();
                dialog.dismiss();
            }
        });
    }
}
