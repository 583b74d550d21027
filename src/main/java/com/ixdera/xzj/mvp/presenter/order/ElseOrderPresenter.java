/*
 * Queries paged outbound-stock and warehouse-warrant lists through InOutWareService, and paged
 * account records through FinanceService, and pushes the results into the ElseOrderContract view.
 * Each method builds a JSON body from the default enterprise code, a search string and the page
 * number. It then subscribes on a new thread, observes on the main thread and also composes
 * RxHelper.io_main with the activity. Replies with status 1 reach the view. On an error the
 * message is toasted and the page is passed to loadFailed.
 */
package com.ixdera.xzj.mvp.presenter.order;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.ElseOrderContract;
import com.ixdera.xzj.mvp.model.finance.FinanceService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.other.InOutWareService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ElseOrderPresenter  extends BasePresenter<ElseOrderContract.Model,ElseOrderContract.View> {
    /**
     * Activity used for toasts and the empty and content states, and as the context for both REST
     * API factories.
     */
    private BaseActivity context;
    public ElseOrderPresenter(BaseActivity context, ElseOrderContract.View rootView) {
        super(rootView);
        this.context=context;
    }

    /**
     * Builds an InvInOutWareVo filter with an empty status string and GlobalConstant.rows per
     * page, then posts it to selectPutOutList.
     */
    public void netForPutOutList(final String search, final int page) {//出库单查询
        InvInOutWareVo invinOutWarevo = new InvInOutWareVo();
        invinOutWarevo.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        invinOutWarevo.setSearch(search);
        invinOutWarevo.setStatus("");
        invinOutWarevo.setRows(GlobalConstant.rows);
        invinOutWarevo.setPage(page);
        Gson gson=new Gson();
        String toJson = gson.toJson(invinOutWarevo);
        InOutWareService.getInstance().createRestApi(context).selectPutOutList(toJson)
                .subscribeOn(Schedulers.newThread()).compose(new RxHelper<Response<InvInOutWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
            @Override
            public void isSuccess() {
                // Repeats the same query, with the same search text and page, when the subscriber
                // calls isSuccess.
                netForPutOutList(search,page);
            }
        }) {
            @Override
            public void _onNext(Response<InvInOutWareVo> stringResponse) {
                if (1==stringResponse.params.getStatus()){
                    List<InvInOutWareVo> data = stringResponse.rows;
                    // Non-null, non-empty data goes straight to setData. Otherwise an empty or
                    // null result on page 1 also shows the empty state, and setData is still
                    // called with data exactly as received. On page 2 and later no empty state is
                    // shown.
                    if (data != null&&data.size()>0) {
                        mRootView.setData(data);
                    } else {
                        if (page == 1) {
                            context.showEmpty();
                        }
                        mRootView.setData(data);
                    }
                }
                // A -1 status toasts the server's returnMsg; any status other than 1 or -1 gives
                // the view nothing.
                if (-1==stringResponse.params.getStatus()){
                    ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
                }
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.showToast(context,msg);
                // The page is passed back so the view knows which load failed.
                mRootView.loadFailed(page);
            }
        });
    }

    /**
     * Uses the same filter shape and reply handling as netForPutOutList, but posts the request to
     * selectWareWarrant.
     */
    public void netForWareWarrant(final String search, final int page) {
        InvInOutWareVo invinOutWarevo = new InvInOutWareVo();
        invinOutWarevo.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        invinOutWarevo.setSearch(search);
        invinOutWarevo.setStatus("");
        invinOutWarevo.setRows(GlobalConstant.rows);
        invinOutWarevo.setPage(page);
        Gson gson=new Gson();
        String toJson = gson.toJson(invinOutWarevo);
        InOutWareService.getInstance().createRestApi(context).selectWareWarrant(toJson)
                .subscribeOn(Schedulers.newThread()).compose(new RxHelper<Response<InvInOutWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
            @Override
            public void isSuccess() {

            }
        }) {
            @Override
            public void _onNext(Response<InvInOutWareVo> stringResponse) {
           if (1==stringResponse.params.getStatus()){
               List<InvInOutWareVo> data = stringResponse.rows;
               if (data != null&&data.size()>0) {
                   mRootView.setData(data);
               } else {
                   if (page == 1) {
                       context.showEmpty();
                   }
                   mRootView.setData(data);
               }
           }
              if (-1==stringResponse.params.getStatus()){
                  ToastUtil.showToast(context,stringResponse.params.getReturnMsg());
               }
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.showToast(context,msg);
                mRootView.loadFailed(page);
            }
        });
    }

    /**
     * 账簿查询
     */
    public void getAccountRds(final String rdType, final int page, final String q) {
        // The JSON body is built by hand. With an empty search term the q key is left out
        // entirely. With a search term, q goes through Gson.toJson so it arrives as a quoted,
        // escaped JSON string; for example rdType A, page 2 and q x add ,"q":"x" after the rows
        // value.
        String jsonData;
        if (StringUtils.isEmpty(q)) {
            // page and rows are written without quotes, so they are JSON numbers. enterpriseCode
            // and rdType are placed between quotes exactly as given.
            jsonData = "{\"enterpriseCode\":\"" + LoginManager.getInstance().getDefaultEnterpriseCode() +
                    "\",\"rdType\":\"" + rdType +
                    "\",\"page\":" + page +
                    ",\"rows\":" + GlobalConstant.rows +
                    "}";
        } else {
            jsonData = "{\"enterpriseCode\":\"" + LoginManager.getInstance().getDefaultEnterpriseCode() +
                    "\",\"rdType\":\"" + rdType +
                    "\",\"page\":" + page +
                    ",\"rows\":" + GlobalConstant.rows +
                    ",\"q\":" + new Gson().toJson(q) +
                    "}";
        }
        FinanceService.getInstance().createRestApi(context).getAccountRds(jsonData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<BillsDetail>>().io_main(context))
                .subscribe(new RxSubscriber<Response<BillsDetail>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Re-runs the account query with the same rdType, page and search term
                        // when the subscriber calls isSuccess.
                        getAccountRds(rdType, page, q);
                    }
                }) {
                    @Override
                    public void _onNext(Response<BillsDetail> response) {
                        // Only status 1 is handled here; unlike the two stock queries, a -1 reply
                        // shows no toast.
                        if (response.params.getStatus() == 1) {
                            List<BillsDetail> list = response.rows;
                            // A missing rows list becomes an empty list, so the size check and
                            // loadData always get a non-null list.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // On page 1 an empty result calls showEmpty instead of showContent.
                            // On later pages only showContent runs.
                            if (list.size() == 0 && page == 1) {
                                context.showEmpty();
                            } else {
                                context.showContent();
                            }
                            mRootView.loadData(list);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context,msg);
                        // The page is reported to loadFailed after the toast, matching the stock
                        // queries.
                        mRootView.loadFailed(page);
                    }
                });
    }
}
