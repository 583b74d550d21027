/*
 * Loads the detail of one sale slip and hands it to the view. It builds a JSON body from the
 * slip's bill number and the logged-in user's default enterprise code, then posts it through the
 * sale service. The call runs on a new thread, and its result is delivered on the main thread.
 * RxSubscriber handles failures and an expired session. When a re-login succeeds, it calls
 * getBillItems again with the same slip, so the request repeats once for each successful re-login.
 */
package com.ixdera.xzj.mvp.presenter.order.sale;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.SaleSlipDetailContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleSlipDetailPresenter extends BasePresenter<SaleSlipDetailContract.Model, SaleSlipDetailContract.View> {

    /**
     * The activity builds the REST api and also owns the loading, error and content screens that
     * RxSubscriber switches between.
     */
    private BaseActivity context;

    public SaleSlipDetailPresenter(BaseActivity context, SaleSlipDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void getBillItems(final InvSaleVo invSaleVo) {
        Gson gson = new Gson();
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setBillNo(invSaleVo.getBillNo());
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        SaleService.getInstance().createRestApi(context).requestSlipDetail(gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvSaleVo>>().<Response<InvSaleVo>>io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
                    // This is the re-login callback: it repeats the whole request with the
                    // original slip, so the body is rebuilt with the enterprise code as it stands
                    // at that moment.
                    @Override
                    public void isSuccess() {
                        getBillItems(invSaleVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvSaleVo> stringResponse) {
                        // A status of 1 marks a successful response, and its data is the slip
                        // record given to the view.
                        if (1 == stringResponse.params.getStatus()) {
                            InvSaleVo vo = stringResponse.data;
                            mRootView.bindData(vo);
                        } else {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // msg is the text RxSubscriber has usually already shown as a toast.
                        mRootView.showMessage(msg);
                    }
                });
    }

}
