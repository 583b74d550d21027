/*
 * Loads one page of customer levels for an enterprise and hands the rows to the view.
 * getCustomerLev shows the activity's loading state and builds a paging request whose page size
 * comes from GlobalConstant.rows. It sends the request on a new thread and handles the reply on
 * the main thread. The login-success callback repeats the request with the same enterprise,
 * enabled flag and page.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.item.ItemPriceContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemPricePresenter extends BasePresenter<ItemPriceContract.Model, ItemPriceContract.View> {
    private BaseActivity context;

    public ItemPricePresenter(BaseActivity context, ItemPriceContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 获取客户级别
     *
     * @param enterpriseCode
     * @param isEnable
     * @param pageIndex
     */
    public void getCustomerLev(final String enterpriseCode, final String isEnable, final int pageIndex) {
        // The loading state is switched back to content in _onNext, before either the rows or the
        // server message are shown.
        context.showLoading();
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setPage(pageIndex);
        obj.setEnterpriseCode(enterpriseCode);
        obj.setRows(GlobalConstant.rows);
        // isEnable goes into the request exactly as given, so the caller decides which levels are
        // asked for.
        obj.setIsEnabled(isEnable);
        ItemService.getInstance().createRESTApi(context).getCusLevelList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalLevelVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getCustomerLev(enterpriseCode, isEnable, pageIndex);
                    }
                }) {
                    @Override
                    public void _onNext(Response<SalLevelVo> stringResponse) {
                        context.showContent();
                        // Status 1 carries the level list in rows. Any other status only shows the
                        // server's return message, and the view is not given new data.
                        if (1 == stringResponse.params.getStatus()) {
                            List<SalLevelVo> list=stringResponse.rows;
                            mRootView.showLevelData(list);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Transport errors are reported to the user as a toast with the message
                        // RxSubscriber passes in.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
}
