/*
 * Presenter for a purchase-order screen that loads delivery addresses and shipping types, then
 * saves, edits, executes, merges, deletes and queries orders over REST, passing the results to the
 * view. Each request is built as a JSON body, subscribed on a new thread and observed on the
 * Android main thread. It is handled by an RxSubscriber whose re-login callback runs the same
 * method again with the same arguments. Before sending, exchangeOrderVo turns the view's item list
 * into a detail list, and exchangeOrderVo2 rebuilds the item list after loading. getLatestItems
 * re-queries the order's items and drops any the server no longer returns.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderDetailVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.purchase.B_OrderContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.purchase.PurchaseService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Works through two collaborators: the hosting activity, for loading state, toasts, REST API
 * creation and closing the screen, and the inherited mRootView, which receives every successful
 * result.
 */
public class B_OrderPresenter extends BasePresenter<B_OrderContract.Model, B_OrderContract.View> {
    /**
     * Used for showLoading/showContent, as the toast context, to create each REST API, as the
     * RxSubscriber context, and as the screen that delOrder closes.
     */
    private BaseActivity context;

    public B_OrderPresenter(BaseActivity context, B_OrderContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    //获取收货地址
    public void getAds() {
        context.showLoading();
        // The body is a one-field JSON object built by concatenation, holding the logged-in user's
        // default enterprise code.
        String jsonData = "{\"enterpriseCode\":\"" + LoginManager.getInstance().getDefaultEnterpriseCode() + "\"}";

        EnterpriseService.getInstance().createRESTApi(context).getAds(jsonData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntAddressVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login the whole method runs again, so showLoading
                        // is called again and a fresh request is sent.
                        getAds();
                    }
                }
                ) {
                    @Override
                    public void _onNext(Response<EntAddressVo> stringResponse) {
                        context.showContent();
                        // Only status 1 hands the address data to the view, and only -1 shows the
                        // server message. Any other status just leaves the content visible with no
                        // feedback.
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.adsSuc(stringResponse.data);
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    //获取发货方式
    public void getType() {
        context.showLoading();
        EnterpriseService.getInstance().createRESTApi(context).getType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<DictVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getType();
                    }
                }
                ) {
                    @Override
                    public void _onNext(Response<DictVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The shipping types come from the list field rows, not from data as
                            // in getAds, so the view receives a list of DictVo.
                            mRootView.typeSuc(stringResponse.rows);
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        context.showContent();
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Executes the order identified by billNo. A MixParamObj carrying the enterprise code and bill
     * number is serialized with Gson. On status 1 the view's executeSuc is called, and any other
     * status shows returnMsg.
     */
    public void excuteOrder(String billNo) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(billNo);
        // This chain also composes the RxHelper io_main transformer, which receives the activity,
        // before observeOn. getAds, getType, editOrderNew, delOrder and queryOrderDetail skip it.
        PurchaseService.getInstance().createRestApi(context).excutePurOrder(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // billNo is captured by the callback, so the retried request targets the
                        // same bill.
                        excuteOrder(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.executeSuc();
                        } else {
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
     * Sends the whole order to the merge endpoint. On status 1 it shows a fixed success toast and
     * then calls the same executeSuc callback used by excuteOrder.
     */
    public void mergeOrder(PurOrderVo purOrderVo) {
        // exchangeOrderVo sets itemList to null after filling detailList. A retry through the
        // re-login callback therefore skips conversion and sends the detail list from the first
        // pass unchanged. With a null or empty item list, billQty and detailList are sent as the
        // caller left them.
        if (purOrderVo.getItemList() != null && purOrderVo.getItemList().size() > 0) {
            exchangeOrderVo(purOrderVo);
        }
        Gson gson = new Gson();
        PurchaseService.getInstance().createRestApi(context).exMergeOrders(gson.toJson(purOrderVo))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        mergeOrder(purOrderVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, "要货单执行成功！");
                            mRootView.executeSuc();
                        } else {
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
     * Creates an order from purOrderVo. The boolean flag is not used in the request; it is only
     * passed back to the view's doSuc, so the caller can tell the view which follow-up to take.
     */
    public void saveOrder(PurOrderVo purOrderVo, boolean flag) {
        if (purOrderVo.getItemList() != null && purOrderVo.getItemList().size() > 0) {
            // Same guard as in mergeOrder. It converts items once, so a re-login retry reuses the
            // detail list instead of reading the nulled item list.
            exchangeOrderVo(purOrderVo);
        }
        Gson gson = new Gson();
        PurchaseService.getInstance().createRestApi(context).createPurOrder(gson.toJson(purOrderVo))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<PurOrderVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        saveOrder(purOrderVo, flag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PurOrderVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The view receives the order returned by the server, not the local
                            // object, which after conversion has a null item list.
                            mRootView.doSuc(stringResponse.data, flag);
                        } else {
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
     * Updates an existing order. Conversion runs before showLoading, so purOrderVo is already in
     * detail-list form when the request is built.
     */
    public void editOrderNew(PurOrderVo purOrderVo, boolean flag) {
        if (purOrderVo.getItemList() != null && purOrderVo.getItemList().size() > 0) {
            exchangeOrderVo(purOrderVo);
        }
        context.showLoading();
        Gson gson = new Gson();

        PurchaseService.getInstance().createRestApi(context).editPurchaseOrder(gson.toJson(purOrderVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        editOrderNew(purOrderVo, flag);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PurOrderVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // Unlike saveOrder, this passes the local request object back to the
                            // view. If it had items, its itemList is now null and its detailList
                            // holds the converted rows.
                            mRootView.editSuc(purOrderVo, flag);
                        } else {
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
     * Deletes the order with the given bill number, using the same enterprise-code-plus-billNo
     * body as excuteOrder.
     */
    public void delOrder(String billNo) {
        context.showLoading();
        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(billNo);

        PurchaseService.getInstance().createRestApi(context).deletePurchaseOrder(gson.toJson(obj))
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
                        if (1 == stringResponse.params.getStatus()) {
                            // On success the activity is finished first, and the toast then shows
                            // the msg field of the response params. Failures show returnMsg
                            // instead.
                            context.finish();
                            ToastUtil.showToast(context, stringResponse.params.getMsg());
                        } else {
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
     * Loads one order's details with queryOrderDetail2 and rebuilds its item list before binding.
     */
    public void queryOrderDetail(String billNo) {
        context.showLoading();

        Gson gson = new Gson();
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setBillNo(billNo);


        PurchaseService.getInstance().createRestApi(context).queryOrderDetail2(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        queryOrderDetail(billNo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<PurOrderVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            PurOrderVo purOrderVo = stringResponse.data;
                            // A status-1 response with null data binds nothing. The loading state
                            // is still cleared above.
                            if (null != purOrderVo) {
                                // The server returns detail rows, so the item list the view works
                                // with is rebuilt from them before binding.
                                exchangeOrderVo2(purOrderVo);
                                mRootView.bindData(purOrderVo);
                            }

                        } else {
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
     * 刷新商品列表
     *
     * @param old_items
     * @param new_items
     * @return
     */
    public boolean refreshItems(List<EntItemVo> old_items, List<EntItemVo> new_items) {
        // Walks old_items from the end so that remove(i) never shifts an entry not yet visited. An
        // item with no match in new_items by itemId is removed, and a matched item gets its sale
        // price updated. The result is true if anything was removed or any price changed. Example:
        // old [A, B] and new [A'] with a different price removes B, sets A's price to A's new
        // price, and returns true.
        boolean ischanged = false;
        for (int i = old_items.size() - 1; i >= 0; i--) {
            EntItemVo itemx = getItemByID(old_items.get(i).getItemId(), new_items);
            if (itemx == null) {
                old_items.remove(i);
                ischanged = true;
                continue;
            }
            if (compareAndSet(old_items.get(i), itemx)) {
                ischanged = true;
            }
        }
        return ischanged;
    }

    /**
     * 获取当前商品
     *
     * @param id
     * @param newItems
     * @return
     */
    private EntItemVo getItemByID(String id, List<EntItemVo> newItems) {
        // Linear search by itemId that returns the first match, or null when none matches or
        // newItems is empty.
        for (EntItemVo vo : newItems) {
            if (vo.getItemId().equals(id)) return vo;
        }
        return null;
    }

    /**
     * 对比并且进行修改
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    private boolean compareAndSet(EntItemVo oldItem, EntItemVo newItem) {
        // Only salPrice is compared and copied; other fields of oldItem stay as they were. The
        // return value tells callers whether the stored price moved.
        boolean changed = false;
        if (oldItem.getSalPrice() != newItem.getSalPrice()) {
            oldItem.setSalPrice(newItem.getSalPrice());
            changed = true;
        }
        return changed;
    }

    /**
     * 转换Vo
     *
     * @param purOrderVo
     */
    public void exchangeOrderVo(PurOrderVo purOrderVo) {
        // Maps each EntItemVo to a new PurOrderDetailVo and sums every ioQty into billQty.
        // Example: quantities 1.5 and 2 give billQty 3.5 and two detail rows.
        BigDecimal qty = BigDecimal.ZERO;
        List<EntItemVo> list = purOrderVo.getItemList();
        List<PurOrderDetailVo> detailList = new ArrayList<>();
        if (list != null) {
            for (EntItemVo entItemVo : list) {
                qty = qty.add(BigDecimal.valueOf(entItemVo.getIoQty()));
                PurOrderDetailVo purVo = new PurOrderDetailVo();
                // Optional text fields are copied only when non-empty, so the detail row keeps its
                // default for blank inputs.
                if (!StringUtils.isEmpty(entItemVo.getAct())) {
                    purVo.setAct(entItemVo.getAct());
                }
                // BigDecimal.valueOf uses the shortest decimal form of the double, so a quantity of
                // 0.1 stays 0.1.
                purVo.setQty(BigDecimal.valueOf(entItemVo.getIoQty()));
                purVo.setRefItemId(entItemVo.getItemId());
                purVo.setItemDesc(entItemVo.getItemDesc());
                purVo.setSpecValues(entItemVo.getSpecValues());
                purVo.setPrice(BigDecimal.valueOf(entItemVo.getSalPrice()));
                if (!StringUtils.isEmpty(entItemVo.getAct())) {
                    purVo.setAct(entItemVo.getAct());
                }
                if (!StringUtils.isEmpty(entItemVo.getItemTypeDesc())) {
                    purVo.setItemTypeDesc(entItemVo.getItemTypeDesc());
                }
                if (!StringUtils.isEmpty(entItemVo.getUnitCode())) {
                    purVo.setUnitCode(entItemVo.getUnitCode());
                }
                if (!StringUtils.isEmpty(entItemVo.getUnitDesc())) {
                    purVo.setUnitDesc(entItemVo.getUnitDesc());
                }
                // Each spec value is copied only together with a non-empty description, so a value
                // whose description is blank is left out.
                if (!StringUtils.isEmpty(entItemVo.getSpecDesc2())) {
                    purVo.setSpecDesc2(entItemVo.getSpecDesc2());
                    purVo.setSpecValue2(entItemVo.getSpecValue2());
                }
                if (!StringUtils.isEmpty(entItemVo.getSpecDesc3())) {
                    purVo.setSpecDesc3(entItemVo.getSpecDesc3());
                    purVo.setSpecValue3(entItemVo.getSpecValue3());
                }
                if (!StringUtils.isEmpty(entItemVo.getSpecDesc4())) {
                    purVo.setSpecDesc4(entItemVo.getSpecDesc4());
                    purVo.setSpecValue4(entItemVo.getSpecValue4());
                }
                if (!StringUtils.isEmpty(entItemVo.getSpecDesc5())) {
                    purVo.setSpecDesc5(entItemVo.getSpecDesc5());
                    purVo.setSpecValue5(entItemVo.getSpecValue5());
                }

                if (StringUtils.isNotEmpty(entItemVo.getRemark())) {
                    purVo.setRemark(entItemVo.getRemark());
                }
                // This replaces the specValues copied earlier with the non-empty spec values 2 to
                // 5 joined by '-'.
                String values = initSpecValues(entItemVo);
                purVo.setSpecValues(values);
                detailList.add(purVo);
            }
        }
        // billQty is set even when the list is null, in which case it is zero and detailList is
        // empty.
        purOrderVo.setBillQty(qty);
        // Nulling itemList keeps the serialized order to the detail form. It also makes the
        // callers' non-empty guard skip a second conversion on retry.
        purOrderVo.setItemList(null);
        purOrderVo.setDetailList(detailList);
    }

    /**
     * 转化数据为Vo _2
     *
     * @param purOrderVo
     */
    public void exchangeOrderVo2(PurOrderVo purOrderVo) {
        // Inverse of exchangeOrderVo, building one EntItemVo per detail row. A null detail list
        // yields an empty item list, and detailList itself is left in place.
        List<EntItemVo> list = new ArrayList<>();

        List<PurOrderDetailVo> detailList = purOrderVo.getDetailList();
        if (detailList == null) detailList = new ArrayList<>();
        for (PurOrderDetailVo purOrderDetailVo : detailList) {
            EntItemVo entItemVo = new EntItemVo();

            if (!StringUtils.isEmpty(purOrderDetailVo.getAct())) {
                entItemVo.setAct(purOrderDetailVo.getAct());
            }
            // Quantity is rounded to two decimals half-up before becoming a double. For example,
            // 2.345 becomes 2.35 and 3 becomes 3.00, which is 3.0.
            entItemVo.setIoQty(purOrderDetailVo.getQty().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            entItemVo.setItemDesc(purOrderDetailVo.getItemDesc());
            entItemVo.setItemId(purOrderDetailVo.getRefItemId());
            entItemVo.setItemCode(purOrderDetailVo.getItemCode());
            entItemVo.setPitemId(purOrderDetailVo.getPitemId());
            entItemVo.setPitemCode(purOrderDetailVo.getPitemCode());
            // The price goes through its decimal string into a double and is stored as both
            // ioPrice and salPrice. This lets refreshItems and refreshData compare it against
            // fresh sale prices.
            entItemVo.setIoPrice(Double.parseDouble(purOrderDetailVo.getPrice().toString()));
            entItemVo.setSalPrice(Double.parseDouble(purOrderDetailVo.getPrice().toString()));

            if (!StringUtils.isEmpty(purOrderDetailVo.getUnitCode())) {
                entItemVo.setUnitCode(purOrderDetailVo.getUnitCode());
            }
            if (!StringUtils.isEmpty(purOrderDetailVo.getUnitDesc())) {
                entItemVo.setUnitDesc(purOrderDetailVo.getUnitDesc());
            }
            // specValues is taken as stored on the detail row rather than rebuilt with
            // initSpecValues.
            if (!StringUtils.isEmpty(purOrderDetailVo.getSpecValues())) {
                entItemVo.setSpecValues(purOrderDetailVo.getSpecValues());
            }
            if (!StringUtils.isEmpty(purOrderDetailVo.getItemTypeDesc())) {
                entItemVo.setItemTypeDesc(purOrderDetailVo.getItemTypeDesc());
            }

            if (!StringUtils.isEmpty(purOrderDetailVo.getSpecDesc2())) {
                entItemVo.setSpecDesc2(purOrderDetailVo.getSpecDesc2());
                entItemVo.setSpecValue2(purOrderDetailVo.getSpecValue2());
            }
            if (!StringUtils.isEmpty(purOrderDetailVo.getSpecDesc3())) {
                entItemVo.setSpecDesc3(purOrderDetailVo.getSpecDesc3());
                entItemVo.setSpecValue3(purOrderDetailVo.getSpecValue3());
            }
            if (!StringUtils.isEmpty(purOrderDetailVo.getSpecDesc4())) {
                entItemVo.setSpecDesc4(purOrderDetailVo.getSpecDesc4());
                entItemVo.setSpecValue4(purOrderDetailVo.getSpecValue4());
            }
            if (!StringUtils.isEmpty(purOrderDetailVo.getSpecDesc5())) {
                entItemVo.setSpecDesc5(purOrderDetailVo.getSpecDesc5());
                entItemVo.setSpecValue5(purOrderDetailVo.getSpecValue5());
            }

            if (StringUtils.isNotEmpty(purOrderDetailVo.getRemark())) {
                entItemVo.setRemark(purOrderDetailVo.getRemark());
            }
            list.add(entItemVo);
        }

        purOrderVo.setItemList(list);
    }

    /**
     * Joins the non-empty spec values 2 to 5 with '-'. The dash is added before each of values 3
     * to 5, not after value 2. Example: value2 Red, value3 empty and value4 XL give Red-XL, while
     * only value3 L gives -L.
     */
    private String initSpecValues(EntItemVo entItemVo) {
        StringBuffer sbStr = new StringBuffer("");
        if (StringUtils.isNotEmpty(entItemVo.getSpecValue2())) {
            sbStr.append(entItemVo.getSpecValue2());
        }
        if (StringUtils.isNotEmpty(entItemVo.getSpecValue3())) {
            sbStr.append("-");
            sbStr.append(entItemVo.getSpecValue3());
        }
        if (StringUtils.isNotEmpty(entItemVo.getSpecValue4())) {
            sbStr.append("-");
            sbStr.append(entItemVo.getSpecValue4());
        }
        if (StringUtils.isNotEmpty(entItemVo.getSpecValue5())) {
            sbStr.append("-");
            sbStr.append(entItemVo.getSpecValue5());
        }
        return sbStr.toString();
    }

    /**
     * 获取最新的商品List
     *
     * @param vo
     */
    public void getLatestItems(final PurOrderVo vo) {
        // Loading is shown here, and queryNewItems clears it when the response arrives.
        context.showLoading();
        // Example: items with ids A, B and C give the string A,B,C.
        String ids = getIds(vo.getItemList());
        queryNewItems(vo, ids);
    }

    /**
     * 根据id查询item
     *
     * @param vo
     * @param ids
     */
    private void queryNewItems(PurOrderVo vo, String ids) {
        // All ids go as one comma-separated string field rather than a JSON array.
        String jsonstr = "{\"itemIds\":\"" + ids + "\"}";
        PurchaseService.getInstance().createRestApi(context).queryItemsByIds(jsonstr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        queryNewItems(vo, ids);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // The returned rows hold the items still available. compareItems
                            // prunes the order against them and notifies the view.
                            compareItems(vo, stringResponse.rows);
                        } else {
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
     * 获取当前Item的id
     *
     * @param items
     * @return
     */
    private String getIds(List<EntItemVo> items) {
        // Builds the string in list order without a trailing comma. An empty list returns the
        // empty string.
        String ids = "";
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                ids = items.get(i).getItemId();
            } else {
                ids = ids + "," + items.get(i).getItemId();
            }
        }
        return ids;
    }

    /**
     * 判断当前item是否修改
     *
     * @param purOrderVo
     * @param newItems
     */
    public void compareItems(PurOrderVo purOrderVo, List<EntItemVo> newItems) {
        // isChange stays true unless the server returned exactly as many items as the order holds.
        // Fewer items shows a partial-removal toast and then prunes. More items prunes without a
        // toast. Equal counts are treated as no change, and ids are not compared. A null or empty
        // result shows a toast and empties the list.
        boolean isChange = true;
        String msg;
        List<EntItemVo> itemList = purOrderVo.getItemList();

        if (newItems != null&&newItems.size()!=0) {
            if (newItems.size() < itemList.size()) {
                msg = "单据部分商品已下架";
                ToastUtil.showToast(context, msg);
            } else if (newItems.size() == itemList.size()) {
                isChange = false;
            }
        } else {
            msg = "单据全部商品已下架，无法再次下单";
            ToastUtil.showToast(context, msg);
            // After clearing, isChange is still true, so resetItem runs too and calls the view's
            // itemChange.
            itemList.clear();
        }
        if (isChange) {
            resetItem(purOrderVo, newItems);
        }
    }

    /**
     * 重置Item
     */
    private void resetItem(PurOrderVo purOrderVo, List<EntItemVo> newItems) {
        // Removes, from the end, every item whose id is missing from newItems, editing the order's
        // list in place. A null or empty newItems clears it. Setting the same list back and
        // calling itemChange lets the view redraw.
        List<EntItemVo> list = purOrderVo.getItemList();
        if (newItems != null && newItems.size() > 0) {
            int lastIndex=list.size()-1;
            for (int i = lastIndex; i >= 0; i--) {
                boolean flag = isContains(list.get(i), newItems);
                if (!flag) list.remove(i);
            }
        } else {
            list.clear();
        }
        purOrderVo.setItemList(list);
        mRootView.itemChange();
    }

    /**
     * Matching is by itemId only. A null or empty newItems returns false, which makes resetItem
     * drop every item.
     */
    private boolean isContains(EntItemVo entItemVo, List<EntItemVo> newItems) {
        boolean flag = false;
        if (newItems == null || newItems.size() == 0) return flag;
        for (EntItemVo vo : newItems) {
            if (vo.getItemId().equals(entItemVo.getItemId())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 重置商品数量
     */
    private void resetNumber(EntItemVo vo, List<EntItemVo> list) {
        // Copies ioQty from the item in list whose id matches vo. No match or an empty list leaves
        // vo unchanged, and if several match, the last one wins.
        if (list == null || list.size() == 0) return;
        for (EntItemVo item : list) {
            if (vo.getItemId().equals(item.getItemId())) {
                vo.setIoQty(item.getIoQty());
            }
        }
    }

    /**
     * 刷新当前Item
     *
     * @param item
     * @param newItems
     * @return
     */
    public boolean refreshData(EntItemVo item, List<EntItemVo> newItems) {
        // Updates a single item's sale price from its match in newItems and reports whether the
        // price changed, using the same id lookup and price rule as refreshItems.
        return compareAndSet(item, getItemByID(item.getItemId(), newItems));
    }
}
