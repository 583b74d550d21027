/*
 * Presenter for the sale return slip screen with one request, which loads a sale slip's full
 * detail by bill number and hands it to the view. Like the new sale slip presenter, it turns the
 * query into JSON with Gson, runs it on a new thread through RxHelper io_main, handles the reply
 * on the main thread and retries after a successful re-login.
 */
package com.ixdera.xzj.mvp.presenter.order.sale;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.SaleReturnSlipContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 销售退货单presenter
 */

public class SaleReturnSlipPresenter extends BasePresenter<SaleReturnSlipContract.Model, SaleReturnSlipContract.View> {
	/**
	 * Activity used to build the REST service and to back the subscriber.
	 */
	private BaseActivity context;

	public SaleReturnSlipPresenter(BaseActivity context, SaleReturnSlipContract.View rootView) {
		super(rootView);
		this.context = context;
	}

	/**
	 * 获取销售单表体数据 依据billno
	 * @param invSaleVo
     */
	public void getBillItems(final InvSaleVo invSaleVo) {
		// Calls the same requestSlipDetail endpoint as the new sale slip presenter. Status 1 binds
		// the server's slip, while any other status or error goes to showMessage. No loading
		// indicator is shown.
		Gson gson = new Gson();
		MixParamObj obj = new MixParamObj();
		obj.setBillNo(invSaleVo.getBillNo());
		obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
		SaleService.getInstance().createRestApi(context).requestSlipDetail(gson.toJson(obj))
				.subscribeOn(Schedulers.newThread())
				.compose(new RxHelper<Response<InvSaleVo>>().io_main(context))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<Response<InvSaleVo>>(context,new ReLogin.OnLoginSuccess() {
					@Override
					public void isSuccess() {
						getBillItems(invSaleVo);
					}
				}) {
					@Override
					public void _onNext(Response<InvSaleVo> stringResponse) {
						if (1 == stringResponse.params.getStatus()) {
							InvSaleVo invSaleVo1 =  stringResponse.data;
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


}
