/*
 * Loads the line items of an existing outbound slip for a read-only detail screen. It uses the
 * same getOutWareItems request as NewOtherOutWarePresenter.netForItemDetails. The slip is turned
 * into JSON with Gson and sent on a new thread, and the reply is handled on the main thread. A
 * status of 1 gives the details list to the view's bindData, while -1 and request errors show a
 * message.
 */
package com.ixdera.xzj.mvp.presenter.order.other;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.other.OtherOutWareDetailContract;
import com.ixdera.xzj.mvp.model.order.other.InOutWareService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherOutWareDetailPresenter extends BasePresenter<OtherOutWareDetailContract.Model, OtherOutWareDetailContract.View> {

    /**
     * The activity is handed to the REST API factory and to the subscriber.
     */
    private BaseActivity context;

    public OtherOutWareDetailPresenter(BaseActivity context, OtherOutWareDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void netForItemDetails(final InvInOutWareVo bean) {
        Gson gson = new Gson();
        String s = gson.toJson(bean);

        InOutWareService.getInstance().createRestApi(context)
                .getOutWareItems(s).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a forced re-login the same slip is requested again, and it is
                        // serialized anew.
                        netForItemDetails(bean);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) { // 成功
                            List<EntItemVo> invTransDetails = stringResponse.data.getInvTransDetails();
                            mRootView.bindData(invTransDetails);
                        }
                        // Only -1 produces a message; any status other than 1 or -1 is ignored.
                        if (-1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        mRootView.showMessage(msg);
                    }
                });

    }
}
