/*
 * Sends an edited item to the server and tells the view when the update succeeded. updateItem
 * serializes the item with Gson, runs the request on a new thread and handles the reply on the
 * Android main thread. The login-success callback given to RxSubscriber re-sends the same item by
 * calling updateItem again.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.ItemDetailContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemDetailPresenter extends BasePresenter<ItemDetailContract.Model, ItemDetailContract.View> {
    private BaseActivity context;

    public ItemDetailPresenter(BaseActivity context, ItemDetailContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void updateItem(EntItemVo entItemVo) {
        // The unit ratio is forced to 1 on the caller's own object before serializing, so the
        // caller sees this change and a re-sent request carries the same value.
        entItemVo.setUnitRatio(new BigDecimal("1"));
        Gson gson = new Gson();
        ItemService.getInstance().createRESTApi(context).updateSubItem(gson.toJson(entItemVo))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        updateItem(entItemVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        // Only status 1 reaches here; RxSubscriber toasts other statuses and
                        // errors.
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            // The view is told about success only after the server's return
                            // message has been shown.
                            mRootView.updateSuccess();
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
