/*
 * Saves, updates, executes and deletes an InvInOutWareVo slip, loads its item lines from the
 * server, and recomputes its totals locally. Each network method sends the whole slip as Gson JSON
 * through InOutWareService and receives the reply on the main thread. Status 1 counts as success
 * and -1 shows the server's return message; any other status makes no view call. Create and update
 * chain into executeInWareSlip when isExcute is true, so the screen closes only after the last
 * request succeeds. Each subscriber's re-login callback repeats the same call with the same
 * arguments.
 */
package com.ixdera.xzj.mvp.presenter.order.other;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.other.NewOtherInWareContract;
import com.ixdera.xzj.mvp.model.order.other.InOutWareService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.SlipUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewOtherInWarePresenter extends BasePresenter<NewOtherInWareContract.Model,NewOtherInWareContract.View>{
    /**
     * Activity passed to every REST factory, RxHelper transformer and RxSubscriber; all screen
     * output goes through mRootView instead.
     */
    private BaseActivity context;

    public NewOtherInWarePresenter(BaseActivity context, NewOtherInWareContract.View view) {
        super(view);
        this.context=context;
    }
    /**
     *   新增保存出入库单据
     */
    public void createInWareSlip(final InvInOutWareVo itemData, final boolean isExcute) {
        Gson gson = new Gson();
        String toJson = gson.toJson(itemData);

        InOutWareService.getInstance().createRestApi(context).createInWareSlip(toJson)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvInOutWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {

                    @Override
                    public void isSuccess() {
                        // Repeats the create with the same slip object and isExcute flag.
                        createInWareSlip(itemData, isExcute);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            // The bill number comes back from the create reply, and storing it on
                            // itemData before executing makes the JSON sent by executeInWareSlip
                            // carry it.
                            String billNo = stringResponse.data.getBillNo();//获取返回的id
                            itemData.setBillNo(billNo);
                            // Example: with isExcute true, one save makes two requests, create
                            // then execute, and only the success of execute closes the screen;
                            // with false, the create message is shown and the screen closes at
                            // once.
                            if (isExcute) {
                                executeInWareSlip(itemData);
                            }else{
                                // The create path shows getMsg, while every other branch in this
                                // class shows getReturnMsg.
                                mRootView.showMessage(stringResponse.params.getMsg());
                                mRootView.killMyself();
                            }
                        }
                        // This is a separate if, not an else: statuses other than 1 and -1 reach
                        // neither branch and leave the screen open with no message.
                        if (-1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage(stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Transport errors show the message and leave the screen open.
                        mRootView.showMessage(msg);
                    }
                });
    }

    /**
     * 修改出入库单据
     */
    public void updateInWareSlip(final InvInOutWareVo invInOutWareVo, final boolean isExcute) {
        Gson gson = new Gson();
        String toJson = gson.toJson(invInOutWareVo);

        // No RxHelper io_main transform is applied here, unlike createInWareSlip; only the thread
        // switches are used.
        InOutWareService.getInstance().createRestApi(context).updateInWareSlip(toJson)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {

                    @Override
                    public void isSuccess() {
                        updateInWareSlip(invInOutWareVo, isExcute);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            // Unlike create, nothing is copied from the reply, so the execute call
                            // sends the slip exactly as it was submitted for update.
                            if (isExcute) {
                                executeInWareSlip(invInOutWareVo);
                            }else{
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
     *  执行出入库单据
     */
    public void executeInWareSlip(final InvInOutWareVo invInOutWareVo) {
        Gson gson = new Gson();
        String toJson = gson.toJson(invInOutWareVo);
        InOutWareService.getInstance().createRestApi(context).executeInWareSlip(toJson)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {

                    @Override
                    public void isSuccess() {
                        executeInWareSlip(invInOutWareVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvInOutWareVo> stringResponse) {
                        // A successful execute ends the screen whether it was called directly or
                        // chained from create or update: the message is shown and killMyself
                        // closes the view.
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
     * Sends the slip to getInWareItems and hands the returned invTransDetails list to bindData; no
     * other field of the reply is copied back to bean.
     */
    public void netForItemDetails(final InvInOutWareVo bean) {
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        InOutWareService.getInstance().createRestApi(context).getInWareItems(s)
                .subscribeOn(Schedulers.newThread())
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
     * 计算
     */
    public void maths(InvInOutWareVo invInOutWareVo, List<EntItemVo> itemData) {
        //更新行项目数据到bean
        invInOutWareVo.setInvTransDetails(itemData);
        //刷新bean的总数量,总金额
        SlipUtil.calculateItemAmt(invInOutWareVo, itemData);
        // By this point the bean already holds the new lines and totals, so the view redraws from
        // updated data; maths makes no request.
        mRootView.refreshSlipData();
    }
    /**
     * 删除单据
     */
    public void deleteSlip(final InvInOutWareVo bean) {
        Gson gson = new Gson();
        // Deletion sends the full slip as JSON; on status 1 the message is shown and the screen
        // closes, as after execute.
        InOutWareService.getInstance().createRestApi(context).deleteInOutWareSlip(gson.toJson(bean))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvInOutWareVo>>(context, new ReLogin.OnLoginSuccess() {

                    @Override
                    public void isSuccess() {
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
