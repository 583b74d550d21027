/*
 * Fetches the record types for the slip form's picker, and builds a receipt or payment record from
 * a filled-in BillsDetail and posts it to the finance service. getRdsTypeList sends the enterprise
 * code, plus an optional enabled-only filter, as Gson JSON; it hands non-empty rows to the view's
 * loadTypeData and shows the activity's empty state when there are none. createAccountRds converts
 * its inputs with transfObj, posts the JSON, and on status 1 shows the server's message and calls
 * createSuccess. Both requests repeat themselves with their original arguments through the
 * re-login callback, and their error callbacks only log.
 */
package com.ixdera.xzj.mvp.presenter.finance;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.datamanager.db.entry.finance.EntAccountRdsVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.utils.TimeUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.finance.NewPayAndRecSlipContract;
import com.ixdera.xzj.mvp.model.finance.FinanceService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPayAndRecSlipPresenter extends BasePresenter<NewPayAndRecSlipContract.Model, NewPayAndRecSlipContract.View> {
    /**
     * Activity used to build the REST client, passed to RxHelper and RxSubscriber on each request,
     * and the target of showEmpty.
     */
    private BaseActivity context;

    public NewPayAndRecSlipPresenter(BaseActivity context, NewPayAndRecSlipContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * When isEnable is true, the filter "Y" is added; when false, isEnabled is not set here, so
     * only the enterprise code is put on the request.
     */
    public void getRdsTypeList(String enterpriseCode, boolean isEnable) {
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(enterpriseCode);
        if (isEnable) {
            mixParamObj.setIsEnabled("Y");
        }
        final Gson gson = new Gson();
        FinanceService.getInstance().createRestApi(context)
                .getRdsTypeList(gson.toJson(mixParamObj))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<BillsType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<BillsType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Re-issues the identical request when RxSubscriber invokes isSuccess
                        // after a re-login.
                        getRdsTypeList(enterpriseCode, isEnable);
                    }

                }) {
                    @Override
                    public void _onNext(Response<BillsType> response) {
                        // Only status 1 is acted on; any other status is dropped with no view
                        // callback.
                        if (response.params.getStatus() == 1) {
                            //请求数据成功
                            if (response.rows.size() == 0) {
                                context.showEmpty();
                            } else {
                                mRootView.loadTypeData(response.rows);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * type selects how transfObj fills the amounts: 300001, 300002, or a fallback on the bill's
     * own sqType.
     */
    public void createAccountRds(final int type,final BillsDetail billsDetail) {
        EntAccountRdsVo entAccountRds = transfObj(type,billsDetail);
        Gson gson = new Gson();
        LogUtil.d("dddddd",gson.toJson(entAccountRds));
        FinanceService.getInstance().createRestApi(context)
                .createAccountRds(gson.toJson(entAccountRds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry calls createAccountRds again, so transfObj runs anew and the
                        // bill date is taken at retry time.
                        createAccountRds(type,billsDetail);
                    }

                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        // On status 1 the server's own message is shown before createSuccess;
                        // other statuses are ignored.
                        if (response.params.getStatus() == 1) {
                            mRootView.showMessage(response.params.getMsg());
                            mRootView.createSuccess();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * Maps the form's BillsDetail onto the record sent to the server. The enterprise code comes
     * from the logged-in user's default enterprise rather than from billsDetail, and the bill date
     * is stamped at call time.
     */
    private EntAccountRdsVo transfObj(int type,BillsDetail billsDetail) {
        EntAccountRdsVo entAccountRds = new EntAccountRdsVo();
        entAccountRds.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        entAccountRds.setBillDate(TimeUtils.data());
        entAccountRds.setNodeOrgId(billsDetail.getNodeOrgId());
        entAccountRds.setRefBillNo(billsDetail.getRefBillNo());
        // A blank remark leaves the field unset.
        if (StringUtils.isNotEmpty(billsDetail.getRemark())){
            entAccountRds.setRemark(billsDetail.getRemark());
        }
        // 300001 is a receipt: type "R", received amount rounded to 2 places half-up (10.125
        // becomes 10.13), paid amount 0, with the picked type's code and id. 300002 is the mirror
        // case: type "D".
        if (type == 300001) {
            entAccountRds.setRdType("R");
            entAccountRds.setRamt(new BigDecimal(billsDetail.getRamt()).setScale(2,BigDecimal.ROUND_HALF_UP));
            entAccountRds.setDamt(BigDecimal.valueOf(0));
            entAccountRds.setBalanceAmt(billsDetail.getBalanceAmt());
            entAccountRds.setRdsTypeCode(billsDetail.getRdsTypeCode());
            entAccountRds.setRdsTypeId(billsDetail.getRdsTypeId());
        }else if (type == 300002){
            entAccountRds.setRdType("D");
            entAccountRds.setRamt(BigDecimal.valueOf(0));
            entAccountRds.setDamt(new BigDecimal(billsDetail.getDamt()).setScale(2,BigDecimal.ROUND_HALF_UP));
            entAccountRds.setBalanceAmt(billsDetail.getBalanceAmt());
            entAccountRds.setRdsTypeCode(billsDetail.getRdsTypeCode());
            entAccountRds.setRdsTypeId(billsDetail.getRdsTypeId());
        } else {
            // Any other type falls back to the bill's sqType: "R" rounds ramt and "D" rounds damt
            // (12.349 becomes 12.35). The other amount and the balance are not set here, and any
            // other sqType sets no amount at all.
            entAccountRds.setRdType(billsDetail.getSqType());
            if ("R".equals(billsDetail.getSqType())){
                entAccountRds.setRamt(new BigDecimal(billsDetail.getRamt()).setScale(2,BigDecimal.ROUND_HALF_UP));
            }else if ("D".equals(billsDetail.getSqType())){
                entAccountRds.setDamt(new BigDecimal(billsDetail.getDamt()).setScale(2,BigDecimal.ROUND_HALF_UP));
            }
            entAccountRds.setRdsTypeCode(billsDetail.getRdsTypeCode());
            entAccountRds.setRdsTypeId(billsDetail.getRdsTypeId());
        }
        return entAccountRds;
    }
}
