/*
 * Fetches a list of BillsDetail rows filtered by enterprise, record type code and node
 * organization. The JSON body is assembled by string concatenation rather than Gson. Result rows
 * go to the view's loadData, and an empty result shows the activity's empty state. A re-login
 * repeats the request.
 */
package com.ixdera.xzj.mvp.presenter.finance;

import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.finance.RefBillsContract;
import com.ixdera.xzj.mvp.model.finance.FinanceService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefBillsPresenter extends BasePresenter<RefBillsContract.Model, RefBillsContract.View> {
    private BaseActivity context;

    public RefBillsPresenter(BaseActivity context, RefBillsContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void getRefBills(String enterpriseCode, String rdsTypeCode, String nodeOrgId) {
        // Each value is inserted between quotes verbatim: E1, T2 and N3 give
        // {"enterpriseCode":"E1","rdsTypeCode":"T2","nodeOrgId":"N3"}, and a null argument becomes
        // the text null inside quotes.
        final String jsonData = "{\"enterpriseCode\":\"" + enterpriseCode + "\",\"rdsTypeCode\":" +
                "\"" + rdsTypeCode + "\",\"nodeOrgId\":\"" + nodeOrgId + "\"}";
        FinanceService.getInstance().createRestApi(context)
                .getRefBills(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<BillsDetail>>().io_main(context))
                .subscribe(new RxSubscriber<Response<BillsDetail>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // A re-login replays the call, rebuilding the JSON from the same three
                        // arguments.
                        getRefBills(enterpriseCode, rdsTypeCode, nodeOrgId);
                    }

                }) {
                    @Override
                    public void _onNext(Response<BillsDetail> response) {
                        // Only status 1 is handled; the BillsDetail rows are handed to loadData
                        // unchanged.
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
