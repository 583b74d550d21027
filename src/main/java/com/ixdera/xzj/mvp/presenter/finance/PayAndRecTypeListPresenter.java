/*
 * Loads the record-type list for an enterprise and shows it on the list screen. The request body
 * is a MixParamObj serialized with Gson. A status-1 response with rows goes to the view's
 * loadData, and an empty one switches the activity to its empty state. The request repeats itself
 * after a re-login.
 */
package com.ixdera.xzj.mvp.presenter.finance;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.finance.PayAndRecTypeListContract;
import com.ixdera.xzj.mvp.model.finance.FinanceService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayAndRecTypeListPresenter extends BasePresenter<PayAndRecTypeListContract.Model, PayAndRecTypeListContract.View> {
    /**
     * Activity used for the REST client, the Rx helpers and showEmpty.
     */
    private BaseActivity context;

    public PayAndRecTypeListPresenter(BaseActivity context, PayAndRecTypeListContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Same request as the slip presenter's type lookup: isEnable true restricts the list to
     * enabled types with "Y", and false sets no such filter from here.
     */
    public void getRdsTypeList(String enterpriseCode, boolean isEnable) {
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(enterpriseCode);
        if (isEnable) {
            mixParamObj.setIsEnabled("Y");
        }
        Gson gson = new Gson();
        FinanceService.getInstance().createRestApi(context)
                .getRdsTypeList(gson.toJson(mixParamObj))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<BillsType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<BillsType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry reuses the original enterpriseCode and isEnable.
                        getRdsTypeList(enterpriseCode, isEnable);
                    }

                }) {
                    @Override
                    public void _onNext(Response<BillsType> response) {
                        // Statuses other than 1 trigger no view call, and failures reaching
                        // _onError are only logged.
                        if (response.params.getStatus() == 1) {
                            //请求数据成功
                            if (response.rows.size() == 0) {
                                context.showEmpty();
                            } else {
                                mRootView.loadData(response.rows);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }


}
