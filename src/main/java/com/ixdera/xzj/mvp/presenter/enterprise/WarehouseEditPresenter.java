/*
 * Drives the warehouse edit screen: it deletes, updates or creates a warehouse and asks the user
 * before deleting. Each server method copies only the fields that request needs into a new
 * InvWareVo and sends it as JSON from a new thread, handling the reply on the main thread. If
 * login has to be renewed, the method calls itself again with the same arguments. Status 1 shows
 * the server message and calls the view's doneSuccess. Status -1 only shows the message, and any
 * other status is ignored. showDelDialog is the confirmation step that leads into deleteWare.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.WarehouseEditContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarehouseEditPresenter extends BasePresenter<WarehouseEditContract.Model,WarehouseEditContract.View> {

    /**
     * Used both to show toasts and dialogs and to build the REST API for each request.
     */
    private BaseActivity context;
    public WarehouseEditPresenter(BaseActivity context,WarehouseEditContract.View rootView) {
        super(rootView);
        this.context =context;
    }

    /*******入口-----删除仓库*************************************************************************************************/

    public void deleteWare(final InvWareVo bean){
        // Only the warehouse id is sent; the rest of bean is ignored for deletion.
        InvWareVo invWareVo = new InvWareVo();
        invWareVo.setWareId(bean.getWareId());
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .deleteWare(gson.toJson(invWareVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Retry after re-login reuses the original bean, so the same warehouse is
                        // targeted.
                        deleteWare(bean);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        // The two status checks are separate ifs, so a status other than 1 or -1
                        // produces no feedback at all.
                        if(1 == response.params.getStatus()){
                            LogUtil.zqk("收到 删除仓库   成功 ");
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                            mRootView.doneSuccess();

                        }
                        if(-1 == response.params.getStatus()){
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /*******入口-----提交*************************************************************************************************/

    public boolean submit(String wareDesc){

        // True only when the description has at least one character; whitespace counts as content.
        // The caller must pass a non-null string.
        return !wareDesc.isEmpty();
    }

    /*******出口-----更新*************************************************************************************************/

    public void updateWare(final InvWareVo bean,String wareDesc,String isNegOut,String isEnabled){
        // The enterprise code and id come from the existing bean, while the description and both
        // flags come from the edited values.
        InvWareVo invWareVo = new InvWareVo();
        invWareVo.setEnterpriseCode(bean.getEnterpriseCode());
        invWareVo.setWareId(bean.getWareId());
        invWareVo.setWareDesc(wareDesc);
        invWareVo.setIsNegainvOut(""+isNegOut);
        invWareVo.setIsEnabled(""+isEnabled);
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .updataWare(gson.toJson(invWareVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Re-login retries with the same edited values, so the user's changes are
                        // not lost.
                        updateWare(bean,wareDesc,isNegOut,isEnabled);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        // On success the view is told through doneSuccess; on status -1 only the
                        // server message is shown.
                        if(1 == response.params.getStatus()){
                            LogUtil.zqk("收到 更新 仓库   成功 ");
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                            mRootView.doneSuccess();
                        }
                        if(-1 == response.params.getStatus()){
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /*******出口-----新建*************************************************************************************************/

    public void newWare(final InvWareVo bean, String wareDesc, String isNegOut, String isEnabled){
        InvWareVo invWareVo = new InvWareVo();
        // For a new warehouse, the enterprise code is taken from the logged-in user's default
        // enterprise, not from bean, and no id is set.
        invWareVo.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        invWareVo.setWareDesc(wareDesc);
        invWareVo.setIsNegainvOut(isNegOut);
        invWareVo.setIsEnabled(isEnabled);
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .newWare(gson.toJson(invWareVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry passes bean along unchanged, even though the request body is
                        // built without it.
                        newWare(bean,wareDesc,isNegOut,isEnabled);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> response) {
                        // Handled like update: status 1 shows the message and signals doneSuccess,
                        // and status -1 only shows the message.
                        if(1 == response.params.getStatus()){
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                            mRootView.doneSuccess();
                        }
                        if(-1 == response.params.getStatus()){
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /*******出口-----提示框*************************************************************************************************/

    public void showDelDialog(final InvWareVo bean) {
        // Nothing is sent until the positive button is pressed; cancel only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示") //设置标题
                .setMessage("确定要删除当前仓库？") //设置显示的内容

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        dialog.dismiss();
                        // The dialog is dismissed first, then deleteWare sends the request for the
                        // same bean.
                        deleteWare(bean);
                    }
                }).create();//创建对话框

        dialog.show();
    }

}
