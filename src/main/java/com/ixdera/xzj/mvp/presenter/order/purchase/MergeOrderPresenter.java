/*
 * Drives a merge-orders screen by turning view requests into JSON calls to the sale and purchase
 * REST services and passing the results back through the contract view. getSaleList pages through
 * mergeable sale orders, getMergeItems submits chosen bill numbers for merging and returns the
 * resulting items, and getDelItems removes a single bill. Each call shows the activity's loading
 * state, runs the request on a new thread and receives its callbacks on the main thread. The
 * re-login callback re-issues the same call with the same arguments. A response status of 1 counts
 * as success; any other status shows the server's return message as a toast.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.purchase.MergeOrderContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MergeOrderPresenter extends BasePresenter<MergeOrderContract.Model, MergeOrderContract.View> {


    /**
     * Activity used for the loading, empty and content states and for toasts, and as the context
     * from which each REST API is built; it is held for the presenter's lifetime.
     */
    private BaseActivity context;


    public MergeOrderPresenter(BaseActivity context, MergeOrderContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Requests one page of sale orders, GlobalConstant.rows per page, filtered by status, search
     * text and bill date range, with the merge flag fixed at "1". On a network error it passes
     * pageIndex to loadFailed, so the view knows which page failed.
     */
    public void getSaleList(final String state,final int pageIndex, final String search, final String start, final String end) {

        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setQ(search);
        obj.setStatus(state);
        obj.setMerge("1");
        obj.setStartBillDate(start);
        obj.setEndBillDate(end);
        context.showLoading();
        SaleService.getInstance().createRestApi(context).getSaleOrders(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalOrderVo>>(context, new ReLogin.OnLoginSuccess() {


                    @Override
                    public void isSuccess() {
                        // Re-run the identical request after re-login, with the same page and
                        // filters.
                        getSaleList(state,pageIndex, search, start, end);
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalOrderVo> purOrderVoResponse) {
                        // Leave the loading state before branching, so a non-success status also
                        // clears it.
                        context.showContent();
                        if (1 == purOrderVoResponse.params.getStatus()) {
                            // Example: pageIndex 1 with zero rows shows the empty view, while
                            // pageIndex 3 with zero rows binds an empty list instead.
                            if (purOrderVoResponse.rows.size() == 0 && pageIndex == 1) {
                                context.showEmpty();
                            } else {
                                context.showContent();
                                mRootView.bindData(purOrderVoResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, purOrderVoResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        // Of the three requests, only this one reports a failure to the view; the
                        // other two only show a toast.
                        mRootView.loadFailed(pageIndex);
                    }
                });
    }

    /**
     * Submits the bill numbers to merge for the referenced enterprise with status "M" and hands
     * the returned items to the view's getItems. billNos goes out as a single string, so its
     * format is left to the caller.
     */
    public void getMergeItems(final String refEnt, final String billNos) {

        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setRefEnt(refEnt);
        obj.setBillNos(billNos);
        obj.setStatus("M");
        context.showLoading();
        PurchaseService.getInstance().createRestApi(context).mergeOrders(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {


                    @Override
                    public void isSuccess() {
                        getMergeItems(refEnt, billNos);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> purOrderVoResponse) {
                        context.showContent();
                        if (1 == purOrderVoResponse.params.getStatus()) {
                            // A successful response with no rows leaves the view uncalled, apart
                            // from the content state set above.
                            if (purOrderVoResponse.rows.size() > 0) {
                                mRootView.getItems(purOrderVoResponse.rows);
                            }
                        } else {
                            ToastUtil.showToast(context, purOrderVoResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Failure is only shown as a toast; the view is not told.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Deletes one bill by its number and calls delSuc when the status is 1; any rows in the
     * response are ignored.
     */
    public void getDelItems(final String billNo) {

        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(billNo);
        context.showLoading();
        PurchaseService.getInstance().createRestApi(context).delOrders(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {


                    @Override
                    public void isSuccess() {
                        getDelItems(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> purOrderVoResponse) {
                        context.showContent();
                        if (1 == purOrderVoResponse.params.getStatus()) {
                            mRootView.delSuc();

                        } else {
                            ToastUtil.showToast(context, purOrderVoResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

}
