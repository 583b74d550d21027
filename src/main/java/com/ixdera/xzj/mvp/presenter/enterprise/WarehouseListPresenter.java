/*
 * Fetches the warehouses of the logged-in user's default enterprise and gives them to the list
 * view. getWareList sets a filter value from its boolean argument and sends the request. A status
 * 1 reply with rows goes to bindData, and one with no rows switches the screen to its empty state.
 * Status -1 shows the server message, and a renewed login repeats the call with the same argument.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.WarehouseListContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarehouseListPresenter extends BasePresenter<WarehouseListContract.Model,WarehouseListContract.View> {


    /**
     * Supplies the REST API, the empty state and toasts for every request.
     */
    private BaseActivity context;

    public WarehouseListPresenter(BaseActivity context,WarehouseListContract.View rootView){
        super(rootView);
        this.context = context;
    }

    /*******入口-----获取仓库列表*************************************************************************************************/

    public void getWareList(final boolean isEnable){
        InvWareVo invWareVo = new InvWareVo();
        // The enterprise code comes from the current login, so this call needs a logged-in user
        // with a default enterprise.
        invWareVo.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        // true sends "Y"; false sends "A".
        if(isEnable){
            invWareVo.setIsEnabled("Y");
        }else {
            invWareVo.setIsEnabled("A");
        }
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .selectWareHouse(gson.toJson(invWareVo))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<InvWareVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<InvWareVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Re-login repeats the request with the same filter.
                        getWareList(isEnable);
                    }
                }) {
                    @Override
                    public void _onNext(Response<InvWareVo> response) {
                        if(1 == response.params.getStatus()){
                            List<InvWareVo> rows  = response.rows;
                            // A null rows list is treated the same as an empty one and shows the
                            // empty state instead of binding.
                            if(rows!=null && rows.size() > 0){
                                mRootView.bindData(rows);
                            }else {
                                context.showEmpty();
                            }
                        }
                        // Only -1 shows the server message; other non-1 statuses change nothing on
                        // screen.
                        if(-1 == response.params.getStatus()){
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Network or conversion errors reach here as a message string and are only
                        // shown as a toast.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }





}
