/*
 * Loads the item type tree for an enterprise and flattens it into TreeNode lists for a tree view.
 * getItemTypes passes the raw rows to the view through initType. dealData is a separate step that
 * walks the nested list recursively, putting top-level types into one list and every deeper type
 * into another. Each node records its level and its parent's code and description.
 */
package com.ixdera.xzj.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.order.sale.ItemSearchContract;
import com.ixdera.xzj.mvp.contract.order.sale.ItemSelectContract;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemSearchPresenter extends BasePresenter<ItemSelectContract.Model, ItemSearchContract.View> {
    /**
     * Activity used as context for the REST API factory and for the subscriber.
     */
    private BaseActivity context;

    public ItemSearchPresenter(BaseActivity context, ItemSearchContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    public void getItemTypes(final String entCode) {

        // The body holds only the enterprise code, placed between quotes as given.
        String jsonData = "{\"enterpriseCode\":\"" + entCode + "\"}";
        ItemService.getInstance().createRESTApi(context).getItemTypeList(jsonData)
         .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<ItemType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<ItemType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // Reloads the item types for the same enterprise when the subscriber calls
                        // isSuccess.
                        getItemTypes(entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<ItemType> response) {
                        // Only status 1 reaches the view; the rows are passed on unchanged, and
                        // any other status is ignored.
                        if (response.params.getStatus() == 1) {
                            mRootView.initType(response.rows);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // RxSubscriber has already toasted the failure; initType is not called.
                        LogUtil.d(TAG, msg);
                    }
                });
    }


    /**
     * Call it first with isTopNodes true; bean is not read on that level and may be null.
     * Recursive calls pass false, the current type as bean and the new node's level. A type whose
     * code equals itemTypeCode is skipped along with its whole subtree, because the skip comes
     * before the recursion. itemTypeCode must be non-null, since equals is called on it.
     */
    public void dealData(ArrayList topNodes,ArrayList allNodes,List<ItemType> itemTypes, boolean isTopNodes,ItemType bean,int parentLevel,@NonNull String itemTypeCode) {
        for (ItemType itemType : itemTypes) {

            if(itemTypeCode.equals(itemType.getItemTypeCode())) {
                continue;
            }
            // Types with a non-empty children list get true in the eighth constructor argument and
            // are recursed into. Types with a null or empty list get false and end their branch.
            // For example, with top A, child B and grandchild C: A goes to topNodes at level 0
            // with parent code -1. B goes to allNodes at A's getLevel() plus 1 with A as parent,
            // and C at B's level plus 1 with B as parent.
            if (itemType.getChildren() != null && itemType.getChildren().size() != 0) {
                TreeNode node;
                if (isTopNodes) {
                    node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(), "-1", null, itemType.getCategoryDesc(), true, false);
                    addEx(node,itemType);
                    topNodes.add(node);
                } else {
                    node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(), itemType.getItemTypeCode(), bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), true, false);
                    addEx(node,itemType);
                    allNodes.add(node);
                }
                dealData(topNodes,allNodes,itemType.getChildren(), false, itemType, node.getLevel(),itemTypeCode);
            } else {
                if (isTopNodes) {
                    TreeNode node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(), "-1", null, itemType.getCategoryDesc(), false, false);
                    addEx(node,itemType);
                    topNodes.add(node);
                } else {
                    TreeNode node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(), itemType.getItemTypeCode(), bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), false, false);
                    addEx(node,itemType);
                    allNodes.add(node);
                }
            }

        }

    }

    /**
     * Copies the category code and markup-rate flag from the item type onto the node, since the
     * constructor does not take them.
     */
    private void addEx(TreeNode node,ItemType itemType) {
        node.setCategoryCode(itemType.getCategoryCode());
        node.setIsMarkupRate(itemType.getIsMarkupRate());
    }
}
