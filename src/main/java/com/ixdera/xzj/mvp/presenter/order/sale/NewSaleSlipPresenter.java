/*
 * Presenter behind the sale slip create and edit screen: it saves, updates, executes and deletes
 * slips, and loads slip detail, default warehouse, delivery types and item specs. Most network
 * methods turn their input into JSON with Gson, call a SaleService or ItemService REST method on a
 * new thread, and handle the reply on the Android main thread in an RxSubscriber whose re-login
 * callback runs the same method again with the same arguments. A params status of 1 means success
 * and hands data to the view through mRootView. The helpers copy fields from a sale order or an
 * older slip into a new slip, recalculate totals with SlipUtil and ask the view to refresh.
 */
package com.ixdera.xzj.mvp.presenter.order.sale;

import android.view.View;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Item.EntPitem;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.NewSaleSlipContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.dialog.DialogSlipMoney;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ixdera.xzj.global.FunctionCode;

/**
 *销售单新增编辑单据Presenter
 */

public class NewSaleSlipPresenter extends BasePresenter<NewSaleSlipContract.Model, NewSaleSlipContract.View> {
	/**
	 * Activity shared by every method to show loading or content, to show toasts, to build the
	 * REST services and to back each subscriber and dialog.
	 */
	private BaseActivity context;

	public NewSaleSlipPresenter(BaseActivity context, NewSaleSlipContract.View rootView) {
		super(rootView);
		this.context = context;
	}

