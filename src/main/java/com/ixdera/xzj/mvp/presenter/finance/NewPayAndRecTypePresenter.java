/*
 * Creates or updates a record type by posting a BillsType as JSON to the finance service. Both
 * methods follow the same path: serialize, send, and on status 1 show a confirmation and pass the
 * BillsType returned by the server to the view's doneSuccess. A re-login callback repeats the same
 * call with the same object, and errors are only logged.
 */
package com.ixdera.xzj.mvp.presenter.finance;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.finance.NewPayAndRecTypeContract;
import com.ixdera.xzj.mvp.model.finance.FinanceService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPayAndRecTypePresenter extends BasePresenter<NewPayAndRecTypeContract.Model, NewPayAndRecTypeContract.View> {
    /**
     * Activity that builds the REST client and is handed to RxHelper and RxSubscriber.
     */
    private BaseActivity context;

    public NewPayAndRecTypePresenter(BaseActivity context, NewPayAndRecTypeContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * The object is serialized as it is; this presenter sets no fields on it, so whatever the
     * caller put on billsType is what gets sent.
     */
    public void addRdsType(final BillsType billsType) {
        Gson gson = new Gson();
        FinanceService.getInstance().createRestApi(context)
                .addRdsType(gson.toJson(billsType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<BillsType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<BillsType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Re-sends the same billsType reference, so any change made to it in the
                        // meantime is included in the retry.
                        addRdsType(billsType);
                    }

                }) {
                    @Override
                    public void _onNext(Response<BillsType> response) {
                        if (response.params.getStatus() == 1) {
                            //请求数据成功
                            mRootView.showMessage("新建成功！");
                            // response.data, not rows, carries the returned BillsType back to the
                            // view.
                            mRootView.doneSuccess(response.data);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * Same flow as addRdsType, sent to the update endpoint; only the endpoint and the confirmation
     * text differ.
     */
    public void updateRdsType(final BillsType billsType) {
        Gson gson = new Gson();
        FinanceService.getInstance().createRestApi(context)
                .updateRdsType(gson.toJson(billsType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<BillsType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<BillsType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        updateRdsType(billsType);
                    }

                }) {
                    @Override
                    public void _onNext(Response<BillsType> response) {
                        // Statuses other than 1 reach neither showMessage nor doneSuccess.
                        if (response.params.getStatus() == 1) {
                            //请求数据成功
                            mRootView.showMessage("更新成功！");
                            mRootView.doneSuccess(response.data);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }
}
