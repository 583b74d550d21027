/*
 * Fetches one item set's detail from the item REST service and hands it to the view. getItem
 * serializes an EntItemSetVo that carries only the set id, runs the request on a new thread,
 * observes on the Android main thread, and routes the reply through the subscriber's callbacks
 * below.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.purchase.GroupDetailContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupDetailPresenter extends BasePresenter<GroupDetailContract.Model, GroupDetailContract.View> {

    private BaseActivity context;

    public GroupDetailPresenter(BaseActivity context, GroupDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void getItem(final String setId) {

        Gson gson = new Gson();
        EntItemSetVo obj = new EntItemSetVo();
        obj.setSetId(setId);

        // Observing on the main thread lets the callbacks below call view methods directly.
        ItemService.getInstance().createRESTApi(context)
                .getGroupDetail(gson.toJson(obj)).subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemSetVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // When re-login succeeds, the whole request is re-issued with the same set
                        // id; setId is final so this anonymous class can capture it.
                        getItem(setId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemSetVo> stringResponse) {
                        context.showContent();
                        // Status 1 binds the returned set and -1 toasts the server's return
                        // message; any other status does nothing beyond the showContent call
                        // above.
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.bindData(stringResponse.data);
                        } else if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Failures reported by RxSubscriber arrive as a message string and are
                        // only toasted; showContent is not called on this path.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
}
