/*
 * Fetches one page of distributors for an enterprise, filtered by description and status, and
 * hands the rows to the view. The filter values and paging settings are packed into a
 * MixParamPagingObj and serialized with Gson. The request runs on a new thread and the reply is
 * handled on the main thread. After a re-login the same four arguments are sent again.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.enterprise.DistributorListContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DistributorListPresenter extends BasePresenter<DistributorListContract.Model, DistributorListContract.View> {

    /**
     * The activity used for loading and content states, toasts and building the REST API.
     */
    private BaseActivity context;

    public DistributorListPresenter(BaseActivity context, DistributorListContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 获取分销商对应的数据
     *
     * @param entCode
     * @param distributeDesc
     * @param status
     * @param pageIndex
     */
    public void getDistributorList(final String entCode, final String distributeDesc, final String status, final int pageIndex) {
        // The enterprise code comes from the caller rather than from LoginManager. The page size
        // is always GlobalConstant.rows.
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setEnterpriseCode(entCode);
        obj.setDistributorDesc(distributeDesc);
        obj.setStatus(status);
        obj.setPage(pageIndex);
        obj.setRows(GlobalConstant.rows);
        Gson gson = new Gson();
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).distributorList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntDistributorVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry rebuilds the parameter object from the same enterprise code,
                        // description, status and page index.
                        getDistributorList( entCode, distributeDesc, status,  pageIndex);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntDistributorVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // Only the rows are passed on; unlike the address list, no page number
                            // goes to bindData, so the view must track which page it asked for.
                            mRootView.bindData(stringResponse.rows);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // The error path only shows a toast; loading is cleared in _onNext alone.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
}
