/*
 * Drives an item-picking screen by building JSON request bodies from paging and filter fields and
 * sending them through the item and sale REST services. Each reply goes either to the view
 * contract or to the hosting activity's empty, content and toast feedback. The listing calls share
 * one pattern: status 1 fills the view, status -1 shows the server's return message, and an error
 * shows its text. The favorite add, remove and alias calls change server state and then notify the
 * view. dealData flattens the type list that getItemTypes delivers into tree-node lists, and every
 * request repeats itself with its original arguments when the subscriber's re-login callback
 * fires.
 */
package com.ixdera.xzj.mvp.presenter.order;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.sale.ItemSelectContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.order.sale.SaleService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.treeview.TreeNode;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * List data and messages go to mRootView, inherited from BasePresenter; screen states such as
 * empty and content go through the activity instead.
 */
public class ItemSelectPresenter extends BasePresenter<ItemSelectContract.Model, ItemSelectContract.View> {

    /**
     * The activity is used to create every REST client and is the target of showEmpty, showContent
     * and every toast in the callbacks below.
     */
    private BaseActivity context;

    public ItemSelectPresenter(BaseActivity context, ItemSelectContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Rows reach initType only when the status is 1. Any other status is dropped without feedback,
     * and errors are only logged under TAG, so the view is never told that loading the types
     * failed.
     */
    public void getItemTypes(final String entCode) {

        //组装请求参数
        final String jsonData = "{\"enterpriseCode\":\"" + entCode + "\"}";
        //通过创建型模式获取网络接口对象
        ItemService.getInstance().createRESTApi(context).getItemTypeList(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<ItemType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<ItemType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // The re-login callback repeats the same request with the same enterprise
                        // code.
                        getItemTypes(entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<ItemType> response) {
                        if (response.params.getStatus() == 1) {
                            mRootView.initType(response.rows);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * 获取关联商品子项目
     */
    public void getPros(final String refEnterPriseCode, final int page, final String typeStr, final String search) {
        // Builds the query for child items linked to refEnterPriseCode. It asks only for enabled
        // items ("Y") and takes the page size from GlobalConstant.rows, so the page argument
        // selects a block of that many rows.
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        obj.setRefEnt(refEnterPriseCode);
        obj.setItemTypeCode(typeStr);
        obj.setSearch(search);
        obj.setIsEnabled("Y");
        String jsonData = gson.toJson(obj);
        ItemService.getInstance().createRESTApi(context).getOrderChildItems(jsonData)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntItemVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a re-login, the same page is requested again with the same type
                        // and search filters.
                        getPros(refEnterPriseCode, page, typeStr, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            // An empty first page switches to the empty view. An empty later page
                            // still counts as content, so rows already shown stay visible: page 1
                            // with 0 rows gives showEmpty, while page 3 with 0 rows gives
                            // showContent.
                            if (page == 1 && stringResponse.rows.size() == 0) {
                                context.showEmpty();
                            } else {
                                context.showContent();
                            }
                            // bindData runs in both cases, after the screen state is set, so the
                            // view also receives empty lists.
                            mRootView.bindData(stringResponse.rows);
                        }
                        // Status -1 shows the server's message as a toast. Statuses other than 1
                        // and -1 fall through both checks and change nothing.
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // The error text from the subscriber is shown as a toast, and the view is
                        // not notified.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 获取自定商品
     */
    public void getItems(final String entCode, final String typeStr, final String searchStr, final int page) {
        // The enterprise in the body always comes from the logged-in default code. The entCode
        // argument is used only by the re-login retry below, not in the request itself.
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setItemTypeCode(typeStr);
        obj.setSearch(searchStr);
        obj.setIsEnabled("Y");
        String jsonData = gson.toJson(obj);
        ItemService.getInstance().createRESTApi(context).getCusItems(jsonData)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntItemVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Repeats the request with the same arguments after a re-login.
                        getItems(entCode, typeStr, searchStr, page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        // The content view is shown before the status is checked, so a reply with
                        // status -1 also leaves the content view up, with a toast on top.
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            List<EntItemVo> data = stringResponse.rows;
                            // With null or empty rows, page 1 shows the empty view and a later
                            // page shows a "no more items" message. In both cases bindData is
                            // skipped, so a list from earlier pages is left as it is. Example:
                            // page 2 with 0 rows shows only the message.
                            if (data != null && data.size() > 0) {
                                mRootView.bindData(data);
                            } else {
                                // 第一页没有数据则显示空页面，否则提示没有更多
                                if (page == 1) {
                                    context.showEmpty();
                                } else {
                                    mRootView.showMessage("没有更多商品信息！");
                                }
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
     * 获取仓库商品数据
     *
     * @param wareVo   传递进来的仓库
     * @param itemType 商品类型
     * @param isOk     是否可用
     * @param search   查询条件
     * @param page     页码
     */
    public void getWareItemList(final InvWareVo wareVo, String itemType, String isOk, String search, final int page) {
        // The warehouse query sends the search text through setQ, not the setSearch used by the
        // other listings. The enabled flag comes from the caller instead of a fixed "Y". wareVo
        // must not be null, because its ware id is read here.
        final MixParamPagingObj obj = new MixParamPagingObj();
        obj.setRows(GlobalConstant.rows);
        obj.setPage(page);
        // The enterprise code is read through the logged-in user object, not through the manager's
        // getDefaultEnterpriseCode used elsewhere.
        obj.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());    //默认
        obj.setQ(search);
        obj.setItemTypeCode(itemType);
        obj.setIsEnabled(isOk);
        obj.setWareId(wareVo.getWareId());

        Gson gson = new Gson();
        String s = gson.toJson(obj);
        SaleService.getInstance().createRestApi(context).queryWareItemList(s)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntItemVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                            @Override
                            public void isSuccess() {
                                // Repeats the warehouse query with the same ware, filters and page
                                // after a re-login.
                                getWareItemList(wareVo, itemType, isOk, search, page);
                            }
                        }) {
                            @Override
                            public void _onNext(Response<EntItemVo> stringResponse) {
                                if (1 == stringResponse.params.getStatus()) {
                                    List<EntItemVo> data = stringResponse.rows;

                                    // Both branches pass the rows to bindData. On an empty page 1
                                    // the empty view is shown first. The list can be null here and
                                    // is passed on as it is.
                                    if (data != null && data.size() > 0) {
                                        mRootView.bindData(data);
                                    } else {
                                        // 第一页没有数据则显示空页面
                                        if (page == 1) {
                                            context.showEmpty();
                                        }
                                        mRootView.bindData(data);
                                    }
                                }
                                // Unlike the other listings, a -1 status and errors are reported
                                // through the view's showMessage rather than a toast.
                                if (-1 == stringResponse.params.getStatus()) {
                                    mRootView.showMessage(stringResponse.params.getReturnMsg());
                                }
                            }

                            @Override
                            public void _onError(String msg) {
                                mRootView.showMessage(msg);
                            }
                        }
                );
    }

    /**
     * Recursively turns the nested type list into TreeNodes. Top-level calls (isTopNodes true) put
     * nodes at level 0 into topNodes with parent code "-1" and no parent name. Deeper calls put
     * nodes at parentLevel + 1 into allNodes, with bean as the parent. The constructor's
     * second-to-last flag is true only for types that have children. Example: A containing B
     * containing C gives A at level 0 in topNodes, then B at level 1 under A and C at level 2
     * under B in allNodes. itemTypeCode must not be null.
     */
    public void dealData(ArrayList topNodes, ArrayList allNodes, List<ItemType> itemTypes, boolean
        isTopNodes, ItemType bean, int parentLevel, @NonNull String itemTypeCode) {

        for (ItemType itemType : itemTypes) {
            // Recursion happens only inside this check, so the type whose code equals itemTypeCode
            // is dropped together with all of its descendants.
            if (!itemTypeCode.equals(itemType.getItemTypeCode()))
            {
                // A null child list and an empty child list are both handled as a leaf.
                if (itemType.getChildren() != null && itemType.getChildren().size() != 0)
                {  //判断children是否为空.不为空就递归调用
                    TreeNode node;

                    //0代表顶级节点.子树节点看上一级关系 parentlevel
                    if (isTopNodes) {  //顶级节点
                        node = new TreeNode(itemType.getItemTypeDesc(),
                            0, itemType.getItemTypeCode(), itemType.getItemTypeCode(),
                            "-1", null,itemType.getCategoryDesc(), true, false);
                        addEx(node, itemType);
                        topNodes.add(node);
                    } else {
                        node = new TreeNode(itemType.getItemTypeDesc(),
                            parentLevel + 1, itemType.getItemTypeCode(),
                            itemType.getItemTypeCode(),
                            bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(),
                            true, false);
                        addEx(node, itemType);
                        allNodes.add(node);
                    }

                    // The current type becomes bean and its node's level becomes parentLevel, so
                    // each child is placed one level deeper and always goes into allNodes.
                    dealData(topNodes, allNodes, itemType.getChildren(), false, itemType,
                        node.getLevel(), itemTypeCode);
                } else {
                    if (isTopNodes) {  //顶级节点
                        TreeNode node = new TreeNode(itemType.getItemTypeDesc(),
                            0, itemType.getItemTypeCode(),
                            itemType.getItemTypeCode(),
                            "-1", null,itemType.getCategoryDesc(), false, false);
                        addEx(node, itemType);
                        // A leaf at the top level still goes into topNodes, with the has-children
                        // flag false.
                        topNodes.add(node);
                    } else {
                        TreeNode node = new TreeNode(itemType.getItemTypeDesc(),
                            parentLevel + 1, itemType.getItemTypeCode(),
                            itemType.getItemTypeCode(),
                            bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(),
                            false, false);
                        addEx(node, itemType);
                        allNodes.add(node);
                    }
                }
            }
        }
    }

    /**
     * Copies the category code and the markup flag onto the node, because the constructor calls
     * above do not set them.
     */
    private void addEx(TreeNode node, ItemType itemType){
        node.setCategoryCode(itemType.getCategoryCode());
        node.setIsMarkupRate(itemType.getIsMarkupRate());
    }

    /**
     * Queries favorites for the enterprise and refEnt pair, enabled items only. Results go to
     * showFavData rather than bindData.
     */
    public void getFavItems(final String enterPriseCode, final String refEnt, final String search, final int page) {
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        obj.setEnterpriseCode(enterPriseCode);
        obj.setRefEnt(refEnt);
        obj.setSearch(search);
        obj.setIsEnabled("Y");
        String jsonData = gson.toJson(obj);

        ItemService.getInstance().createRESTApi(context).getFavItemList(jsonData)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntItemVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getFavItems(enterPriseCode, refEnt, search, page);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        // As in getItems, the content view is shown before the status check.
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // An empty first page shows the empty view plus a message. One wording
                            // is used when search text is present (no matching favorites) and
                            // another when the favorites list itself is empty. showFavData still
                            // receives the rows afterwards.
                            if (page == 1 && stringResponse.rows.size() == 0) {
                                context.showEmpty();
                                if (StringUtils.isNotEmpty(search)) {
                                    mRootView.showMessage("收藏夹中无相关商品！");
                                } else {
                                    mRootView.showMessage("您的收藏夹还是空的，请先去收藏！");
                                }
                            }
                            mRootView.showFavData(stringResponse.rows);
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
     * 添加收藏
     */
    public void addItemFavorite(final String entCode, final String refEntCode, final String itemId, final String pItemId) {

        // The body always carries the logged-in default enterprise code, and entCode is used only
        // for the retry. The parent item id is set only when non-empty, so an empty pItemId leaves
        // that field unset.
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        obj.setRefEnt(refEntCode);
        obj.setItemId(itemId);
        if(StringUtils.isNotEmpty(pItemId)) obj.setPitemId(pItemId);
        Gson gson = new Gson();
        String jsonData = gson.toJson(obj);

        ItemService.getInstance().createRESTApi(context).addItemFavorite(jsonData)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Repeats the add after a re-login, which includes the same parent item
                        // id.
                        addItemFavorite(entCode, refEntCode, itemId, pItemId);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            // A successful add only shows a message; no list method on the view is
                            // called.
                            mRootView.showMessage("商品添加到收藏夹成功！");
                        } else if (-1 == stringResponse.params.getStatus()) {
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
     * 移除收藏
     */
    public void removeItemFavorite(final String itemId, final String enterpriseCode, final String refEnt) {

        // Removal sends the enterprise code given by the caller, unlike addItemFavorite, which
        // always uses the logged-in default.
        MixParamObj obj = new MixParamObj();
        obj.setItemId(itemId);
        obj.setEnterpriseCode(enterpriseCode);
        obj.setRefEnt(refEnt);
        Gson gson = new Gson();
        String jsonData = gson.toJson(obj);

        ItemService.getInstance().createRESTApi(context).removeItemFavorite(jsonData)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        removeItemFavorite(itemId, enterpriseCode, refEnt);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage("商品移除成功！");
                            // After the success message, the view receives the removed item id
                            // through delFavItemSuccess.
                            mRootView.delFavItemSuccess(itemId);
                        } else if (-1 == stringResponse.params.getStatus()) {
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
     * 设置别名
     */
    public void setFavItemAlas(final String enterpriseCode, final String refEnt, final EntItemVo vo, final String itemAlias) {
        // The alias request identifies the item by vo's item id, with the new alias set alongside
        // it.
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(enterpriseCode);
        obj.setRefEnt(refEnt);
        obj.setItemId(vo.getItemId());
        obj.setItemAlias(itemAlias);
        Gson gson = new Gson();
        String jsonData = gson.toJson(obj);

        ItemService.getInstance().createRESTApi(context).setFavItemAlas(jsonData)
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        setFavItemAlas(enterpriseCode, refEnt, vo, itemAlias);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        context.showContent();
                        if (1 == stringResponse.params.getStatus()) {
                            mRootView.showMessage("商品别名设置成功！");
                            // The new alias is written into the caller's vo only on status 1, and
                            // refreshFavList is called after that. A failed call leaves vo
                            // unchanged.
                            vo.setItemAlias(itemAlias);
                            mRootView.refreshFavList();
                        } else if (-1 == stringResponse.params.getStatus()) {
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
     * Builds the alias dialog: it shows the original description and pre-fills any existing alias.
     * On confirm, text longer than 20 characters gets a toast and no request is sent. Text up to
     * 20 characters, including an empty string, is passed to setFavItemAlas.
     */
    public void showSetAliasDialog(final EntItemVo itemVo, final String refEnt) {
        View v = context.getLayoutInflater().inflate(R.layout.dialog_item_alias, null);
        final EditText et = (EditText) v.findViewById(R.id.et_alias);
        TextView tv_org_name = (TextView) v.findViewById(R.id.tv_name_org);
        tv_org_name.setText("原名：" + itemVo.getItemDesc());
        if (StringUtils.isNotEmpty(itemVo.getItemAlias())) {
            et.setText(itemVo.getItemAlias());
        }
        // Places the cursor after the pre-filled alias; this is position 0 when there was none.
        et.setSelection(et.getText().toString().length());

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning fires only when the length is exactly 20, for example on typing the
                // 20th character. A pasted 25-character text skips this toast but is still
                // rejected on confirm.
                if (s != null && s.toString().length() == 20) {
                    ToastUtil.showToast(context, "别名超出最大长度20，请勿超出！");
                }
            }
        });
        // The second setTitle replaces the first, so the dialog shows the alias-setting title.
        new AlertDialog.Builder(context).setTitle("搜索").setTitle("别名设置").setView(v)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et.getText().toString();
                        // The 20-character limit is enforced only here. The positive button of a
                        // standard AlertDialog closes it on click, so a rejected alias must be
                        // entered again in a new dialog.
                        if (input.length() > 20) {
                            ToastUtil.showToast(context, "别名超出最大长度20，请修改！");
                        } else {
                            // The alias is saved under the logged-in default enterprise code,
                            // together with the refEnt given when the dialog was opened.
                            setFavItemAlas(LoginManager.getInstance().getDefaultEnterpriseCode(), refEnt, itemVo, input);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

}