	/**
	 * 保存单据
	 *
	 * @param invSaleVo  单据对象
	 * @param isSettle   是否结算
     */
	public void saveSaleSlip(final InvSaleVo invSaleVo, final boolean isSettle) {
		// The loading indicator goes up before the request, and _onNext switches back to content
		// on both the success and the failure branch.
		context.showLoading();
		Gson gson = new Gson();
		LogUtil.d("dddddd", gson.toJson(invSaleVo));
		SaleService.getInstance().createRestApi(context).createSaleSlip(gson.toJson(invSaleVo))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						// Once a re-login succeeds, the same slip and settle flag are submitted
						// again.
						saveSaleSlip(invSaleVo, isSettle);
					}
				}) {
					@Override
					public void _onNext(Response<InvSaleVo> stringResponse) {
						context.showContent();
						// On success the view gets the slip the server returned, not the local
						// object, and isSettle is passed through unchanged.
						if (1 == stringResponse.params.getStatus()) {
							mRootView.addSlipSuccess(stringResponse.data, isSettle);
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
	 * 执行单据
	 *
	 * @param invSaleVo
	 */
	public void executeSaleSlip(final InvSaleVo invSaleVo) {
		context.showLoading();
		Gson gson = new Gson();
		SaleService.getInstance().createRestApi(context).executeSale(gson.toJson(invSaleVo))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						executeSaleSlip(invSaleVo);
					}
				}) {
					@Override
					public void _onNext(Response<InvSaleVo> stringResponse) {
						context.showContent();
						if (1 == stringResponse.params.getStatus()) {
							// Success shows the server's getMsg text, while failure shows
							// getReturnMsg.
							ToastUtil.showToast(context, stringResponse.params.getMsg());
							InvSaleVo invSaleVo1 = stringResponse.data;
							mRootView.executeSuccess(invSaleVo1);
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
	 * 获取商品规格
	 */
	public void getItemSpec(String pitemId) {
		MixParamObj obj = new MixParamObj();
		obj.setPitemId(pitemId);
		// Unlike save and execute, this chain also applies RxHelper's io_main composition, set up
		// with the activity.
		ItemService.getInstance().createRESTApi(context).getItemSpec2(new Gson().toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.compose(new RxHelper<Response<EntPitem>>().io_main(context))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<EntPitem>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getItemSpec(pitemId);
					}
				}) {
					@Override
					public void _onNext(Response<EntPitem> stringResponse) {
						// Status 1 feeds the spec data to initSpec and -1 shows a toast. Any other
						// status is ignored without a message.
						if (1 == stringResponse.params.getStatus()) {
							initSpec(stringResponse.data);
						}
						if (-1 == stringResponse.params.getStatus()) {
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
	 * 得到规格数据
	 *
	 * @param data
	 */
	private void initSpec(EntPitem data) {
		// Each non-empty spec value string from 2 to 5 is split on commas and stored under its
		// matching description. For example, specValue2 "S,M,L" with specDesc2 "Size" gives "Size"
		// -> ["S","M","L"]. Because this is a HashMap, two equal descriptions keep only the later
		// list. entPitemSpecVo must not be null.
		if (StringUtils.isNotEmpty(data.entPitemSpecVo.getUnitCode())) {
			data.entPitemSpecVo.getUnitCode().split(",");
		}
		Map<String, String[]> mapList = new HashMap<>();
		if (StringUtils.isNotEmpty(data.entPitemSpecVo.getSpecValue2())) {
			String[] spec2 = data.entPitemSpecVo.getSpecValue2().split(",");
			mapList.put(data.entPitemSpecVo.getSpecDesc2(), spec2);
		}
		if (StringUtils.isNotEmpty(data.entPitemSpecVo.getSpecValue3())) {
			String[] spec3 = data.entPitemSpecVo.getSpecValue3().split(",");
			mapList.put(data.entPitemSpecVo.getSpecDesc3(), spec3);
		}
		if (StringUtils.isNotEmpty(data.entPitemSpecVo.getSpecValue4())) {
			String[] spec4 = data.entPitemSpecVo.getSpecValue4().split(",");
			mapList.put(data.entPitemSpecVo.getSpecDesc4(), spec4);
		}
		if (StringUtils.isNotEmpty(data.entPitemSpecVo.getSpecValue5())) {
			String[] spec5 = data.entPitemSpecVo.getSpecValue5().split(",");
			mapList.put(data.entPitemSpecVo.getSpecDesc5(), spec5);
		}

	}

	/**
	 * 默认仓库查询
	 *
	 * @param isOut 默认出库数据
     */
	public void getDefaultWare(final String entcode, final String isOut) {
		Gson gson = new Gson();
		// The request is built from the logged-in default enterprise code and a fixed "Y"
		// default-out flag. entcode and isOut are only passed along when the call is retried after
		// re-login.
		MixParamObj obj = new MixParamObj();
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		obj.setIsDefaulTout("Y");
		context.showLoading();
		SaleService.getInstance().createRestApi(context).
				getDefaultWare(gson.toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.compose(new RxHelper<Response<InvWareVo>>().io_main(context))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<InvWareVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getDefaultWare(entcode, isOut);
					}
				}) {
					@Override
					public void _onNext(Response<InvWareVo> stringResponse) {
						context.showContent();
						if (1 == stringResponse.params.getStatus()) {
							List<InvWareVo> list = stringResponse.rows;
							// The first row is taken as the default warehouse. An empty row list
							// shows a fixed toast instead.
							if (list.size() > 0) {
								mRootView.setDefaultWare(list.get(0));
							} else {
								ToastUtil.showToast(context, "未获取到默认仓库信息");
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
	 * 获取配送信息
	 */
	public void getDeliveryType() {
		context.showLoading();
		// This request takes no arguments. Unlike the other handlers, _onError here also restores
		// the content view.
		SaleService.getInstance().createRestApi(context).getDeliveryType().subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<DictVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getDeliveryType();
					}
				}) {
					@Override
					public void _onNext(Response<DictVo> stringResponse) {
						context.showContent();
						if (1 == stringResponse.params.getStatus()) {
							// Status 1 passes the dictionary rows to typeSuc and -1 shows a toast.
							// Other statuses change nothing.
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
	 * 生成销售单将销售订单表体数据转换为销售单表体数据
	 */
	public void exchangeObj(SalOrderVo salOrder, InvSaleVo invSaleVo) {
		// Copies header fields from the sale order into the slip, and the order's item list
		// becomes the slip's detail list. No totals are recalculated here.
		invSaleVo.setNodeOrgDesc(salOrder.getNodeOrgDesc());
		invSaleVo.setNodeOrgCode(salOrder.getNodeOrgCode());
		invSaleVo.setNodeOrgId(salOrder.getNodeOrgId());
		invSaleVo.setDetailList(salOrder.getItemList());
		invSaleVo.setEnterpriseCode(salOrder.getEnterpriseCode());
		// The bill date is always today. The arrival date keeps the order's value and falls back
		// to today only when that value is empty.
		invSaleVo.setBillDate(GetTimeUtils.data());
		if (StringUtils.isNotEmpty(salOrder.getArrivalDate())) {
			invSaleVo.setArrivalDate(salOrder.getArrivalDate());
		} else {
			invSaleVo.setArrivalDate(GetTimeUtils.data());
		}

		invSaleVo.setDisCount(salOrder.getDiscount());
		invSaleVo.setDisCountAmt(salOrder.getDiscountAmt());
		invSaleVo.setIoQty(salOrder.getIoQty());
		// The order's bill number becomes refBillNo, and resetSlip2New checks that field to decide
		// whether totals must be recalculated.
		invSaleVo.setRefBillNo(salOrder.getBillNo());
		invSaleVo.setDeliveryModeCode(salOrder.getDeliveryModeCode());
		invSaleVo.setDeliveryMode(salOrder.getDeliveryMode());
		invSaleVo.setDeliveryAddress(salOrder.getDeliveryAddress());
	}

	/**
	 * 复制单据或者关联订单生成单据时转化数据
	 *
	 * @param oldSlip
	 * @param newSlip
	 */
	public void resetSlip2New(InvSaleVo oldSlip, InvSaleVo newSlip) {

		// Organisation, warehouse, enterprise and detail data are copied as they are, while the
		// bill date is reset to today.
		newSlip.setNodeOrgDesc(oldSlip.getNodeOrgDesc());
		newSlip.setNodeOrgCode(oldSlip.getNodeOrgCode());
		newSlip.setNodeOrgId(oldSlip.getNodeOrgId());
		newSlip.setInvTransDetails(oldSlip.getInvTransDetails());
		newSlip.setWareDesc(oldSlip.getWareDesc());
		newSlip.setEnterpriseCode(oldSlip.getEnterpriseCode());

		newSlip.setBillDate(GetTimeUtils.data());
		newSlip.setWareCode(oldSlip.getWareCode());
		newSlip.setWareId(oldSlip.getWareId());
		newSlip.setDetailList(oldSlip.getDetailList());
		// A slip with a reference bill gets its amounts recomputed from the detail lines through
		// maths, which also refreshes the view. A slip without one copies its quantities and
		// amounts as stored.
		if (StringUtils.isNotEmpty(oldSlip.getRefBillNo())) {
			// compareTo ignores scale, so a discount of 0.00 counts as zero and is replaced with a
			// plain 0. equals would treat 0.00 and 0 as different.
			if (StringUtils.isEmpty(oldSlip.getDisCount()) || oldSlip.getDisCount().compareTo(BigDecimal.ZERO) == 0) {
				newSlip.setDisCount(new BigDecimal(0));
			} else {
				newSlip.setDisCount(oldSlip.getDisCount());
			}
			maths(newSlip, oldSlip.getDetailList());
		} else {
			newSlip.setIoAmt(oldSlip.getIoAmt());
			newSlip.setIoQty(oldSlip.getIoQty());
			if (StringUtils.isEmpty(oldSlip.getDisCount()) || oldSlip.getDisCount().compareTo(BigDecimal.ZERO) == 0) {
				newSlip.setDisCount(new BigDecimal(0));
			} else {
				newSlip.setDisCount(oldSlip.getDisCount());
			}
			// An empty or zero discount amount is normalised to 0, the same way as the discount
			// rate.
			if (StringUtils.isEmpty(oldSlip.getDisCountAmt()) || oldSlip.getDisCountAmt().compareTo(BigDecimal.ZERO) == 0) {
				newSlip.setDisCountAmt(new BigDecimal(0));
			} else {
				newSlip.setDisCountAmt(oldSlip.getDisCountAmt());
			}
			newSlip.setTotalAmt(oldSlip.getTotalAmt());
			newSlip.setActualAmt(oldSlip.getActualAmt());
		}
	}

	/**
	 * 数据初始数据刷新计算
	 *
	 * @param invSaleVo
	 * @param itemData
     */
	public void maths(InvSaleVo invSaleVo, List<EntItemVo> itemData) {
		// The detail list is set first so that the slip holds the same list that is passed to
		// SlipUtil.calculateItemAmt. The view redraws only after the calculation.
		invSaleVo.setDetailList(itemData);
		SlipUtil.calculateItemAmt(invSaleVo, itemData);
		mRootView.refreshSlipData();
	}


	/**
	 * 显示应收金额dialog
	 *
	 * @param invSaleVo
	 */
	public void showActualAmtDialog(final InvSaleVo invSaleVo) {
		// Keeps the actual amount from before the dialog opens. The dialog is given the slip
		// itself, so any change shows up when it is compared after OK.
		final BigDecimal bd = invSaleVo.getActualAmt();
		final DialogSlipMoney dialog = new DialogSlipMoney(context, invSaleVo, DialogSlipMoney.FLAG_ACTUALAMT, FunctionCode.SALE_TYPE);
		dialog.setTitle("应收金额");
		dialog.show();
		dialog.onClickOk(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The slip is marked as edited only if the amount really changed. compareTo treats
				// 10.0 and 10.00 as equal. The view refreshes either way.
				if (bd.compareTo(invSaleVo.getActualAmt()) != 0) {
					mRootView.setEditChange(true);
				}
				mRootView.refreshSlipData();
				dialog.dismiss();
			}
		});
		dialog.onClickDelete(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Delete clears the discount through SlipUtil and refreshes the view, but does not
				// set the edit flag.
				SlipUtil.clearDiscount(invSaleVo);
				mRootView.refreshSlipData();
				dialog.dismiss();
			}
		});
	}

	/**
	 * 获取销售单详情
	 *
	 * @param invSaleVo 包含单据号
	 */
	public void getSlipDetail(final InvSaleVo invSaleVo) {
		// Only the bill number and the login's default enterprise code are sent. No loading
		// indicator is shown, and errors go to the view's showMessage instead of a toast.
		Gson gson = new Gson();
		MixParamObj obj = new MixParamObj();
		obj.setBillNo(invSaleVo.getBillNo());
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		SaleService.getInstance().createRestApi(context).requestSlipDetail(gson.toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.compose(new RxHelper<Response<InvSaleVo>>().io_main(context))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<InvSaleVo>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getSlipDetail(invSaleVo);
					}
				}) {
					@Override
					public void _onNext(Response<InvSaleVo> stringResponse) {
						if (1 == stringResponse.params.getStatus()) {
							InvSaleVo invSaleVo1 = stringResponse.data;
							mRootView.bindData(invSaleVo1);
						} else {
							mRootView.showMessage(stringResponse.params.getReturnMsg());
						}
					}

					@Override
					public void _onError(String msg) {
						mRootView.showMessage(msg);
					}
				});
	}

	/**
	 * 修改销售单
	 *
	 * @param invSaleVo
	 * @param isSettle
	 */
	public void editSaleSlip(final InvSaleVo invSaleVo, final boolean isSettle) {
		context.showLoading();
		Gson gson = new Gson();
		// The reply body is a String, so on success the view gets the local slip that was sent,
		// through the same addSlipSuccess callback that saving uses.
		SaleService.getInstance().createRestApi(context).updateSaleSlip(gson.toJson(invSaleVo))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						editSaleSlip(invSaleVo, isSettle);
					}
				}) {
					@Override
					public void _onNext(Response<String> stringResponse) {
						if (1 == stringResponse.params.getStatus()) {
							mRootView.addSlipSuccess(invSaleVo, isSettle);
						} else {
							mRootView.showMessage(stringResponse.params.getReturnMsg());
						}
					}

					@Override
					public void _onError(String msg) {
						mRootView.showMessage(msg);
					}
				});
	}

	/**
	 * 删除未执行的销售单
	 * @param invSaleVo
	 */
	public void deleteSaleSlip(final InvSaleVo invSaleVo) {
		context.showLoading();
		Gson gson = new Gson();
		// The request carries only the enterprise code and the bill number. On success the
		// server's message is shown before deleteSuccess is called.
		MixParamObj obj = new MixParamObj();
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		obj.setBillNo(invSaleVo.getBillNo());
		SaleService.getInstance().createRestApi(context).deleteSaleSlip(gson.toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						deleteSaleSlip(invSaleVo);
					}
				}) {
					@Override
					public void _onNext(Response<String> stringResponse) {
						if (1 == stringResponse.params.getStatus()) {
							mRootView.showMessage(stringResponse.params.getMsg());
							mRootView.deleteSuccess();
						} else {
							mRootView.showMessage(stringResponse.params.getReturnMsg());
						}
					}

					@Override
					public void _onError(String msg) {
						mRootView.showMessage(msg);
					}
				});
	}
}
