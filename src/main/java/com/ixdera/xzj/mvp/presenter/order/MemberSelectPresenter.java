/*
 * Loads one page of enterprise members for a picker screen. It shows the loading state, sends a
 * paged, search-filtered query for the logged-in default enterprise, and passes the rows to the
 * view's bindData. The request repeats with the same page and search when the subscriber's
 * re-login callback fires, and an error reports the failed page to the view.
 */
package com.ixdera.xzj.mvp.presenter.order;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.MemberSelectContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberSelectPresenter extends BasePresenter<MemberSelectContract.Model, MemberSelectContract.View> {

    private BaseActivity context;

    public MemberSelectPresenter(BaseActivity context, MemberSelectContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Shows the loading state before the request. Only a status 1 response switches to the empty
     * or content view; other outcomes show a toast and call loadFailed.
     */
    public void getMemberList(final int page, final String search) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        // The search text goes in through setQ. No enabled filter is set, unlike the item
        // listings.
        obj.setQ(search);
        EnterpriseService.getInstance()
                .createRESTApi(context)
                .entMemberList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscriber<Response<EntUserVo>>(context, new ReLogin.OnLoginSuccess() {
                            @Override
                            public void isSuccess() {
                                // Repeats the same page and search after a re-login, which calls
                                // showLoading again first.
                                getMemberList(page, search);
                            }
                        }) {
                            @Override
                            public void _onNext(Response<EntUserVo> stringResponse) {
                                // A non-1 status only shows the return message as a toast. It
                                // neither changes the screen state nor calls loadFailed;
                                // loadFailed is reached only from _onError.
                                if (1 == stringResponse.params.getStatus()) {
                                    List<EntUserVo> list = stringResponse.rows;

                                    // Only an empty first page shows the empty view. An empty
                                    // later page shows content and binds the empty list: page 3
                                    // with 0 rows calls bindData with nothing in it.
                                    if (list.size() == 0 && page == 1) {
                                        context.showEmpty();
                                    } else {
                                        context.showContent();
                                        mRootView.bindData(list);
                                    }
                                } else {
                                    ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                                }
                            }

                            @Override
                            public void _onError(String msg) {
                                ToastUtil.showToast(context, msg);
                                // loadFailed receives the page that was requested, after the error
                                // toast.
                                mRootView.loadFailed(page);

                            }
                        }
                );

    }
}
