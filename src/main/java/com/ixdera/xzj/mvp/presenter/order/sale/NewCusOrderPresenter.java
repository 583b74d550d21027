/*
 * Drives a sale order screen: each public method either recalculates the order locally or sends
 * one REST request through SaleService and reports the outcome to the view. Each request shows the
 * activity's loading state, serialises its parameters with Gson where it has any, subscribes on a
 * new thread and observes on the Android main thread, then hides loading and branches on params
 * status, where 1 means success and most other statuses show the server's returnMsg. Goods live in
 * two shapes, an itemList of EntItemVo for the screen and a detailList of SalOrderDetailVo for the
 * server: exchangeOrderVo builds the details from the items before a create or edit, and
 * exchangeOrderVo2 rebuilds the items from the details after a load or create. Every subscriber
 * carries a ReLogin.OnLoginSuccess callback whose isSuccess reruns the same method with the same
 * arguments.
 */
package com.ixdera.xzj.mvp.presenter.order.sale;

import android.view.View;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderDetailVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.NewCusOrderContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.dialog.DialogSlipMoney;
import com.ixdera.xzj.ui.dialog.DialogSlipMoneyForOrder;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ixdera.xzj.global.FunctionCode;

public class NewCusOrderPresenter extends BasePresenter<NewCusOrderContract.Model, NewCusOrderContract.View> {

    /**
     * The host activity supplies the loading and content states, toasts, the REST client and the
     * dialog parent, so every request and the dialog depend on it.
     */
    private BaseActivity context;

    /**
     * Only the view goes to the base presenter; the activity is kept here for UI feedback and
     * network calls.
     */
    public NewCusOrderPresenter(BaseActivity context, NewCusOrderContract.View rootView) {
        super(rootView);
        this.context =  context;
    }

    /*
     * 会计算的方法
     */
    public void maths(SalOrderVo mSalVO, List<EntItemVo> itemList) {
        // The list is attached before calculating so the order and the amounts refer to the same
        // items, and showSlipData runs last so the view reads the order after SlipUtil has run.
        mSalVO.setItemList(itemList);
        SlipUtil.calculateItemAmt(mSalVO, itemList);
        mRootView.showSlipData(true);
    }

