/*
 * Loads, saves and enables or disables a custom item through ItemService, and works out which unit
 * and spec combinations are new for an item being edited. Each request serializes its body with
 * Gson, either a MixParamObj carrying the default enterprise code and item id or the whole
 * EntPitemProcessVo. It subscribes with an RxSubscriber whose login-success callback repeats the
 * call, and treats params status 1 as success. getNewItemList takes the combinations from
 * ItemUtils.getDKR, keeps those whose unit or any spec value is missing from the current item, and
 * hands them to the view. getSpecMixNum and getUnitMixNum count spec combinations and extra units.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntPitemProcessVo;
import com.ixdera.datamanager.db.entry.ItemSpec;
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.PitemEditContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义商品修改
 *
 */
public class PitemEditPresenter extends BasePresenter<PitemEditContract.Model, PitemEditContract.View> {
    /**
     * Activity used to build the REST client, as the context for RxHelper and RxSubscriber, and
     * for toasts.
     */
    private BaseActivity context;

    public PitemEditPresenter(BaseActivity context, PitemEditContract.View view) {
        super(view);
        this.context = context;
    }

    /**
     * 获取商品信息
     * @param pItemId
     */
    public void getPItemInfo(String pItemId) {
        // The query body carries only the default enterprise code and the item id; a retry
        // rebuilds it, so the enterprise code is read again.
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setPitemId(pItemId);
        Gson gson = new Gson();
        ItemService.getInstance().createRESTApi(context).queryPItemInfo(gson.toJson(mixParamObj))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntPitemProcessVo>>().io_main(context))
                .subscribe(new RxSubscriber<Response<EntPitemProcessVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getPItemInfo(pItemId);
                    }
                })  {

                    @Override
                    public void _onNext(Response<EntPitemProcessVo> tResponse) {
                        if (tResponse.params.getStatus() == 1) {
                            // On success the view receives the item data from the response;
                            // otherwise the server message is toasted and bindData is not called.
                            mRootView.bindData(tResponse.data);
                        } else
                            ToastUtil.showToast(context, tResponse.params.getMsg());
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * 更新商品
     *
     * @param itemVo
     */
    public void updateItem(EntPitemProcessVo itemVo){
        Gson gson=new Gson();
        // Logs the exact JSON body before it is sent, so the payload can be checked against the
        // server's reply.
        LogUtil.ee("dddddd",gson.toJson(itemVo));
        ItemService.getInstance().createRESTApi(context).editPItem(gson.toJson(itemVo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntPitemProcessVo>>().io_main(context))
                .subscribe(new RxSubscriber<Response<EntPitemProcessVo>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        updateItem(itemVo);
                    }
                })  {

                    @Override
                    public void _onNext(Response<EntPitemProcessVo> tResponse) {
                        if (tResponse.params.getStatus() == 1) {
                            // Success shows a fixed confirmation toast before notifying the view.
                            ToastUtil.showToast(context, "商品更新完成！");
                            mRootView.editSuccess();
                        } else {
                            ToastUtil.showToast(context,tResponse.params.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * 商品停、启用
     * @param pItemId
     * @param status
     */
    public void isableItem(String pItemId, final String status) {
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setPitemId(pItemId);
        // status is passed through as a string to the isEnabled field; this method does not check
        // its value.
        mixParamObj.setIsEnabled(status);
        Gson gson = new Gson();
        ItemService.getInstance().createRESTApi(context).isableItems(gson.toJson(mixParamObj))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        isableItem(pItemId, status);
                    }
                }) {

                    @Override
                    public void _onNext(Response<String> tResponse) {
                        // The server message is toasted on both outcomes, and only status 1 calls
                        // editSuccess.
                        if (tResponse.params.getStatus() == 1) {
                            ToastUtil.showToast(context, tResponse.params.getMsg());
                            mRootView.editSuccess();
                        } else
                            ToastUtil.showToast(context, tResponse.params.getMsg());
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * 获取新增商品列表
     * @param pitem
     * @param new_units
     * @param new_specs
     */
    public void getNewItemList(EntPitemProcessVo pitem, List<EntItemUnitVo> new_units, List<ItemSpecList> new_specs){
        // Only unit codes take part in the combinations; other unit fields are dropped.
        List<String> units=getUnitStr(new_units);
        // From the checks below, each combination is a comma-separated string with the unit code
        // first and then one value per spec list, e.g. "box,red,L".
        List<String> zuhe= ItemUtils.getDKR(units,new_specs);//获取所有单位与规格的组合
        List<String> new_item=new ArrayList<>();
        // Walking backwards puts the kept combinations into new_item in reverse of getDKR's order.
        for(int i=zuhe.size()-1;i>=0;i--){
            // A combination counts as new if its unit is not yet on the item, or failing that, if
            // any of its spec values is not, e.g. "box,red,L" is new when "box" or "red" or "L" is
            // absent.
            if (isNewUnit(zuhe.get(i),pitem)|| isNewSpecValue(zuhe.get(i),pitem)){
                new_item.add(zuhe.get(i));
            }
        }
        mRootView.addNewItem(new_item);
    }

    private List<String> getUnitStr(List<EntItemUnitVo> new_units) {
        List<String> str=new ArrayList<>();
        for(EntItemUnitVo vo:new_units){
            str.add(vo.getUnitCode());
        }
        return  str;
    }

    private boolean isNewUnit(String s, EntPitemProcessVo pitem){
        // The unit code is the first comma-separated part; it is looked up among the item's
        // existing multi-unit codes.
        String[] arr=s.split(",");
        List<String>unit_list=ItemUtils.strToList(pitem.getMultiUnitCode());
        if (!unit_list.contains(arr[0])){
            return true;
        }
        return false;
    }

    private boolean isNewSpecValue(String s,EntPitemProcessVo pitem){
        String[] arr=s.split(",");
        // A combination with no spec values (unit only) is never new by spec.
        if (arr.length==1){
            return false;
        }else{
            List<String> old_specValues = ItemUtils.getItemSpecValueList(pitem);
            // Starts at index 1 to skip the unit code; the first value missing from the item's
            // current spec values makes the combination new.
            for(int i=1;i<arr.length;i++){
                if (!old_specValues.contains(arr[i])){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 比较规格
     * @param specs_old
     * @param new_specs
     * @return
     */
    private List<String>compareSpecs(List<String>specs_old,List<ItemSpecList> new_specs){
        List<String> specs_add=new ArrayList<>();
        List<String>specs_all=new ArrayList<>();
        for(ItemSpecList sl:new_specs){
            List<ItemSpec> sps=sl.getItemSpecs();
            specs_all.addAll(ItemUtils.specsListToStrList(sps));
        }
        for(String sp:specs_all){
            if (!specs_old.contains(sp)){
                specs_add.add(sp);
            }
        }
        return  specs_add;


    }
    private List<String>compareUnits(List<String>old,List<String>new_units){
        List<String> adds=new ArrayList<>();
        if (old.size()==new_units.size()){
            return adds;
        }else{
            for(String unit:new_units){
                if (!old.contains(unit)){
                    adds.add(unit);
                }
            }
        }
        return adds;

    }

    //组合数
    public int getSpecMixNum(List<ItemSpecList> specs) {
        // Starts at 1 so a null or empty spec list counts as one combination.
        int i = 1;
        if (specs != null && specs.size() > 0) {
            for (ItemSpecList valuelist : specs) {
                // Multiplies the value counts of each spec list, e.g. 2 colors and 3 sizes give 6;
                // any spec list with no values makes the result 0.
                i = i * valuelist.getItemSpecs().size();
            }
        }
        return i;
    }

    //多单位：不包含基本单位
    public int getUnitMixNum(List<String> new_units) {
        int i = 1;
        // Subtracts one for the base unit, e.g. 3 units give 2; null, empty or a single unit give
        // 1, and so do exactly 2 units.
        if (new_units != null && new_units.size() > 1) {
            i = new_units.size() - 1;
        }
        return i;
    }


}
