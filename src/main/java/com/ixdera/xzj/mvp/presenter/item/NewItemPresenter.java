/*
 * Backs the new-item screen: checks whether a product name is taken, submits the new product, and
 * builds text combinations of units and spec values. Both network calls serialize their argument
 * with Gson, report to the view on status 1, and are re-sent with the same argument from the
 * login-success callback. getDKR gathers the unit strings and each spec list's values into string
 * arrays, and cartesianProductData crosses them into comma-joined combinations. The three ...ToStr
 * helpers join lists with commas.
 */
package com.ixdera.xzj.mvp.presenter.item;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntPitemProcessVo;
import com.ixdera.datamanager.db.entry.ItemSpec;
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.ResObj;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.NewItemContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewItemPresenter extends BasePresenter<NewItemContract.Model, NewItemContract.View> {
    private BaseActivity context;

    public NewItemPresenter(BaseActivity context, NewItemContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void checkNameRepeat(final String pItemName) {
        MixParamObj mixParamObj = new MixParamObj();
        mixParamObj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        mixParamObj.setPitemDesc(pItemName);
        Gson gson = new Gson();
        ItemService.getInstance().createRESTApi(context).checkNameRepeat(gson.toJson(mixParamObj))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).compose(new RxHelper<>().<Response<ResObj>>io_main(context))
                .subscribe(new RxSubscriber<Response<ResObj>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        checkNameRepeat(pItemName);
                    }
                }) {
                    @Override
                    public void _onNext(Response<ResObj> response) {
                        if (response.params.getStatus() == 1) {
                            ResObj data = response.data;
                            Boolean isRepeat = false;
                            // Only an explicit non-empty "N" counts as not repeated. Null, empty
                            // or any other value, such as "Y", is reported to the view as a
                            // repeat.
                            if (StringUtils.isNotEmpty(data.getIsRepeat()) && data.getIsRepeat().equals("N")) {
                                isRepeat = false;
                            } else {
                                isRepeat = true;
                            }
                            mRootView.itemNameRepeat(isRepeat);
                        } else {
                            // Statuses other than 1 show params.getMsg() through the view, not
                            // getReturnMsg as the other calls in these presenters use.
                            mRootView.showMessage(response.params.getMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });

    }

    /**
     * 新增商品
     *
     * @param pItem
     */
    public void addItems(final EntPitemProcessVo pItem) {
        Gson gson = new Gson();
        // The request body is logged before it is sent.
        LogUtil.d("dddddd", gson.toJson(pItem));
        ItemService.getInstance().createRESTApi(context).createPItem(gson.toJson(pItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).compose(new RxHelper<>().<Response<EntPitemProcessVo>>io_main(context))
                .subscribe(new RxSubscriber<Response<EntPitemProcessVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        addItems(pItem);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntPitemProcessVo> response) {
                        // Only status 1 reaches here; RxSubscriber toasts other statuses and
                        // errors.
                        if (response.params.getStatus() == 1) {
                            // A fixed success text is shown here instead of the server's return
                            // message.
                            ToastUtil.showToast(context, "添加成功");
                            mRootView.addSuccess();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }


    /**
     * The unit array always comes first, so each result starts with a unit, followed by one value
     * per spec list in list order. For example, units [kg, box] and one spec list [red, blue] give
     * "kg,red", "kg,blue", "box,red", "box,blue". With null or empty specs the result is just the
     * unit strings, and with no units it is empty.
     */
    public List<String> getDKR(List<EntItemUnitVo> units, List<ItemSpecList> specs) {
        List<String[]> oldlist = new LinkedList<String[]>();
        List<String> unitstr = ItemUtils.getUnitStrList(units);
        oldlist.add(formatUnitData(unitstr));
        if (specs != null && specs.size() > 0) {
            for (ItemSpecList ep : specs
                    ) {
                String[] old = formatSpecData(ep.getItemSpecs());
                oldlist.add(old);
            }
        }
        return cartesianProductData(oldlist);
    }

    /**
     * 转换格式
     */
    private String[] formatSpecData(List<ItemSpec> itemSpecs) {
        // Copies the spec values in order. A spec list with no values gives an empty array, which
        // empties the whole product.
        String[] list = new String[itemSpecs.size()];
        for (int i = 0; i < itemSpecs.size(); i++) {
            list[i] = itemSpecs.get(i).getSpecValue();
        }
        return list;
    }


    private String[] formatUnitData(List<String> units) {
        // Array of the unit strings in the same order, so the product lists units in their
        // original order.
        String[] list = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            list[i] = units.get(i);
        }
        return list;
    }

    /**
     * 将单位字符串列表转换成字符串 ,拼接
     *
     * @param units
     * @return
     */
    public String unitListToStr(List<String> units) {
        // Commas go only between items; for example, [kg, box, bag] gives "kg,box,bag", one item
        // gives just that item, and an empty list gives "".
        String arr = "";
        for (int i = 0; i < units.size(); i++) {
            if (i == units.size() - 1) {
                arr += units.get(i);
            } else {
                arr = arr + units.get(i) + ",";
            }
        }
        return arr;
    }

    /**
     * 将规格名称实体列表转换 字符串 ,拼接
     *
     * @param specList
     * @return
     */
    public String specsListToStr(List<ItemSpec> specList) {
        // Joins the same way as unitListToStr, using each spec's value.
        String arr = "";
        for (int i = 0; i < specList.size(); i++) {
            if (i == specList.size() - 1) {
                arr = arr + specList.get(i).getSpecValue();
            } else {
                arr = arr + specList.get(i).getSpecValue() + ",";
            }
        }
        return arr;
    }

    /**
     * 将规格实体列表转换 字符串 ,拼接
     *
     * @param spList
     * @return
     */
    public String spListToStr(List<ItemSpecList> spList) {
        // Joins the same way as unitListToStr, using getSpec() of each spec list.
        String arr = "";
        for (int i = 0; i < spList.size(); i++) {
            if (i == spList.size() - 1) {
                arr = arr + spList.get(i).getSpec();
            } else {
                arr = arr + spList.get(i).getSpec() + ",";
            }
        }
        return arr;
    }


    /**
     * Starts from the first array. For each later array, it replaces every current string in place
     * with one string per value of that array, appended after a comma. A non-null oldlist must
     * hold at least one array, since get(0) is read without a check.
     */
    private List<String> cartesianProductData(List<String[]> oldlist) {
        List<String> result = new LinkedList<String>();
        if (null != oldlist) {
            copyArrayToList(result, oldlist.get(0));
            for (int i = 1; i < oldlist.size(); i++) {
                ListIterator<String> iterator = result.listIterator();
                while (iterator.hasNext()) {
                    String oldString = iterator.next();
                    // After remove, iterator.add inserts before the cursor, so new strings are not
                    // visited again in this pass and next() moves on to the following old string.
                    // For example, [kg, box] with [red, blue] becomes [kg,red, kg,blue, box] after
                    // the first step, then all four combinations.
                    iterator.remove();// 先删除原来老的记录
                    for (int j = 0; j < oldlist.get(i).length; j++) {
                        // 重新组合字符串并添加到列表
                        iterator.add(oldString + "," + oldlist.get(i)[j]);
                    }
                }
            }
        }
        return result;
    }

    //将字符串数组转换为List
    private void copyArrayToList(List<String> list, String[] array) {
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
    }
}
