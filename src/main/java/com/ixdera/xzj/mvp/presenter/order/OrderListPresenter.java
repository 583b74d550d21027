/*
 * Loads paged lists for one list screen, with one method per document kind: purchase orders,
 * purchase slips, purchase returns, sale orders, sale out slips and sale return slips. Each method
 * fills a MixParamPagingObj with the page, the fixed GlobalConstant.rows size, the enterprise
 * code, the search text and an empty status. It sends that object as Gson JSON to a
 * PurchaseService or SaleService endpoint and handles the reply on the Android main thread. A
 * status of 1 with no rows on page 1 switches the activity to its empty screen; otherwise rows go
 * to setData1 for purchase orders, setData2 for slips or setData3 for sale orders. Errors show a
 * toast and report the page through loadFailed, and each subscriber's re-login callback repeats
 * the same call with the same arguments.
 */
package com.ixdera.xzj.mvp.presenter.order;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.OrderListContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.mvp.model.order.sale.SaleConstant;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends BasePresenter<OrderListContract.Model,OrderListContract.View> {
    /**
     * Activity that owns the screen: it supplies the loading, empty and content states, is the
     * toast context, and is passed to every REST factory, RxHelper and RxSubscriber in this class.
     */
    private BaseActivity context;

    public OrderListPresenter(BaseActivity context, OrderListContract.View view) {
        super(view);
        this.context=context;
    }

    /**
     * Loads one page of purchase orders. A status of 1 from the server means success. Any other
     * status shows its return message as a toast and tells the view through loadFailed.
     */
    public void getDataMethod(final int pageIndex, final String search) {
        Gson gson = new Gson();
        MixParamPagingObj paramPagingObj = new MixParamPagingObj();
        paramPagingObj.setPage(pageIndex);
        paramPagingObj.setRows(GlobalConstant.rows);
        paramPagingObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        // The two order-list methods put the search text in q; the slip-list methods below put it
        // in search instead.
        paramPagingObj.setQ(search);
        // Every list request in this class sends status as an empty string.
        paramPagingObj.setStatus("");
        // Only getDataMethod and getSaleList switch to the loading state before the request; the
        // slip methods leave the view state to the reply handlers.
        context.showLoading();
        // subscribeOn starts the request on a new thread, and observeOn moves the callbacks below
        // to the main thread, so the view and toast calls run on the UI thread.
        PurchaseService.getInstance().createRestApi(context).getPurOrderList(gson.toJson(paramPagingObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {

                    @Override
                    public void isSuccess() {
                        // Re-runs the request with the same page and search; they are final so
                        // this anonymous class can capture them.
                        getDataMethod(pageIndex, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PurOrderVo> purOrderVoResponse) {
                 if (1 == purOrderVoResponse.params.getStatus()) {
                            // The empty screen is used only for page 1. For example, page 3 with
                            // zero rows takes the else branch and hands an empty list to setData1
                            // while the content layout stays visible.
                            if (purOrderVoResponse.rows.size() == 0 && pageIndex == 1) {
                                context.showEmpty();
                             }else{
                                context.showContent();
                                mRootView.setData1(purOrderVoResponse.rows);
                            }
                        } else {
                            // A non-1 status only shows the server message; unlike _onError, it
                            // does not call loadFailed.
                            ToastUtil.showToast(context, purOrderVoResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        // Reports the requested page number so the view knows which load did not
                        // complete.
                        mRootView.loadFailed(pageIndex);
                    }
                });
    }

    /**
     * Loads one page of purchase slips and passes them to setData2, the setter every slip method
     * here uses. It also applies the RxHelper io_main transformer with the activity, and it does
     * not call showLoading.
     */
    public void getPurchaseSlipList(final int page, final String search) {
        Gson gson = new Gson();
        MixParamPagingObj paramPagingObj = new MixParamPagingObj();
        paramPagingObj.setPage(page);
        paramPagingObj.setRows(GlobalConstant.rows);
        paramPagingObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        paramPagingObj.setSearch(search);
        paramPagingObj.setStatus("");
        PurchaseService.getInstance().createRestApi(context)
                .getPurchaseSlipList(gson.toJson(paramPagingObj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvSaleVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getPurchaseSlipList(page, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            if (stringResponse.rows.size() == 0 && page == 1) {
                                context.showEmpty();
                            }else{
                                context.showContent();
                                mRootView.setData2(stringResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        mRootView.loadFailed(page);
                    }
                });
    }

    /**
     * Loads purchase return slips from getPurchaseOutList; the request body, the callbacks and the
     * setData2 handling match getPurchaseSlipList.
     */
    public void getReturnPurchaseList(final int page, final String search) {
        Gson gson = new Gson();
        MixParamPagingObj paramPagingObj = new MixParamPagingObj();
        paramPagingObj.setPage(page);
        paramPagingObj.setRows(GlobalConstant.rows);
        paramPagingObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        paramPagingObj.setSearch(search);
        paramPagingObj.setStatus("");
        PurchaseService.getInstance().createRestApi(context)
                .getPurchaseOutList(gson.toJson(paramPagingObj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvSaleVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getReturnPurchaseList(page, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            if (stringResponse.rows.size() == 0 && page == 1) {
                                context.showEmpty();
                            }else{
                                context.showContent();
                                mRootView.setData2(stringResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        mRootView.loadFailed(page);
                    }
                });
    }

    /**
     * Loads one page of sale orders from SaleService.getSaleOrders and delivers them through
     * setData3; apart from the service and the setter it follows getDataMethod, including setQ and
     * showLoading.
     */
    public void getSaleList(final int pageIndex, final String search) {
        Gson gson = new Gson();
        MixParamPagingObj paramPagingObj = new MixParamPagingObj();
        paramPagingObj.setPage(pageIndex);
        paramPagingObj.setRows(GlobalConstant.rows);
        paramPagingObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        paramPagingObj.setQ(search);
        paramPagingObj.setStatus("");
        context.showLoading();
        SaleService.getInstance().createRestApi(context).getSaleOrders(
                gson.toJson(paramPagingObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalOrderVo>>(context, new ReLogin.OnLoginSuccess() {

                    @Override
                    public void isSuccess() {
                        getSaleList(pageIndex, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalOrderVo> purOrderVoResponse) {
                        // showContent runs before the status check, so with a non-1 status the
                        // content layout is shown alongside the toast rather than staying in the
                        // loading state.
                        context.showContent();
                        if (1 == purOrderVoResponse.params.getStatus()) {
                            if (purOrderVoResponse.rows.size() == 0 && pageIndex == 1) {
                                context.showEmpty();
                            }else{
                                context.showContent();
                                mRootView.setData3(purOrderVoResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, purOrderVoResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        mRootView.loadFailed(pageIndex);
                    }
                });
    }

    /**
     * 销售出库单据
     */
    public void getSlipList(final int page, final String search) {
        Gson gson = new Gson();
        MixParamPagingObj paramPagingObj = new MixParamPagingObj();
        paramPagingObj.setRows(GlobalConstant.rows);
        // TRANSTYPE_OUT marks this request as out slips on the shared requestSlipList endpoint;
        // getReturnSlipList sends TRANSTYPE_IN to the same endpoint.
        paramPagingObj.setTransType(SaleConstant.TRANSTYPE_OUT);
        // The enterprise code is read through getUser() here, whereas the purchase and order
        // methods call getDefaultEnterpriseCode on LoginManager directly.
        paramPagingObj.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        paramPagingObj.setSearch(search);
        paramPagingObj.setStatus("");
        paramPagingObj.setPage(page);
        SaleService.getInstance().createRestApi(context)
                .requestSlipList(gson.toJson(paramPagingObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getSlipList(page, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            if (stringResponse.rows.size() == 0 && page == 1) {
                                context.showEmpty();
                            }else{
                                // Unlike the purchase slip methods, this branch passes rows to
                                // setData2 without calling showContent first.
                                mRootView.setData2(stringResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        mRootView.loadFailed(page);
                    }
                });
    }

    /***
     * 销售退货单据
     */
    public void getReturnSlipList(final int pageIndex, final String search) {
        Gson gson = new Gson();
        MixParamPagingObj pagingObj = new MixParamPagingObj();
        pagingObj.setSearch(search);
        pagingObj.setStatus("");
        pagingObj.setRows(GlobalConstant.rows);
        // TRANSTYPE_IN is the only request field that separates sale returns from the out slips
        // fetched by getSlipList.
        pagingObj.setTransType(SaleConstant.TRANSTYPE_IN);
        pagingObj.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        pagingObj.setPage(pageIndex);
        SaleService.getInstance().createRestApi(context).requestSlipList(
                gson.toJson(pagingObj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvSaleVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getReturnSlipList(pageIndex, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            if (stringResponse.rows.size() == 0 && pageIndex == 1) {
                                context.showEmpty();
                            }else{
                                // As in getSlipList, rows reach setData2 without a showContent
                                // call.
                                mRootView.setData2(stringResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        mRootView.loadFailed(pageIndex);
                    }
                });
    }
}
