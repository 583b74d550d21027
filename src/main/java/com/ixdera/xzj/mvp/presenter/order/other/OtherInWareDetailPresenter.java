/*
 * Loads the line items of an existing inbound slip for its detail screen. netForItemDetails turns
 * the slip into JSON with Gson and posts it through the getInWareItems endpoint on a new thread.
 * On the main thread, a status of 1 passes the reply's invTransDetails to the view's bindData, and
 * -1 or a request error shows a message. If a re-login is forced, the request is repeated with the
 * same slip.
 */
package com.ixdera.xzj.mvp.presenter.order.other;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.other.OtherInWareDetailContract;
import com.ixdera.xzj.mvp.model.order.other.InOutWareService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherInWareDetailPresenter extends BasePresenter<OtherInWareDetailContract.Model, OtherInWareDetailContract.View> {

    /**
     * The activity is used for the REST API factory and for the subscriber that handles re-login
     * and errors.
     */
    private BaseActivity context;

    public OtherInWareDetailPresenter(BaseActivity context, OtherInWareDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    public void netForItemDetails(final InvInOutWareVo bean) {
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        InOutWareService.getInstance().createRestApi(context)
                    .getInWareItems(s).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                        @Override
                        public void isSuccess() {
                            netForItemDetails(bean);
                        }
                    }) {
                        @Override
                        public void _onNext(Response<InvInOutWareVo> stringResponse) {
                            // The two status checks are separate, so other status values leave the
                            // view unchanged and show no message.
                            if (1 == stringResponse.params.getStatus()) {
                                List<EntItemVo> invTransDetails = stringResponse.data.getInvTransDetails();
                                mRootView.bindData(invTransDetails);
                            }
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
