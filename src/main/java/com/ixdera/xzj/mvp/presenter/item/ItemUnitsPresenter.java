/*
 * Loads the enterprise's enabled units and creates new units in one batch. netForItemUnits asks
 * for units flagged "Y" under the user's default enterprise and passes the rows to the view
 * together with the caller's isShowDialog flag. addUnitsToSYS turns plain unit strings into unit
 * records through formatUnits, posts them as one list, and tells the view once they are saved.
 * Both requests are re-sent with the same arguments from the login-success callback.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntItemUnitListVo;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.ItemUnitsContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemUnitsPresenter extends BasePresenter<ItemUnitsContract.Model, ItemUnitsContract.View> {
    private BaseActivity context;

    public ItemUnitsPresenter(BaseActivity context, ItemUnitsContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * isShowDialog does not affect the request; it is only passed through to initUnitList.
     */
    public void netForItemUnits(final boolean isShowDialog) {
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setIsEnabled("Y");
        Gson gson = new Gson();
        ItemService.getInstance().createRESTApi(context).netForUnitList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread()).compose(new RxHelper<>().<Response<EntItemUnitVo>>io_main(context))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Response<EntItemUnitVo>>(context, new ReLogin.OnLoginSuccess() {
            @Override
            public void isSuccess() {
                netForItemUnits(isShowDialog);
            }
        }) {
            @Override
            public void _onNext(Response<EntItemUnitVo> stringResponse) {
                // With status 1 and a null rows list, nothing reaches the view. Status -1 shows
                // the server's message, and other statuses are not acted on here.
                if (1 == stringResponse.params.getStatus()) {
                    List<EntItemUnitVo> data = stringResponse.rows;
                    if (data == null) {
                    } else {
                        mRootView.initUnitList(data, isShowDialog);
                    }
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
     * The enterprise code here comes from getUser().getDefaultEnterpriseCode(), not from
     * LoginManager.getDefaultEnterpriseCode() as in netForItemUnits.
     */
    public void addUnitsToSYS(final List<String> unitCode) {
        final List<EntItemUnitVo> list = formatUnits(LoginManager.getInstance().getUser().getDefaultEnterpriseCode(), unitCode);
        EntItemUnitListVo listVo = new EntItemUnitListVo();
        listVo.setEntItemUnitList(list);
        Gson gson = new Gson();
        String s = gson.toJson(listVo);
        // The serialized batch is logged before it is sent.
        LogUtil.d("dddddd", s);

        ItemService.getInstance().createRESTApi(context).newBatchUnit(s)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        addUnitsToSYS(unitCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        // On status 1 the server message is shown and then newUnitSuccess lets the
                        // view react; status -1 shows the message only.
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            mRootView.newUnitSuccess();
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
     * 按接口格式添加数据
     */
    private List<EntItemUnitVo> formatUnits(String entcode, List<String> unitCode) {
        // Makes one record per input string, in input order. Each string serves as both unit code
        // and description, with the given enterprise code and enabled flag Y. For example, ["kg",
        // "box"] gives two records, kg/kg and box/box. An empty input gives an empty list, so an
        // empty batch is posted.
        List<EntItemUnitVo> list = new ArrayList<>();
        for (int i = 0; i < unitCode.size(); i++) {
            EntItemUnitVo entItemUnitVo = new EntItemUnitVo();
            entItemUnitVo.setEnterpriseCode(entcode);
            entItemUnitVo.setUnitCode(unitCode.get(i));
            entItemUnitVo.setUnitDesc(unitCode.get(i));
            entItemUnitVo.setIsEnabled("Y");
            list.add(entItemUnitVo);
        }
        return list;
    }

}
