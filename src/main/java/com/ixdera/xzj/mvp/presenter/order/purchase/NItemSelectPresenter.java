/*
 * Supplies the item-selection screen with item categories and paged products from the item REST
 * service, and flattens the category tree into tree-view nodes. getItemTypes fetches the category
 * tree for an enterprise and hands it to initType. dealData then walks that tree recursively,
 * putting root categories in one list and all deeper ones in another, and records each node's
 * level and parent. getPros loads one page of enabled products for a category and search text.
 * Network callbacks arrive on the main thread, and the re-login callback re-issues the same
 * request.
 */
package com.ixdera.xzj.mvp.presenter.order.purchase;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.MixParamPagingObj;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.order.purchase.NItemSelectContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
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
 * 商品选择
 */

public class NItemSelectPresenter extends BasePresenter<NItemSelectContract.Model, NItemSelectContract.View> {

    /**
     * Activity used for toasts and the empty and content states, and as the context for building
     * the item REST API.
     */
    private BaseActivity context;

    public NItemSelectPresenter(BaseActivity context, NItemSelectContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 请求类别
     */
    public void getItemTypes(final String entCode) {

        // Unlike the other requests, this body is built by string concatenation rather than Gson;
        // it carries only the enterprise code.
        String jsonData = "{\"enterpriseCode\":\"" + entCode + "\"}";

        // The order of observeOn and subscribeOn does not matter here: the request still runs on a
        // new thread and the callbacks still arrive on the main thread.
        ItemService.getInstance().createRESTApi(context).getItemTypeList(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new RxSubscriber<Response<ItemType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getItemTypes(entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<ItemType> response) {
                        // A non-success status or an error is only logged, and initType is not
                        // called.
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
     * Flattens the category tree depth-first. The caller passes isTopNodes true for the root list,
     * and each category with children is added before its children are visited, so allNodes lists
     * every parent ahead of its descendants. Roots get level 0 and parent code "-1"; a child gets
     * its parent's level plus one and the parent's code and description. Example: root A with
     * child B, and B with child C, gives topNodes [A(0)] and allNodes [B(1, parent A), C(2, parent
     * B)]. Both lists are raw and receive TreeNode objects.
     */
    public void dealData(ArrayList topNodes, ArrayList allNodes, List<ItemType> itemTypes, boolean isTopNodes, ItemType bean, int parentLevel, @NonNull String itemTypeCode) {

        for (ItemType itemType : itemTypes) {

            // Skipping here also stops the recursion into this category, so none of its
            // descendants appear either; itemTypeCode must be non-null because equals is called on
            // it.
            if (itemTypeCode.equals(itemType.getItemTypeCode())) {
                continue;//如果传入的是当前树节点下不显示该节点
            }
            // A null and an empty children list both count as a leaf; the eighth TreeNode argument
            // is false for leaves and true for categories with children.
            if (itemType.getChildren() == null || itemType.getChildren().size() == 0) {
                //没有子节点
                if (isTopNodes) {
                    //当前为顶级节点  没有任何子节点
                    TreeNode node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(), "-1", null, itemType.getCategoryDesc(), false, false);
                    addEx(node, itemType);
                    topNodes.add(node);
                } else {
                    TreeNode node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(),
                            itemType.getItemTypeCode(), bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), false, false);
                    addEx(node, itemType);
                    allNodes.add(node);
                }
            } else {
                //有子节点
                TreeNode node;
                if (isTopNodes) {
                    //当前为顶级节点  有子节点
                    node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(), "-1", null, itemType.getCategoryDesc(), true, false);
                    addEx(node, itemType);
                    topNodes.add(node);
                } else {
                    //非一级节点，有子节点
                    node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(),
                            itemType.getItemTypeCode(), bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), true, false);
                    addEx(node, itemType);
                    allNodes.add(node);
                }
                // Recurse with isTopNodes false so the children go to allNodes, passing this
                // category as their parent and its level as the base; the children of a root
                // therefore get level 1.
                dealData(topNodes, allNodes, itemType.getChildren(), false, itemType, node.getLevel(), itemTypeCode);
            }
        }
    }

    /**
     * Copies the category code and markup-rate flag onto the node, since the constructor does not
     * take them; each node built in dealData passes through here.
     */
    private void addEx(TreeNode node, ItemType itemType) {

        node.setCategoryCode(itemType.getCategoryCode());
        node.setIsMarkupRate(itemType.getIsMarkupRate());
    }


    /**
     * 获取产品
     */

    public void getPros(final String refEnterPriseCode, final int page, final String typeStr, final String search) {

        // Builds the page request with the referenced enterprise as both refEnt and
        // enterpriseCode, limited to enabled ("Y") items with item status "U" in category typeStr
        // that match search.
        Gson gson = new Gson();
        MixParamPagingObj obj = new MixParamPagingObj();
        obj.setPage(page);
        obj.setRows(GlobalConstant.rows);
        obj.setRefEnt(refEnterPriseCode);
        obj.setEnterpriseCode(refEnterPriseCode);
        obj.setItemTypeCode(typeStr);
        obj.setSearch(search);
        obj.setIsEnabled("Y");
        obj.setItemStatus("U");

        // The last observeOn delivers the callbacks on the main thread, whatever the composed
        // RxHelper transformer does.
        ItemService.getInstance().createRESTApi(context).getItems(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<EntItemVo>>().io_main(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getPros(refEnterPriseCode, page, typeStr, search);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        // Status 1 picks the empty or content view and then binds the rows even
                        // when there are none, status -1 shows the server message, and any other
                        // status does nothing.
                        if (1 == stringResponse.params.getStatus()) {
                            // Example: page 1 with no rows shows the empty view, page 2 with no
                            // rows keeps the content view, and bindData receives the empty list in
                            // both cases.
                            if (page == 1 && stringResponse.rows.size() == 0) {
                                context.showEmpty();
                            } else {
                                context.showContent();
                            }
                            mRootView.bindData(stringResponse.rows);

                        }
                        if (-1 == stringResponse.params.getStatus()) {

                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Failure is only shown as a toast; unlike getSaleList's loadFailed, the
                        // view is not told which page failed.
                        ToastUtil.showToast(context, msg);
                    }
                });
    }


}
