/*
 * Loads the first page of item sets for an enterprise that match a search string and hands them to
 * the view. getItems serialises a paging object to JSON, sends it through ItemService and handles
 * the response on the main thread. The response switches the hosting activity between its content
 * and empty states, and server or network errors are shown as toasts.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.purchase.B_GroupSelectContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class B_GroupSelectPresenter extends BasePresenter<B_GroupSelectContract.Model, B_GroupSelectContract.View> {

    /**
     * Hosting activity: the context for building the REST call and the screen whose content and
     * empty states the response switches.
     */
    private BaseActivity context;

    public B_GroupSelectPresenter(BaseActivity context, B_GroupSelectContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void getItems(final String refEntCode,final String searchStr) {
        Gson Gson = new Gson();
        MixParamPagingObj mixParamPagingObj = new MixParamPagingObj();
        // Only page 1 is ever requested, with GlobalConstant.rows rows, so matches beyond that
        // count are not fetched; the set-status filter is fixed at "U".
        mixParamPagingObj.setPage(1);
        mixParamPagingObj.setRows(GlobalConstant.rows);
        mixParamPagingObj.setEnterpriseCode(refEntCode);
        mixParamPagingObj.setQ(searchStr);
        mixParamPagingObj.setSetStatus("U");
        ItemService.getInstance().createRESTApi(context).getGroupItems(Gson.toJson(mixParamPagingObj)).subscribeOn(Schedulers.newThread()).compose(new RxHelper<Response<EntItemSetVo>>().io_main(context)).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntItemSetVo>>(context, new ReLogin.OnLoginSuccess() {
            @Override
            public void isSuccess() {
                // Runs after the subscriber reports a successful re-login and repeats the query
                // with the same enterprise code and search text.
                B_GroupSelectPresenter.this.getItems(refEntCode,searchStr);
            }
        }) {


            @Override
            public void _onNext(Response<EntItemSetVo> stringResponse) {
                // Status 1 with non-empty rows binds the data, and status 1 with null or empty
                // rows shows the empty state. Status -1 toasts the server's returnMsg, and any
                // other status leaves the screen as it is.
                if (1 == stringResponse.params.getStatus()) {
                    List<EntItemSetVo> data = stringResponse.rows;
                    if (data != null && data.size() > 0) {
                        context.showContent();
                        mRootView.bindData(data);
                    } else {
                        context.showEmpty();
                    }

                }
                if (-1 == stringResponse.params.getStatus()) {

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
