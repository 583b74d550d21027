/*
 * Loads one sales order for a given enterprise code and bill number and prepares it for the detail
 * view. The request is serialized with Gson, sent on a new thread and handled on the main thread,
 * and a re-login callback repeats the query with the same arguments. Before the order reaches the
 * view, its detail lines are converted into an item list that is stored back on the same order
 * object.
 */
package com.ixdera.xzj.mvp.presenter.order.sale;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderDetailVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.CusOrderDetailContract;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CusOrderDetailPresenter extends BasePresenter<CusOrderDetailContract.Model, CusOrderDetailContract.View> {

    private BaseActivity context;

    public CusOrderDetailPresenter(BaseActivity context, CusOrderDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 查询
     */
    public void queryOrderDetail(String defaultEnterpriseCode, String billNo) {
        // The enterprise code comes from the caller rather than from the login state. On status 1
        // with a non-null order, the item list is built before bindData, so the view sees it; a
        // null order leaves the view with only its content state. Failures go to the view's
        // showMessage rather than to a toast.
        context.showLoading();

        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(defaultEnterpriseCode);
        obj.setBillNo(billNo);
        SaleService.getInstance().createRestApi(context)
                .querySaleOrder(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<SalOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        queryOrderDetail(defaultEnterpriseCode, billNo);
                    }
                }) {

                    @Override
                    public void _onNext(Response<SalOrderVo> response) {
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            SalOrderVo salOrderVo = response.data;
                            if (salOrderVo != null) {
                                exchangeOrderVo2(salOrderVo);
                                mRootView.bindData(salOrderVo);
                            }

                        } else {
                            mRootView.showMessage(response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        mRootView.showMessage(msg);
                    }
                });

    }

    /**
     * 通过detailList 设置itemList
     */
    private void exchangeOrderVo2(SalOrderVo salOrderVo) {
        // Builds one EntItemVo per detail line, in order, and replaces the order's item list with
        // the result; a null detail list yields an empty item list, never null. Quantity is copied
        // to both qty and ioQty, price to ioPrice and amount to ioAmt, so a line with qty 3, price
        // 2.5 and amount 7.5 gives an item with qty 3.0, ioQty 3.0, ioPrice 2.5 and ioAmt 7.5.
        List<EntItemVo> list = new ArrayList<>();
        List<SalOrderDetailVo> detailList = salOrderVo.getDetailList();
        if (detailList == null) {
            detailList = new ArrayList<>();
        }
        for (SalOrderDetailVo salOrderDetailVo : detailList) {
            EntItemVo entItemVo = new EntItemVo();
            // Act, price, amount, purchase price, sequence number and remark are copied only when
            // not empty, so an item otherwise keeps its own defaults for them; qty and conQty are
            // converted without that check.
            if (!StringUtils.isEmpty(salOrderDetailVo.getAct())) {
                entItemVo.setAct(salOrderDetailVo.getAct());
            }
            entItemVo.setQty(salOrderDetailVo.getQty().doubleValue());
            entItemVo.setConQty(salOrderDetailVo.getConQty().doubleValue());
            entItemVo.setIoQty(salOrderDetailVo.getQty().doubleValue());
            entItemVo.setItemDesc(salOrderDetailVo.getItemDesc());
            entItemVo.setItemId(salOrderDetailVo.getItemId());
            entItemVo.setItemCode(salOrderDetailVo.getItemCode());
            if (!StringUtils.isEmpty(salOrderDetailVo.getPrice())) {
                entItemVo.setIoPrice(salOrderDetailVo.getPrice().doubleValue());
            }
            if (!StringUtils.isEmpty(salOrderDetailVo.getAmt())) {
                entItemVo.setIoAmt(salOrderDetailVo.getAmt().doubleValue());
            }

            entItemVo.setUnitCode(salOrderDetailVo.getUnitCode());
            entItemVo.setUnitDesc(salOrderDetailVo.getUnitDesc());
            if (!StringUtils.isEmpty(salOrderDetailVo.getPurPrice())) {
                entItemVo.setPurPrice(salOrderDetailVo.getPurPrice().doubleValue());
            }
            if (!StringUtils.isEmpty(salOrderDetailVo.getSeqNo())) {
                entItemVo.setSeqNo(salOrderDetailVo.getSeqNo().doubleValue());
            }
            if (!StringUtils.isEmpty(salOrderDetailVo.getRemark())) {
                entItemVo.setRemark(salOrderDetailVo.getRemark());
            }
            list.add(entItemVo);
        }
        salOrderVo.setItemList(list);
    }
}
