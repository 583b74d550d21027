/*
 * Sends create, delete and update requests for item types through ItemService's REST API and
 * reports the outcome to the view. Each method builds an Rx chain, subscribes with an RxSubscriber
 * bound to the activity, and hands it a login-success callback that repeats the same call with the
 * same arguments. A response whose params status is 1 counts as success and triggers the matching
 * view callback (addSuccess, delSuccess or editSuccess). Other statuses show the server message,
 * except for delete, which ignores them. Errors are only logged.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.NewItemTypeContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品类型的新建、删除、修改
 */
public class NewItemTypePresenter extends BasePresenter<NewItemTypeContract.Model, NewItemTypeContract.View> {
    /**
     * Activity used to build the REST client, as the context for RxHelper and RxSubscriber, and
     * for toasts.
     */
    private BaseActivity context;

    public NewItemTypePresenter(BaseActivity context, NewItemTypeContract.View view) {
        super(view);
        this.context = context;
    }

    /**
     * 新建商品类型
     *
     * @param jsonData
     */
    public void createItemType(String jsonData) {

        // jsonData is sent unchanged, so the caller must supply the complete request body.
        ItemService.getInstance().createRESTApi(context).createItemType(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Repeats the request with the same jsonData when the subscriber reports a
                        // successful login.
                        createItemType(jsonData);
                    }
                }) {

                    @Override
                    public void _onNext(Response<String> tResponse) {
                        // Status 1 is success; any other status sends the server message to the
                        // view's showMessage rather than a toast, unlike updateItemType.
                        if (tResponse.params.getStatus() == 1) {
                            mRootView.addSuccess();
                        } else {
                            mRootView.showMessage(tResponse.params.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Errors are only logged at debug level; the view gets no callback.
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * 删除商品类型
     *
     * @param itemTypecode
     */
    public void deleteItemType(String itemTypecode, String category_code) {

        // The body is built by string concatenation with the values placed inside quotes as given,
        // e.g. category "C1", type "T1" and enterprise "E" give
        // {"categoryCode":"C1","itemTypeCode":"T1","enterpriseCode":"E"}.
        final String jsonData = "{" +
                "\"categoryCode\":" + "\"" + category_code + "\"," +
                "\"itemTypeCode\":" + "\"" + itemTypecode + "\"," +
                "\"enterpriseCode\":" + "\"" + LoginManager.getInstance().getDefaultEnterpriseCode() + "\"" + "}";
        ItemService.getInstance().createRESTApi(context).deleteItemType(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The retry calls this method again, so the body is rebuilt and the
                        // default enterprise code is read afresh.
                        deleteItemType(itemTypecode, category_code);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> tResponse) {
                        // Only status 1 is handled; any other status produces no toast and no view
                        // callback.
                        if (tResponse.params.getStatus() == 1) {
                            ToastUtil.showToast(context, "删除成功");
                            mRootView.delSuccess();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Unlike create and update, delete errors are logged at error level.
                        LogUtil.e(TAG, msg);
                    }
                });
    }

    /**
     * 修改商品类型
     *
     * @param jsonData
     */
    public void updateItemType(String jsonData) {

        ItemService.getInstance().createRESTApi(context).updateItemType(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        updateItemType(jsonData);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> tResponse) {
                        // On failure the server message is shown as a toast directly, not through
                        // the view.
                        if (tResponse.params.getStatus() == 1) {
                            mRootView.editSuccess();
                        } else {
                            ToastUtil.showToast(context, tResponse.params.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });


    }
}