    /**
     * Asks for the default warehouse using the logged-in default enterprise code and isDefaulTout
     * "Y"; the first returned row becomes the view's default, while an empty row list only raises
     * a toast and the view is not called.
     */
    public void getDefaultWare(final String entcode, String isOutput) {
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setIsDefaulTout("Y");
        context.showLoading();
        // Besides the explicit schedulers, this request also composes RxHelper's io_main
        // transformer with the activity.
        SaleService.getInstance().createRestApi(context)
                .getDefaultWare(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login the same request is repeated with the
                        // original arguments; the other requests below follow the same pattern.
                        getDefaultWare(entcode,isOutput);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvWareVo> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            List<InvWareVo> rows = stringResponse.rows;
                            // rows is read without a null check, so a success response must carry
                            // a list, even an empty one.
                            if (rows.size() > 0) {
                                mRootView.setDefaultWare(rows.get(0));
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
     * Loads delivery type dictionary entries and hands them to the view via typeSuc; status 1
     * delivers the rows, -1 shows the server message, and any other status only hides the loading
     * state.
     */
    public void getDeliveryType() {
        context.showLoading();
        SaleService.getInstance().createRestApi(context)
                .getDeliveryType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<DictVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDeliveryType();
                    }
                }) {
                    @Override
                    public void _onNext(Response<DictVo> s) {
                        // Loading is hidden before checking the status, so any status, including
                        // one that matches neither branch, leaves the screen out of its loading
                        // state.
                        context.showContent();
                        if (s.params.getStatus() == 1) {

                            mRootView.typeSuc(s.rows);
                        }
                        if (s.params.getStatus() == -1) {
                            ToastUtil.showToast(context, s.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Loading is cleared before the toast so the screen does not stay in its
                        // loading state after a network error.
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Sends the organisation id and reads back the organisation record; a success with no data is
     * tolerated, and a non-success status shows the server message.
     */
    public void queryCusType(String orgId) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setOrgId(orgId);
        SaleService.getInstance().createRestApi(context)
                .queryCusType(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        queryCusType(orgId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrgVo> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            EntOrgVo mOrg = stringResponse.data;
                            if (mOrg != null) {
                                if ("L".equals(mOrg.getCusType())) {
                                }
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
     * exchangeOrderVo writes detailList and billQty into the caller's saleOrderVo before it is
     * serialised, so the object is changed even if the request fails; isExecute is never sent and
     * is only handed back to edtSuccess with the saved order.
     */
    public void createOrder(final SalOrderVo saleOrderVo, final boolean isExecute) {
        exchangeOrderVo(saleOrderVo);
        context.showLoading();
        Gson gson = new Gson();
        SaleService.getInstance().createRestApi(context)
                .saveSaleOrder(gson.toJson(saleOrderVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry reruns exchangeOrderVo, which builds a fresh detailList from
                        // itemList each time, so details are not duplicated.
                        createOrder(saleOrderVo,isExecute);
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalOrderVo> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            SalOrderVo mOrder = stringResponse.data;
                            if (mOrder != null) {
                                // The returned order is converted so its itemList reflects its
                                // detailList before the view receives it.
                                exchangeOrderVo2(mOrder);
                                mRootView.edtSuccess(mOrder, isExecute);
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
     * Executes a saved order identified by billNo within the default enterprise; the resulting
     * InvSaleVo goes to executeSuccess, and a success without data only clears the loading state.
     */
    public void executeOrder(final String billNo) {
        MixParamObj obj = new MixParamObj();
        obj.setBillNo(billNo);
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        context.showLoading();
        Gson gson = new Gson();
        SaleService.getInstance().createRestApi(context)
                .executeLocalSaleOrder(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        executeOrder(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            InvSaleVo invSale = stringResponse.data;
                            if (invSale != null) {
                                mRootView.executeSuccess(invSale);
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

    // 将商品列表转换为订单明细，并汇总数量
    private void exchangeOrderVo(SalOrderVo mVo) {
        // billQty is the sum of every item's ioQty, e.g. items with 2 and 3.5 give 5.5; an empty
        // list gives zero and an empty detailList, but itemList itself must not be null because
        // the loop dereferences it.
        BigDecimal billQty = BigDecimal.ZERO;
        List<EntItemVo> itemList = mVo.getItemList();
        List<SalOrderDetailVo> detailList = new ArrayList<>();
        for (EntItemVo entItemVo : itemList) {
            // BigDecimal.valueOf goes through Double.toString, so 3.5 becomes exactly 3.5 rather
            // than the full binary expansion of the double.
            billQty = billQty.add(BigDecimal.valueOf(entItemVo.getIoQty()));
            SalOrderDetailVo salOrderDetailVo = new SalOrderDetailVo();
            if (!StringUtils.isEmpty(entItemVo.getAct())) {
                salOrderDetailVo.setAct(entItemVo.getAct());
            }
            salOrderDetailVo.setQty(BigDecimal.valueOf(entItemVo.getIoQty()));
            salOrderDetailVo.setItemId(entItemVo.getItemId());
            salOrderDetailVo.setItemCode(entItemVo.getItemCode());
            salOrderDetailVo.setItemDesc(entItemVo.getItemDesc());
            if (!StringUtils.isEmpty(entItemVo.getAct())) {
                salOrderDetailVo.setAct(entItemVo.getAct());
            }
            // Optional fields are copied only when StringUtils.isEmpty reports them as set;
            // otherwise the detail keeps its own initial value for that field.
            if (!StringUtils.isEmpty(entItemVo.getIoPrice())) {
                salOrderDetailVo.setPrice(BigDecimal.valueOf(entItemVo.getIoPrice()));
            }
            if (!StringUtils.isEmpty(entItemVo.getIoAmt())) {
                salOrderDetailVo.setAmt(BigDecimal.valueOf(entItemVo.getIoAmt()));
            }
            if (!StringUtils.isEmpty(entItemVo.getUnitCode())) {
                salOrderDetailVo.setUnitCode(entItemVo.getUnitCode());
            }
            if (!StringUtils.isEmpty(entItemVo.getPurPrice())) {
                salOrderDetailVo.setPurPrice(BigDecimal.valueOf(entItemVo.getPurPrice()));
            }
            if (!StringUtils.isEmpty(entItemVo.getSeqNo())) {
                salOrderDetailVo.setSeqNo(new BigDecimal(entItemVo.getSeqNo()));
            }
            if (!StringUtils.isEmpty(entItemVo.getRemark())) {
                salOrderDetailVo.setRemark(entItemVo.getRemark());
            }
            if (!StringUtils.isEmpty(entItemVo.getConQty())) {
                // conQty is rounded to two decimals half up, e.g. 2.345 becomes 2.35 and 2.344
                // becomes 2.34, while qty is sent without rounding.
                salOrderDetailVo.setConQty(BigDecimal.valueOf(entItemVo.getConQty()).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            detailList.add(salOrderDetailVo);
        }
        mVo.setBillQty(billQty);
        mVo.setDetailList(detailList);
    }

    /**
     * Loads a saved order by bill number in the default enterprise, converts its details into
     * items and binds it to the view; failures go to showMessage instead of a toast.
     */
    public void queryOrderDetail(String orderCode) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(orderCode);
        SaleService.getInstance().createRestApi(context)
                .querySaleOrder(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        queryOrderDetail(orderCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalOrderVo> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            SalOrderVo mSalOrderVo = stringResponse.data;
                            if (mSalOrderVo != null) {
                                exchangeOrderVo2(mSalOrderVo);
                                mRootView.bindData(mSalOrderVo);
                            }
                        } else {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        mRootView.showMessage(msg);
                    }
                });
    }

    // 将订单明细转换回商品列表
    private void exchangeOrderVo2(SalOrderVo mSalOrderVo) {
        // A null detailList is treated as empty, so the order ends with an empty itemList rather
        // than a null one.
        List<EntItemVo> itemList = new ArrayList<>();
        List<SalOrderDetailVo> detailList = mSalOrderVo.getDetailList();
        if (detailList == null) {
            detailList = new ArrayList<>();
        }
        for (SalOrderDetailVo salOrderDetailVo : detailList) {
            EntItemVo entItemVo = new EntItemVo();
            if (!StringUtils.isEmpty(salOrderDetailVo.getAct())) {
                entItemVo.setAct(salOrderDetailVo.getAct());
            }
            // qty and conQty are dereferenced without a check, so each detail must carry both; qty
            // fills both qty and ioQty, so a loaded line starts with its input quantity equal to
            // the ordered quantity.
            entItemVo.setQty(salOrderDetailVo.getQty().doubleValue());
            entItemVo.setConQty(salOrderDetailVo.getConQty().doubleValue());
            entItemVo.setIoQty(salOrderDetailVo.getQty().doubleValue());
            entItemVo.setItemDesc(salOrderDetailVo.getItemDesc());
            entItemVo.setItemId(salOrderDetailVo.getItemId());
            entItemVo.setItemCode(salOrderDetailVo.getItemCode());
            if (!StringUtils.isEmpty(salOrderDetailVo.getPrice())) {
                entItemVo.setIoPrice(salOrderDetailVo.getPrice().doubleValue());
            }
            if (!StringUtils.isEmpty(salOrderDetailVo.getAmt())) {
                entItemVo.setIoAmt(salOrderDetailVo.getAmt().doubleValue());
            }
            // Unit code and description are copied as they are, null included, while price,
            // amount, purchase price, seqNo and remark are copied only when set.
            entItemVo.setUnitCode(salOrderDetailVo.getUnitCode());
            entItemVo.setUnitDesc(salOrderDetailVo.getUnitDesc());
            if (!StringUtils.isEmpty(salOrderDetailVo.getPurPrice())) {
                entItemVo.setPurPrice(salOrderDetailVo.getPurPrice().doubleValue());
            }
            if (!StringUtils.isEmpty(salOrderDetailVo.getSeqNo())) {
                entItemVo.setSeqNo(salOrderDetailVo.getSeqNo().doubleValue());
            }
            if (StringUtils.isNotEmpty(salOrderDetailVo.getRemark())) {
                entItemVo.setRemark(salOrderDetailVo.getRemark());
            }
            itemList.add(entItemVo);
        }
        mSalOrderVo.setItemList(itemList);
    }

    /**
     * Prepares the order like createOrder, but the server answers with only a status string, so on
     * success the view receives the local salOrderVo that was sent, with its itemList as the user
     * left it; isSkip is passed through unchanged.
     */
    public void editOrder(final SalOrderVo salOrderVo, final boolean isSkip) {
        exchangeOrderVo(salOrderVo);
        context.showLoading();
        Gson gson = new Gson();
        LogUtil.d("dddddd", gson.toJson(salOrderVo));
        SaleService.getInstance().createRestApi(context)
                .edtSaleOrder(gson.toJson(salOrderVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editOrder(salOrderVo,isSkip);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            mRootView.edtSuccess(salOrderVo, isSkip);
                        } else {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                        mRootView.showMessage(msg);
                    }
                });
    }

    /**
     * Deletes the order by bill number in the default enterprise; on success the view shows a
     * confirmation and closes itself through killMyself, while a failure leaves it open with the
     * message.
     */
    public void delOrder(final String billNo) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(billNo);
        SaleService.getInstance().createRestApi(context)
                .delSaleOrder(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        delOrder(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (stringResponse.params.getStatus() == 1) {
                            mRootView.showMessage("删除成功！");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        mRootView.showMessage(msg);
                    }
                });
    }

    public void showActualAmtDialog(final SalOrderVo salOrderVo) {
        // The actual amount is taken before the dialog opens because the dialog is given this same
        // order object, and the OK handler compares the current value against this one.
        final BigDecimal bd = salOrderVo.getActualAmt();
        final DialogSlipMoneyForOrder dialog = new DialogSlipMoneyForOrder(context,
                salOrderVo, DialogSlipMoney.FLAG_ACTUALAMT, FunctionCode.SALE_TYPE);
        dialog.setTitle("应收金额");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // compareTo ignores scale, so 100.0 against 100.00 counts as no change while
                // 100.00 to 95.00 marks the order edited; bd is dereferenced here, so actualAmt
                // must be set before the dialog opens.
                if (bd.compareTo(salOrderVo.getActualAmt()) != 0) {
                    mRootView.setEditChange(true);
                }
                mRootView.showSlipData(true);
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the discount refreshes the display but, unlike OK, does not set the
                // edit-change flag.
                SlipUtil.clearDiscount(salOrderVo);
                mRootView.showSlipData(true);
                dialog.dismiss();
            }
        });
    }
}
