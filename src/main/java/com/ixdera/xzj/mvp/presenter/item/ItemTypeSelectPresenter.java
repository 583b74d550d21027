/*
 * Fetches the enterprise's item type tree and flattens it into two lists of TreeNode for a tree
 * view. getItemTypeList posts the enterprise code. On status 1, dealData walks the returned types
 * recursively, putting top-level types into topNodes and every descendant into allNodes, and the
 * view then receives both lists. The type whose code equals itemTypeCode is left out together with
 * its whole subtree. The login-success callback reruns the request with the same arguments.
 */
package com.ixdera.xzj.mvp.presenter.item;

import android.support.annotation.NonNull;

import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.item.ItemTypeSelectContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemTypeSelectPresenter extends BasePresenter<ItemTypeSelectContract.Model, ItemTypeSelectContract.View> {
    private BaseActivity context;

    public ItemTypeSelectPresenter(BaseActivity context, ItemTypeSelectContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 获取商品类型列表
     *
     * @param enterpriseCode
     */
    public void getItemTypeList(final String enterpriseCode, final String itemTypeCode) {
        // The JSON body is built by hand and holds only the enterprise code; for example, code E1
        // gives {"enterpriseCode":"E1"}.
        String jsonData = "{\"enterpriseCode\":\"" + enterpriseCode + "\"}";
        // Fresh lists are made for each call and filled only inside _onNext, so a failed request
        // or a status other than 1 leaves the view untouched.
        final ArrayList topNodes = new ArrayList<>();
        final ArrayList allNodes = new ArrayList<>();
        ItemService.getInstance().createRESTApi(context).getItemTypeList(jsonData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<>().<Response<ItemType>>io_main(context))
                .subscribe(new RxSubscriber<Response<ItemType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getItemTypeList(enterpriseCode, itemTypeCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<ItemType> response) {
                        if (response.params.getStatus() == 1) {
                            dealData(topNodes, allNodes, response.rows, true, null, 0, itemTypeCode);
                            mRootView.initList(topNodes, allNodes);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.d(TAG, msg);
                    }
                });
    }

    /**
     * Depth-first walk. isTopNodes is true only on the first call, bean is the parent type of
     * itemTypes (null at the top), and parentLevel is the parent node's level. itemTypeCode must
     * not be null because equals is called on it.
     */
    private void dealData(ArrayList topNodes, ArrayList allNodes, List<ItemType> itemTypes, boolean isTopNodes, ItemType bean, int parentLevel, @NonNull String itemTypeCode) {

        for (ItemType itemType : itemTypes) {
            // Skipping here, before any recursion, drops the matching type and all its
            // descendants; for a chain A, B, C with itemTypeCode "B", only A is added.
            if (itemTypeCode.equals(itemType.getItemTypeCode())) {
                continue;
            }
            // A type with a non-empty children list is built with the boolean true and recursed
            // into. Both null and empty children lists take the leaf branch with false.
            if (null != itemType.getChildren() && itemType.getChildren().size() != 0) {
                TreeNode node = null;
                if (isTopNodes) {
                    // Top-level nodes use level 0 and parent code "-1", with no parent
                    // description.
                    node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(),
                            "-1", null, itemType.getCategoryDesc(), true,false);
                    addEx(node, itemType);
                    topNodes.add(node);
                } else {
                    // Child nodes take parentLevel + 1, and take the immediate parent's code and
                    // description from bean.
                    node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(), itemType.getItemTypeCode(),
                            bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), true,false);
                    addEx(node, itemType);
                    allNodes.add(node);
                }
                // The new node's own level becomes parentLevel for its children, so depth grows by
                // one per recursion.
                dealData(topNodes, allNodes, itemType.getChildren(), false, itemType, node.getLevel(),itemTypeCode);
            } else {
                TreeNode node = null;
                if (isTopNodes) {
                    node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(),
                            "-1", null, itemType.getCategoryDesc(), false,false);
                    addEx(node, itemType);
                    topNodes.add(node);

                } else {
                    node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(), itemType.getItemTypeCode(),
                            bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), false,false);
                    addEx(node, itemType);
                    allNodes.add(node);
                }
            }
        }
    }

    /**
     * Copies the category code and markup-rate flag onto the node; every node built in dealData
     * passes through here.
     */
    private void addEx(TreeNode node, ItemType itemType) {
        node.setCategoryCode(itemType.getCategoryCode());
        node.setIsMarkupRate(itemType.getIsMarkupRate());
    }
}
