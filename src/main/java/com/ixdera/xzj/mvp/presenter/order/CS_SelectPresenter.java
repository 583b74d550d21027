/*
 * Loads paged customer and supplier lists for a selection screen, and checks whether one supplier
 * accepts online orders. Each method builds a JSON request, sends it through EnterpriseService and
 * routes the reply to the view. Every request subscribes on a new thread and is observed on the
 * Android main thread, so the activity, toasts and view are touched on the UI thread. A reply with
 * status 1 goes to the view, or shows the empty state for an empty page 1. Status -1 toasts the
 * server's returnMsg, and any other status updates nothing. On a transport error the list methods
 * toast the message and pass the page to loadFailed.
 */
package com.ixdera.xzj.mvp.presenter.order;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.CS_SelectContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CS_SelectPresenter extends BasePresenter<CS_SelectContract.Model, CS_SelectContract.View> {
    /**
     * Set once in the constructor. It drives the loading, content and empty states, shows toasts,
     * and is the context handed to the REST API factory and to every subscriber.
     */
    private BaseActivity context;

    public CS_SelectPresenter(BaseActivity context, CS_SelectContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Fetches one page of customers with statusCus set to "all". The search text is sent as q,
     * pageIndex as page, and GlobalConstant.rows as the page size.
     */
    public void getCustomerList(final String search, final int pageIndex) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setStatusCus("all");
        obj.setQ(search);
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);
        // The object is serialised here only for the debug log; the request body below serialises
        // the same object a second time.
        LogUtil.d("dddddd", gson.toJson(obj));

        EnterpriseService.getInstance().createRESTApi(context).customerList(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {//客户列表查询接口
            @Override
            public void isSuccess() {
                // Reissues the identical request, with the same search text and page, when the
                // subscriber calls isSuccess.
                getCustomerList(search, pageIndex);
            }
        }) {
            @Override
            public void _onNext(Response<EntOrgVo> stringResponse) {
                // showContent runs before the status is checked, so a -1 reply still clears the
                // loading state and leaves the content view showing.
                context.showContent();
                if (1 == stringResponse.params.getStatus()) {
                    List<EntOrgVo> list = stringResponse.rows;
                    // Only an empty first page switches to the empty state, and setData is then
                    // skipped. An empty later page, for example page 3 with zero rows, still calls
                    // setData with the empty list.
                    if (list.size() == 0 && pageIndex == 1) {
                        context.showEmpty();
                    } else {
                        mRootView.setData(list);
                    }
                }

                if (-1 == stringResponse.params.getStatus()) {
                    ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                }
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.showToast(context, msg);
                // The failed pageIndex is handed back so the view learns which page did not load.
                mRootView.loadFailed(pageIndex);
            }
        });
    }

    /**
     * Follows the customer flow, but calls supplierList and filters with statusVen "all". It does
     * not call showLoading first, though its reply still calls showContent.
     */
    public void getSupplierList(final String search, final int pageIndex) {//供应商查询
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setStatusVen("all");
        obj.setQ(search);
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);
        EnterpriseService.getInstance().createRESTApi(context).supplierList(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {//供应商列表查询接口
            @Override
            public void isSuccess() {
                getSupplierList(search, pageIndex);
            }
        }) {
            @Override
            public void _onNext(Response<EntOrgVo> stringResponse) {
                context.showContent();
                if (1 == stringResponse.params.getStatus()) {
                    List<EntOrgVo> list = stringResponse.rows;
                    if (list.size() == 0 && pageIndex == 1) {
                        context.showEmpty();
                    } else {
                        mRootView.setData(list);
                    }
                }

                if (-1 == stringResponse.params.getStatus()) {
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


    /**
     * Calls supplierList2 and sets no status filter. Unlike getSupplierList, it shows the loading
     * state before sending.
     */
    public void getSupplierList2(final String search, final int pageIndex) {//供应商查询
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setQ(search);
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).supplierList2(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {//供应商列表查询接口
            @Override
            public void isSuccess() {
                getSupplierList2(search, pageIndex);
            }
        }) {
            @Override
            public void _onNext(Response<EntOrgVo> stringResponse) {
                context.showContent();
                if (1 == stringResponse.params.getStatus()) {
                    List<EntOrgVo> list = stringResponse.rows;
                    if (list.size() == 0 && pageIndex == 1) {
                        context.showEmpty();
                    } else {
                        mRootView.setData(list);
                    }
                }

                if (-1 == stringResponse.params.getStatus()) {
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

    /**
     * Calls customerList2 and leaves statusCus unset. The body is logged, and the reply handling
     * matches getCustomerList.
     */
    public void getCustomerList2(final String search, final int pageIndex) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setQ(search);
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);
        LogUtil.d("dddddd", gson.toJson(obj));

        EnterpriseService.getInstance().createRESTApi(context).customerList2(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {//客户列表查询接口
            @Override
            public void isSuccess() {
                getCustomerList2(search, pageIndex);
            }
        }) {
            @Override
            public void _onNext(Response<EntOrgVo> stringResponse) {
                context.showContent();
                if (1 == stringResponse.params.getStatus()) {
                    List<EntOrgVo> list = stringResponse.rows;
                    if (list.size() == 0 && pageIndex == 1) {
                        context.showEmpty();
                    } else {
                        mRootView.setData(list);
                    }
                }

                if (-1 == stringResponse.params.getStatus()) {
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

    /**
     * Calls saleCustomerList with statusCus "all" and no debug log. The reply is handled like the
     * other list queries.
     */
    public void getCustomerListInOrder(final String search, final int pageIndex) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setStatusCus("all");
        obj.setQ(search);
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);

        EnterpriseService.getInstance().createRESTApi(context).saleCustomerList(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {//客户列表查询接口
            @Override
            public void isSuccess() {
                getCustomerListInOrder(search, pageIndex);
            }
        }) {
            @Override
            public void _onNext(Response<EntOrgVo> stringResponse) {
                context.showContent();
                if (1 == stringResponse.params.getStatus()) {
                    List<EntOrgVo> list = stringResponse.rows;
                    if (list.size() == 0 && pageIndex == 1) {
                        context.showEmpty();
                    }else {
                        mRootView.setData(list);
                    }
                }

                if (-1 == stringResponse.params.getStatus()) {
                    ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                }
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.showToast(context,msg);
                mRootView.loadFailed(pageIndex);
            }
        });
    }

    /**
     * Uses the enterpriseCode argument, not the logged-in default enterprise, as the only field of
     * the request.
     */
    public void getVenOpenApiInfo(final String enterpriseCode) {
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(enterpriseCode);
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getVenOpenApiInfo(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntOrgVo>>(context, new ReLogin.OnLoginSuccess() {
            @Override
            public void isSuccess() {
                getVenOpenApiInfo(enterpriseCode);
            }
        }) {
            @Override
            public void _onNext(Response<EntOrgVo> stringResponse) {
                context.showContent();
                if (1 == stringResponse.params.getStatus()) {
                   // The row contents are never inspected; only the count matters. One or more
                   // rows give canOrder(true), and zero rows give canOrder(false).
                   if (stringResponse.rows.size() == 0){
                       mRootView.canOrder(false);//该供应商不支持网上下单
                   }else {
                       mRootView.canOrder(true);//该供应商支持网上下单
                   }
                }

                if (-1 == stringResponse.params.getStatus()) {
                    ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                }
            }

            @Override
            public void _onError(String msg) {
                // Unlike the list methods, a failure here only toasts; neither canOrder nor
                // loadFailed is called.
                ToastUtil.showToast(context, msg);
            }
        });
    }
}
