/*
 * Runs the edit screen for an outbound slip: it creates, updates, executes and deletes the slip on
 * the server, loads its line items, and recalculates amounts locally. Each network method turns
 * the whole InvInOutWareVo into JSON with Gson and posts it through InOutWareService. The request
 * runs on a new thread, and the reply is handled on the Android main thread by an RxSubscriber. A
 * status of 1 counts as success and -1 shows the server's returnMsg. When isExcute is true,
 * createOutWareSlip and updateOutWareSlip chain into executeOutWareSlip, and only that final step
 * closes the view. maths makes no network call and only rewrites the slip's details and totals.
 */
package com.ixdera.xzj.mvp.presenter.order.other;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.other.NewOtherOutWareContract;
import com.ixdera.xzj.mvp.model.order.other.InOutWareService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.SlipUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewOtherOutWarePresenter extends BasePresenter<NewOtherOutWareContract.Model, NewOtherOutWareContract.View> {

    /**
     * The activity is passed both to the REST API factory and to every RxSubscriber, so the
     * presenter depends on it staying alive while requests are pending.
     */
    private BaseActivity context;

    public NewOtherOutWarePresenter(BaseActivity context, NewOtherOutWareContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 创建出库单  整张单子的内容
     */
    public void createOutWareSlip(final InvInOutWareVo itemData, final boolean isExcute) {
        // Serialization happens on every call, so a retry after re-login sends the slip's current
        // state, not a snapshot taken at the first attempt.
        Gson gson = new Gson();
        String toJson = gson.toJson(itemData);
        InOutWareService.getInstance().createRestApi(context).createOutWareSlip(toJson)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvInOutWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a forced re-login the subscriber calls back here, and the whole
                        // create is resent with the same slip and the same execute flag.
                        createOutWareSlip(itemData, isExcute);// 重新登陆之后,再进行执行
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        // The two status checks are independent ifs, so any status other than 1 or
                        // -1 gets no message and leaves the view open.
                        if (1 == stringResponse.params.getStatus()) { // 成功
                            // The server-assigned bill number is written into the caller's slip
                            // object so that executeOutWareSlip, which receives this same object,
                            // sends the slip with its number.
                            String billNo = stringResponse.data.getBillNo();
                            itemData.setBillNo(billNo);
                            if (isExcute) {
                                executeOutWareSlip(itemData);
                            } else {
                                // On this success path the text comes from getMsg, while every
                                // other branch in this class shows getReturnMsg.
                                mRootView.showMessage(stringResponse.params.getMsg());
                                // The view is closed only when no execution follows; in the
                                // execute chain, closing waits for executeOutWareSlip to succeed.
                                mRootView.killMyself();
                            }
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Transport or parsing failures reach here as a message string; the view
                        // stays open, so the user can try again.
                        mRootView.showMessage(msg);
                    }
                });

    }


    /**
     * 编辑出库单, 生成并执行出库单
     */
    public void updateOutWareSlip(final InvInOutWareVo invInOutWareVo, final boolean isExcute) {
        Gson gson = new Gson();
        String toJson = gson.toJson(invInOutWareVo);
        InOutWareService.getInstance().createRestApi(context).updateOutWareSlip(toJson)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // A re-login repeats the update with the same slip and execute flag.
                        updateOutWareSlip(invInOutWareVo, isExcute);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        // Unlike create, the update reply's data is not read; the local slip is
                        // executed exactly as it was sent.
                        if (1 == stringResponse.params.getStatus()) {
                            if (isExcute) {
                                executeOutWareSlip(invInOutWareVo);
                            } else {
                                mRootView.showMessage(stringResponse.params.getReturnMsg());
                                mRootView.killMyself();
                            }
                        }
                        if (-1 == stringResponse.params.getStatus()) {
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
     * 执行出库单
     */
    public void executeOutWareSlip(final InvInOutWareVo invInOutWareVo) {
        Gson gson = new Gson();
        String toJson = gson.toJson(invInOutWareVo);
        // Execution is the last step of both the create chain and the update chain, and it can
        // also be called on its own.
        InOutWareService.getInstance().createRestApi(context).executeOutWareSlip(toJson)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        executeOutWareSlip(invInOutWareVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        // Success here ends the flow: the server message is shown and the screen
                        // closes.
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                            mRootView.killMyself();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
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
     * 获取商品详细
     */
    public void netForItemDetails(final InvInOutWareVo bean) {
        // The slip is sent as the query; only the returned details list is used, and the bean
        // itself is not modified.
        Gson gson = new Gson();
        String s = gson.toJson(bean);

        InOutWareService.getInstance().createRestApi(context)
                .getOutWareItems(s).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        netForItemDetails(bean);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            List<EntItemVo> invTransDetails = stringResponse.data.getInvTransDetails();
                            // The view receives the list object from the response as it is, for
                            // example three EntItemVo rows for a three-line slip.
                            mRootView.bindData(invTransDetails);
                        }
                        if (-1 == stringResponse.params.getStatus()) {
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
     * 把商品明细写回单据并重新计算金额
     */
    public void maths(InvInOutWareVo invInOutWareVo, List<EntItemVo> itemData) {
        // The list is attached before the calculation so that SlipUtil.calculateItemAmt works on a
        // slip that already holds the current rows, and the refresh comes last so the view reads
        // the updated totals.
        invInOutWareVo.setInvTransDetails(itemData);
        SlipUtil.calculateItemAmt(invInOutWareVo, itemData);
        mRootView.refreshSlipData();
    }

    /**
     * The whole slip is sent as JSON for deletion; on status 1 the screen closes, and on -1 it
     * stays open with the server message.
     */
    public void deleteSlip(final InvInOutWareVo bean) {

        Gson gson = new Gson();
        InOutWareService.getInstance().createRestApi(context)
                .deleteInOutWareSlip(gson.toJson(bean)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // A re-login resends the delete for the same slip.
                        deleteSlip(bean);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                            mRootView.killMyself();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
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
