/*
 * Drives the purchase order detail screen: loading an order, confirming receipt, deleting the
 * order and checking whether its items can be ordered again. Each network method shows the
 * activity's loading state, sends a JSON request through PurchaseService and shows content when a
 * response arrives. Its re-login callback re-issues the same call with the same arguments.
 * queryOrderDetail converts the order's detail lines into item objects before binding. For
 * reordering, queryNewItems gives fresh item data to the view, and compareItems checks it against
 * the order's items and reports through canReOrder whether any price changed.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderDetailVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.purchase.B_OrderDetailContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class B_OrderDetailPresenter extends BasePresenter<B_OrderDetailContract.Model, B_OrderDetailContract.View> {

    /**
     * Hosting activity: the context for REST calls and toasts, and the screen whose loading and
     * content states and finish() the callbacks drive.
     */
    private BaseActivity context;

    public B_OrderDetailPresenter(BaseActivity context, B_OrderDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * The enterprise code comes from LoginManager's default enterprise, not from a parameter.
     */
    public void queryOrderDetail(final String billNo){
        context.showLoading();
        Gson Gson = new Gson();
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setBillNo(billNo);
        PurchaseService.getInstance().createRestApi(context)
                .queryOrderDetail2(Gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        B_OrderDetailPresenter.this.queryOrderDetail(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PurOrderVo> stringResponse) {
                        // Content is shown before the status check, so the loading state is
                        // cleared on failure too; a success with null data leaves the view
                        // unbound.
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            PurOrderVo purOrderVo = stringResponse.data;
                            if(purOrderVo != null){
                                // The conversion must run before bindData so the bound order
                                // already carries its item list.
                                exchangeOrderVo2(purOrderVo);
                                mRootView.bindData(purOrderVo);
                            }
                        }else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Unlike the other requests, the enterprise code is passed in by the caller.
     */
    public void confirmReceipt(final String enterpriseCode, final String billNo){
        context.showLoading();
        Gson Gson = new Gson();
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(enterpriseCode);
        mixParamObj.setBillNo(billNo);
        PurchaseService.getInstance().createRestApi(context)
                .confirmReceipt(Gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        B_OrderDetailPresenter.this.confirmReceipt(enterpriseCode, billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        // On success the server's msg is toasted and the screen closes; on failure
                        // returnMsg is shown and the screen stays open.
                        if(1 == stringResponse.params.getStatus()){
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                            context.finish();
                        }else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }


    /**
     * Shows loading, then asks the server for the current data of every item in the list by
     * comma-joined id.
     */
    public void getLatestItems(List<EntItemVo> items) {
        context.showLoading();
        final String ids = getIds(items);
        queryNewItems(ids);

    }

    private void queryNewItems(final String ids) {
        // The JSON is built by string concatenation; ids "a,b" gives {"itemIds":"a,b"}.
        String jsonstr = "{\"itemIds\":\"" + ids + "\"}";
        PurchaseService.getInstance().createRestApi(context).queryItemsByIds(jsonstr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        B_OrderDetailPresenter.this.queryNewItems(ids);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()) {
                            // Rows reach the view unchanged and may be null; the presenter's
                            // compareItems treats null the same as an empty list.
                            mRootView.compareItems(stringResponse.rows);
                        }else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Joins item ids with commas and no trailing separator; items with ids "a", "b", "c" give
     * "a,b,c", and an empty list gives "".
     */
    private String getIds(List<EntItemVo> items) {
        String ids = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                ids = items.get(i).getItemId();
            } else {
                ids += "," + items.get(i).getItemId();
            }
        }
        return ids;
    }

    /**
     * Decides only by list sizes. An empty or null fresh list means every item is delisted, and a
     * shorter one means some are; each case toasts a message and stops. Equal sizes refresh
     * prices. A longer fresh list matches no branch, so nothing is shown and canReOrder is not
     * called.
     */
    public void compareItems(List<EntItemVo> itemList, List<EntItemVo> newItems) {

        String msg = "";
        if (newItems == null || newItems.size() == 0) {
            msg = "单据全部商品已下架，无法再次下单";
            ToastUtil.showToast(context, msg);
        } else if (newItems.size() < itemList.size()) {
            msg = "单据部分商品已下架，无法再次下单";
            ToastUtil.showToast(context, msg);
        } else if (newItems.size() == itemList.size()) {
            boolean ischange = false;
            for (EntItemVo vo : itemList) {
                // ioPrice is first reset to the order's sale price, so unchanged items keep that
                // price; compareAndSet overwrites it for items whose price changed.
                vo.setIoPrice(vo.getSalPrice());
                if (refreshData(vo, newItems)) {
                    ischange = true;
                }
            }
            // True when at least one item's price differed from the fresh data.
            mRootView.canReOrder(ischange);
        }
    }

    /**
     * Finds the fresh item with the same id and updates the order item in place; returns whether
     * its price changed.
     */
    public boolean refreshData(EntItemVo vo, List<EntItemVo> newItems) {
        EntItemVo newItemVo = getItemByID(vo.getItemId(), newItems);
        return compareAndSet(vo, newItemVo);
    }

    /**
     * When the sale prices differ, the fresh price is copied into both salPrice and ioPrice. For
     * example, old 10.0 and new 12.5 leave the old item at 12.5 and 12.5 and return true.
     */
    private boolean compareAndSet(EntItemVo oldItem, EntItemVo newItem) {
        boolean result = false;
        if (oldItem.getSalPrice() == newItem.getSalPrice()) {
            result = false;
        } else {
            oldItem.setSalPrice(newItem.getSalPrice());
            oldItem.setIoPrice(newItem.getSalPrice());
            result = true;
        }
        return result;
    }

    /**
     * Linear scan that returns the first fresh item whose id equals the given id, or null if none
     * does.
     */
    private EntItemVo getItemByID(String id, List<EntItemVo> newItems) {
        EntItemVo entItemVo = null;
        for (EntItemVo vo : newItems
                ) {
            if (vo.getItemId().equals(id)) {
                entItemVo = vo;
                break;
            }
        }
        return entItemVo;
    }

    /**
     * Deletes using the default enterprise code from LoginManager together with the given bill
     * number.
     */
    public void delOrder(final String billNo) {

        context.showLoading();
        Gson Gson = new Gson();
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setBillNo(billNo);
        PurchaseService.getInstance().createRestApi(context)
                .deletePurchaseOrder(Gson.toJson(mixParamObj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        delOrder(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if(1 == stringResponse.params.getStatus()){
                            // The activity is finished before the success toast, and the toast
                            // still uses it as its context.
                            context.finish();
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                        }else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });

    }

    /**
     * Builds an EntItemVo for each detail line and stores the list on the order as its item list;
     * a null detail list yields an empty item list. Optional text fields are copied only when
     * non-empty, so their defaults in EntItemVo stay otherwise.
     */
    public void exchangeOrderVo2(PurOrderVo purOrderVo) {
        List<EntItemVo> list = new ArrayList<>();
        List<PurOrderDetailVo> detailVos = purOrderVo.getDetailList();
        if (detailVos == null) {
            detailVos = new ArrayList<>();
        }
        for (PurOrderDetailVo detailVo : detailVos) {
            EntItemVo itemVo = new EntItemVo();
            if (!StringUtils.isEmpty(detailVo.getAct())) {
                itemVo.setAct(detailVo.getAct());
            }
            // Quantity is rounded half-up to two decimals before becoming a double; 2.345 becomes
            // 2.35.
            itemVo.setIoQty(detailVo.getQty().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            itemVo.setItemDesc(detailVo.getItemDesc());
            itemVo.setItemId(detailVo.getRefItemId());
            itemVo.setItemCode(detailVo.getItemCode());
            itemVo.setPitemId(detailVo.getPitemId());
            itemVo.setPitemCode(detailVo.getPitemCode());
            // The price goes through its string form into a double for salPrice.
            itemVo.setSalPrice(Double.parseDouble(detailVo.getPrice().toString()));
            //单位
            if (!StringUtils.isEmpty(detailVo.getUnitCode())) {
                itemVo.setUnitCode(detailVo.getUnitCode());
            }
            if (!StringUtils.isEmpty(detailVo.getUnitDesc())) {
                itemVo.setUnitDesc(detailVo.getUnitDesc());
            }
            if (!StringUtils.isEmpty(detailVo.getSpecValues())) {
                itemVo.setSpecValues(detailVo.getSpecValues());
            }
            if (!StringUtils.isEmpty(detailVo.getItemTypeDesc())) {
                itemVo.setItemTypeDesc(detailVo.getItemTypeDesc());
            }

            // Each spec value is copied only when its matching description is non-empty.
            if (!StringUtils.isEmpty(detailVo.getSpecDesc2())) {
                itemVo.setSpecDesc2(detailVo.getSpecDesc2());
                itemVo.setSpecValue2(detailVo.getSpecValue2());
            }
            if (!StringUtils.isEmpty(detailVo.getSpecDesc3())) {
                itemVo.setSpecDesc3(detailVo.getSpecDesc3());
                itemVo.setSpecValue3(detailVo.getSpecValue3());
            }
            if (!StringUtils.isEmpty(detailVo.getSpecDesc4())) {
                itemVo.setSpecDesc4(detailVo.getSpecDesc4());
                itemVo.setSpecValue4(detailVo.getSpecValue4());
            }
            if (!StringUtils.isEmpty(detailVo.getSpecDesc5())) {
                itemVo.setSpecDesc5(detailVo.getSpecDesc5());
                itemVo.setSpecValue5(detailVo.getSpecValue5());
            }

            if(StringUtils.isNotEmpty(detailVo.getRemark())){itemVo.setRemark(detailVo.getRemark());}

            list.add(itemVo);
        }
        // Replaces whatever item list the order already held.
        purOrderVo.setItemList(list);
    }
}
