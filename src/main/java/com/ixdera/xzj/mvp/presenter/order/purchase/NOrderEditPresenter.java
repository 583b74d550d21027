/*
 * Drives a purchase-order create and edit screen: it loads enterprise addresses and a type
 * dictionary, loads an existing order, and saves, edits, deletes or executes orders through REST
 * calls. Each request shows loading on the activity, runs on a new thread and delivers its result
 * on the main thread, where status 1 hands the result to the view. Every subscriber gets a relogin
 * callback that reissues the same call with the same arguments. Before save or edit,
 * exchangeOrderVo turns the screen's item list into the server's detail list; after loading,
 * exchangeOrderVo2 turns details back into items. getLatestItems, queryNewItems, compareItems and
 * resetItem together remove items the server no longer returns.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import android.util.Log;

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
import com.ixdera.xzj.mvp.contract.order.purchase.NOrderEditContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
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

/**
 * 采购单创建和编辑
 */
public class NOrderEditPresenter extends BasePresenter<NOrderEditContract.Model, NOrderEditContract.View> {
	

	/**
	 * The activity serves as the UI host for loading state, toasts and finish, and is also passed
	 * to the services to build their REST clients.
	 */
	private BaseActivity context;
	public NOrderEditPresenter(BaseActivity context, NOrderEditContract.View rootView) {
		super(rootView);
		this.context = context;
	}
	/**
	 * The request body is built by string concatenation around the default enterprise code. Status
	 * 1 passes the address to adsSuc, status -1 shows the server message, and any other status
	 * only hides the loading view.
	 */
	public void getAds() {
		context.showLoading();
		EnterpriseService service=EnterpriseService.getInstance();

		String jsonData = "{\"enterpriseCode\":\""+ LoginManager.getInstance().getDefaultEnterpriseCode()+"\"}";
		service.createRESTApi(context).getAds(jsonData)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<EntAddressVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						// Runs after a successful relogin and repeats the whole request, including
						// showLoading.
						getAds();
					}
				}) {
					@Override
					public void _onNext(Response<EntAddressVo> vod) {
						context.showContent();
						if ( 1==vod.params.getStatus()) {
							mRootView.adsSuc(vod.data);
						}
						if (-1==vod.params.getStatus()) {
							ToastUtil.showToast(context,vod.params.getReturnMsg());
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
	 * Sends no body; the dictionary entries come back as a list in rows rather than in data.
	 */
	public void getType(){
		context.showLoading();
		EnterpriseService service=EnterpriseService.getInstance();

		service.createRESTApi(context).getType()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<DictVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getType();
					}
				}) {
					@Override
					public void _onNext(Response<DictVo> vod) {
						context.showContent();
						if ( 1==vod.params.getStatus()) {
							mRootView.typeSuc(vod.rows);
						}
						if (-1==vod.params.getStatus()) {
							ToastUtil.showToast(context,vod.params.getReturnMsg());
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
	 * Sends the enterprise code and bill number as Gson-serialized MixParamObj JSON. A status-1
	 * reply with null data only hides the loading view.
	 */
	public void queryOrderDetail(final String billNo) {
		context.showLoading();
		Gson gson = new Gson();
		MixParamObj paramObj = new MixParamObj();
		paramObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		paramObj.setBillNo(billNo);
		
		PurchaseService service=PurchaseService.getInstance();
		service.createRestApi(context).queryOrderDetail2(gson.toJson(paramObj))
				.subscribeOn(Schedulers.newThread())
			    .observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						queryOrderDetail(billNo);
					}
				}) {
					@Override
					public void _onNext(Response<PurOrderVo> vo) {
						context.showContent();
						if (1==vo.params.getStatus() ) {
							PurOrderVo orderVo = vo.data;
							if(orderVo != null){
								// Must run before bindData so the view receives an order whose
								// item list is filled from the server's detail list.
								exchangeOrderVo2(orderVo);
								mRootView.bindData(orderVo);
							}
						}else{
							ToastUtil.showToast(context, vo.params.getReturnMsg());
						}
					}

					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(context, msg);
					}
				});
	}


	/**
	 * Converts the order in place, so after this call its item list is null and its detail list is
	 * set. If the item list is null or empty, no conversion happens and the order is sent as it
	 * is. The relogin retry passes the same, already converted object, whose null item list skips
	 * a second conversion.
	 */
	public void saveOrder(final PurOrderVo purOrderVo, final boolean isToAccount) {
		if(purOrderVo.getItemList() != null && purOrderVo.getItemList().size() > 0){
			exchangeOrderVo(purOrderVo);
		}
		context.showLoading();
		Gson gson = new Gson();
        Log.e("purVo",purOrderVo.toString());
		PurchaseService service=PurchaseService.getInstance();

		service.createRestApi(context).createPurchaseOrder(gson.toJson(purOrderVo))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						saveOrder(purOrderVo,isToAccount);
					}
				}) {
					@Override
					public void _onNext(Response<PurOrderVo> vo) {
						context.showContent();
						if ( 1==vo.params.getStatus()) {
							// The view gets the order returned by the server, not the local object
							// that was sent.
							mRootView.saveSuc(vo.data, isToAccount);
						}else{
							ToastUtil.showToast(context, vo.params.getReturnMsg());
						}
					}
					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(context, msg);
					}
				});
	}

	/**
	 * Deletes by bill number. On success it finishes the activity before showing the toast, and
	 * the toast text comes from getMsg rather than getReturnMsg.
	 */
	public void delOrder(final String billNo) {
		context.showLoading();
		Gson gson = new Gson();
		MixParamObj paramObj = new MixParamObj();
		paramObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		paramObj.setBillNo(billNo);

		PurchaseService service=PurchaseService.getInstance();
		service.createRestApi(context).deletePurchaseOrder(gson.toJson(paramObj))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						delOrder(billNo);
					}
				}) {
					@Override
					public void _onNext(Response<String> vo) {
						context.showContent();
						if ( 1==vo.params.getStatus()) {
							context.finish();
							ToastUtil.showToast(context, vo.params.getMsg());

						}else{
							ToastUtil.showToast(context, vo.params.getReturnMsg());
						}
					}
					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(context, msg);
					}
				});
	}

	/**
	 * Applies the same in-place conversion as saveOrder, but calls the edit endpoint.
	 */
	public void editOrderNew(final PurOrderVo purOrderVo, final boolean isToAccount) {
		if(purOrderVo.getItemList() != null && purOrderVo.getItemList().size() > 0){
			exchangeOrderVo(purOrderVo);
		}
		context.showLoading();
		Gson gson = new Gson();
		PurchaseService service=PurchaseService.getInstance();

		service.createRestApi(context).editPurchaseOrder(gson.toJson(purOrderVo))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<PurOrderVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						editOrderNew(purOrderVo,isToAccount);
					}
				}) {
					@Override
					public void _onNext(Response<PurOrderVo> vo) {
						context.showContent();
						if ( 1==vo.params.getStatus()) {
							// Unlike saveOrder, this hands back the local, already converted
							// order, whose item list is null and whose detail list is set.
							mRootView.saveSuc(purOrderVo, isToAccount);
						}else{
							ToastUtil.showToast(context, vo.params.getReturnMsg());
						}
					}
					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(context, msg);
					}
				});
	}
	/**
	 * Only the status of the reply is used; its string payload is ignored and the view is told
	 * through excutSuc.
	 */
	public void excuteOrder(final String billNo) {
		context.showLoading();
		Gson gson = new Gson();
		MixParamObj paramObj = new MixParamObj();
		paramObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		paramObj.setBillNo(billNo);

		PurchaseService service=PurchaseService.getInstance();
		service.createRestApi(context).excutePurchaseOrder(gson.toJson(paramObj))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						excuteOrder(billNo);
					}
				}) {
					@Override
					public void _onNext(Response<String> vo) {
						context.showContent();
						if ( 1==vo.params.getStatus()) {
							mRootView.excutSuc();
						}else{
							ToastUtil.showToast(context, vo.params.getReturnMsg());
						}
					}
					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(context, msg);
					}
				});
	}

	/**
	 * 转换为xzj上的实体类 结算
	 * @param purOrderVo
	 */
	public void exchangeOrderVo(PurOrderVo purOrderVo){
		// Running total of item quantities. For example, quantities 2.0 and 1.5 give a bill
		// quantity of 3.5.
		BigDecimal billQty = BigDecimal.ZERO;
		List<EntItemVo> list = purOrderVo.getItemList();
		// A fresh detail list is built each time, so the order's previous detail list is replaced
		// and not appended to.
		List<PurOrderDetailVo> detailList = new ArrayList<PurOrderDetailVo>();
		if(list != null){
			for (EntItemVo item : list) {
				billQty = billQty.add(BigDecimal.valueOf(item.getIoQty()));
				PurOrderDetailVo detail = new PurOrderDetailVo();
				if (!StringUtils.isEmpty(item.getAct())) {
					detail.setAct(item.getAct());
				}
				// BigDecimal.valueOf(double) uses the double's decimal string form, so a quantity
				// of 0.1 is sent as 0.1.
				detail.setQty(BigDecimal.valueOf(item.getIoQty()));
				detail.setRefItemId(item.getItemId());
				detail.setItemDesc(item.getItemDesc());
				detail.setSpecValues(item.getSpecValues());
				// The detail price is taken from the item's sale price, not its io price.
				detail.setPrice(BigDecimal.valueOf(item.getSalPrice()));
				if (!StringUtils.isEmpty(item.getAct())) {
					detail.setAct(item.getAct());
				}
				if (!StringUtils.isEmpty(item.getItemTypeDesc())) {
					detail.setItemTypeDesc(item.getItemTypeDesc());
				}
				if (!StringUtils.isEmpty(item.getUnitCode())) {
					detail.setUnitCode(item.getUnitCode());
				}
				if (!StringUtils.isEmpty(item.getUnitDesc())) {
					detail.setUnitDesc(item.getUnitDesc());
				}
				// Each spec value is copied only when its matching description is non-empty, so a
				// value without a description is dropped.
				if (!StringUtils.isEmpty(item.getSpecDesc2())) {
					detail.setSpecDesc2(item.getSpecDesc2());
					detail.setSpecValue2(item.getSpecValue2());
				}
				if (!StringUtils.isEmpty(item.getSpecDesc3())) {
					detail.setSpecDesc3(item.getSpecDesc3());
					detail.setSpecValue3(item.getSpecValue3());
				}
				if (!StringUtils.isEmpty(item.getSpecDesc4())) {
					detail.setSpecDesc4(item.getSpecDesc4());
					detail.setSpecValue4(item.getSpecValue4());
				}
				if (!StringUtils.isEmpty(item.getSpecDesc5())) {
					detail.setSpecDesc5(item.getSpecDesc5());
					detail.setSpecValue5(item.getSpecValue5());
				}

				if (StringUtils.isNotEmpty(item.getRemark())) {
					detail.setRemark(item.getRemark());
				}

				// Rebuilds the joined spec string from values 2 to 5 and overwrites the spec
				// values set from the item earlier.
				String specValues = initSpecValues(item);
				detail.setSpecValues(specValues);
				detailList.add(detail);
			}
		}
		purOrderVo.setBillQty(billQty);
		// A default Gson skips null fields, so the saved or edited order's JSON carries the detail
		// list and no item list.
		purOrderVo.setItemList(null);
		purOrderVo.setDetailList(detailList);
	}

	/**
	 * Reverses exchangeOrderVo for an order loaded from the server. It fills a new item list and
	 * leaves the detail list in place.
	 */
	public void exchangeOrderVo2(PurOrderVo purOrderVo) {
		List<EntItemVo> list = new ArrayList<EntItemVo>();
		List<PurOrderDetailVo> detailList = purOrderVo.getDetailList();
		// A missing detail list is treated as empty, so the order ends up with an empty item list
		// rather than a null one.
		if (detailList == null) {
			detailList = new ArrayList<PurOrderDetailVo>();
		}
		for (PurOrderDetailVo detail : detailList) {
			EntItemVo item = new EntItemVo();
			if (!StringUtils.isEmpty(detail.getAct())) {
				item.setAct(detail.getAct());
			}

			// Quantity is rounded to two decimals, half up, before becoming a double. For example,
			// 1.005 becomes 1.01 and 2.344 becomes 2.34.
			item.setIoQty(detail.getQty().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			item.setItemDesc(detail.getItemDesc());
			item.setItemId(detail.getRefItemId());
			item.setItemCode(detail.getItemCode());
			item.setPitemId(detail.getPitemId());
			item.setPitemCode(detail.getPitemCode());

			// The price goes through its string form into both the io price and the sale price.
			// For example, 12.50 becomes 12.5 in both.
			item.setIoPrice(Double.parseDouble(detail.getPrice().toString()));
			item.setSalPrice(Double.parseDouble(detail.getPrice().toString()));

			if (!StringUtils.isEmpty(detail.getUnitCode())) {
				item.setUnitCode(detail.getUnitCode());
			}
			if (!StringUtils.isEmpty(detail.getUnitDesc())) {
				item.setUnitDesc(detail.getUnitDesc());
			}
			if (!StringUtils.isEmpty(detail.getSpecValues())) {
				item.setSpecValues(detail.getSpecValues());
			}
			if (!StringUtils.isEmpty(detail.getItemTypeDesc())) {
				item.setItemTypeDesc(detail.getItemTypeDesc());
			}
			if (!StringUtils.isEmpty(detail.getSpecDesc2())) {
				item.setSpecDesc2(detail.getSpecDesc2());
				item.setSpecValue2(detail.getSpecValue2());
			}
			if (!StringUtils.isEmpty(detail.getSpecDesc3())) {
				item.setSpecDesc3(detail.getSpecDesc3());
				item.setSpecValue3(detail.getSpecValue3());
			}
			if (!StringUtils.isEmpty(detail.getSpecDesc4())) {
				item.setSpecDesc4(detail.getSpecDesc4());
				item.setSpecValue4(detail.getSpecValue4());
			}
			if (!StringUtils.isEmpty(detail.getSpecDesc5())) {
				item.setSpecDesc5(detail.getSpecDesc5());
				item.setSpecValue5(detail.getSpecValue5());
			}
			if (StringUtils.isNotEmpty(detail.getRemark())) {
				item.setRemark(detail.getRemark());
			}
			list.add(item);
		}
		purOrderVo.setItemList(list);
	}

	/**
	 * Joins spec values 2 to 5 with "-". For example, "Red" and "L" give "Red-L". When value 2 is
	 * empty and value 3 is "L", the result is "-L".
	 */
	private String initSpecValues(EntItemVo item) {
		StringBuffer sbStr = new StringBuffer("");
		if (StringUtils.isNotEmpty(item.getSpecValue2())) {
			sbStr.append(item.getSpecValue2());
		}
		if (StringUtils.isNotEmpty(item.getSpecValue3())) {
			sbStr.append("-");
			sbStr.append(item.getSpecValue3());
		}
		if (StringUtils.isNotEmpty(item.getSpecValue4())) {
			sbStr.append("-");
			sbStr.append(item.getSpecValue4());
		}
		if (StringUtils.isNotEmpty(item.getSpecValue5())) {
			sbStr.append("-");
			sbStr.append(item.getSpecValue5());
		}
		return sbStr.toString();
	}

	/**
	 * 查询商品最新状态，移除已下架商品
	 * @param vo
	 */
	public void getLatestItems(PurOrderVo vo) {
		context.showLoading();
		// Item ids are joined with commas so a single request can fetch the current state of every
		// item on the order.
		String ids = getIds(vo.getItemList());
		queryNewItems(vo,ids);
	}
	/**
	 * The reply's rows hold only the items the server still returns. They are compared against the
	 * order's items on the main thread.
	 */
	private void queryNewItems(final PurOrderVo vo, final String ids) {
		String jsonstr = "{\"itemIds\":\""+ids+"\"}";
		PurchaseService service=PurchaseService.getInstance();
		service.createRestApi(context).queryItemsByIds(jsonstr)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						queryNewItems(vo,ids);
					}
				}) {
					@Override
					public void _onNext(Response<EntItemVo> result) {
						context.showContent();
						if ( 1==result.params.getStatus()) {
							compareItems(vo, result.rows);
						}else{
							ToastUtil.showToast(context, result.params.getReturnMsg());
						}
					}
					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(context, msg);
					}
				});
	}

	/**
	 * Joins ids in list order. For example, A, B and C give "A,B,C", and an empty list gives an
	 * empty string.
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
	 * Decides only by comparing list sizes. No returned items means a toast, an emptied list and a
	 * refresh. Fewer items than the order means a toast and pruning. Equal counts leave the order
	 * unchanged without notifying the view. More returned items than the order holds means pruning
	 * with no toast.
	 */
	public void compareItems(PurOrderVo purOrderVo, List<EntItemVo> newItems) {
		boolean isChange = true;
		String msg = "";
		List<EntItemVo> itemList = purOrderVo.getItemList();
		if (newItems == null || newItems.size() == 0) {
			msg = "单据全部商品已下架，无法再次下单";
			ToastUtil.showToast(context, msg);
			// The list is also cleared again in resetItem, which then notifies the view through
			// itemChange.
			itemList.clear();
		} else if(newItems.size() < itemList.size()){
			msg = "单据部分商品已下架";
			ToastUtil.showToast(context, msg);
		}else if(newItems.size() == itemList.size()){
			isChange = false;
		}
		if(isChange){
			resetItem(purOrderVo,newItems);
		}
	}
	private void resetItem(PurOrderVo purOrderVo,
			List<EntItemVo> newItems) {
		List<EntItemVo> list = purOrderVo.getItemList();
		if (newItems != null && newItems.size() > 0) {
			int lastIndex = list.size() - 1;
			// Walks backward so that removing an entry does not shift the positions still to be
			// checked. For example, with A, B and C on the order and A and C returned, C stays, B
			// is removed and A stays.
			for (int i = lastIndex; i >= 0; i--) {
				boolean flag = isContains(list.get(i), newItems);
				if (!flag){
					list.remove(i);
				} 
			}
		} else {
			list.clear();
		}
		purOrderVo.setItemList(list);
		// The view is told to refresh after every prune or clear, even when no item was removed.
		mRootView.itemChange();
	}
	/**
	 * An item counts as present when some returned item has an equal item id. The comparison calls
	 * equals on the returned item's id.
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

}
