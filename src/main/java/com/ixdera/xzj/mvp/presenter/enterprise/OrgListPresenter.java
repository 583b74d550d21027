/*
 * Loads an enterprise's organization hierarchy from the server and flattens it into TreeNode lists
 * for the view. getOrgList sends the request and, when the status is 1, hands the nested EntOrg
 * rows to dealData. dealData walks them depth first and splits the result into root nodes and
 * descendant nodes. A descendant is linked to its parent by the parent's org id. Passing curOrg
 * leaves that organization and everything under it out of the tree.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.entprise.EntOrg;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.OrgListContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.treeview.TreeNode;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述： 组织树 P
 */

public class OrgListPresenter extends BasePresenter<OrgListContract.Model,OrgListContract.View> {

    public OrgListPresenter(BaseActivity context, OrgListContract.View rootView) {
        super(rootView);
        this.context = context;

    }

    /**
     * Shows the loading state, then sends the enterprise code as a Gson-serialized MixParamObj.
     * The call runs on a new thread and its result is delivered on the main thread.
     */
    public void getOrgList(final String enterpriseCode, final String curOrg) {
        context.showLoading();
        final Gson gson = new Gson();
        final MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(enterpriseCode);
        // Both lists are created fresh on each call, including a retry after re-login, so one
        // response's nodes are never mixed with another's.
        final ArrayList topNodes = new ArrayList<TreeNode>();
        final ArrayList allNodes = new ArrayList<TreeNode>();

        EnterpriseService.getInstance().createRESTApi(context)
                .orgList(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntOrg>>(context, new ReLogin.OnLoginSuccess() {
                    // After a successful re-login, the same request is issued again with the
                    // original arguments.
                    @Override
                    public void isSuccess() {
                        getOrgList(enterpriseCode, curOrg);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntOrg> response) {
                        // The content state is restored before the status check, so a failed
                        // status still leaves the loading state.
                        context.showContent();
                        if (1 == response.params.getStatus()) {
                            // Recursion starts at the top level with no parent bean and parent
                            // level 0.
                            dealData(topNodes, allNodes, response.rows, true, null, 0,curOrg);
                            mRootView.showOrgTree(topNodes, allNodes);
                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 数据处理: 将得到的数据 进行 树形结构处理
     * 说明：递归处理  isTopNodes == false 是所有的子节点的公共数据元根节点
     * 他的上一级的相关数据从 TreeNode 哪里 得到 可以参考 下面那行代码的注释
     */
    private void dealData(ArrayList topNodes, ArrayList allNodes, List<EntOrg> entOrgList, boolean isTopNodes, EntOrg bean, int parentLevel, String curOrgCode) {
        // Roots go only into topNodes and all descendants go only into allNodes, so neither list
        // holds the whole tree.
        TreeNode node;
        for (EntOrg entOrg : entOrgList) {

            //这个模块是为了修改组织机构的时候，组织树中 不能显示 当前组织，因为一个组织不能作为自己本身的父层
            if (!StringUtils.isEmpty(curOrgCode) && curOrgCode.equals(entOrg.getOrgCode())) {
                // Skipping here also skips the recursion, so the excluded organization's whole
                // subtree is dropped, not just the node itself.
                continue;
            }
            //父层元素
            if (entOrg.getChildren() != null && entOrg.getChildren().size() != 0) {
                // Example: root A with child B, which has child C. A becomes level 0 with parent
                // id "-1" in topNodes. B becomes level 1 with A's id in allNodes, and C becomes
                // level 2 with B's id.
                if (isTopNodes) {
                    node = new TreeNode(entOrg.getOrgDesc(), 0, entOrg.getOrgId(), entOrg.getOrgCode(), "-1", null, true, false);
                    topNodes.add(node);
                } else {
                    //上下级的联系 通过父节点的 ID 得到
                    node = new TreeNode(entOrg.getOrgDesc(), parentLevel + 1, entOrg.getOrgId(), entOrg.getOrgCode(), bean.getOrgId(), bean.getOrgDesc(), true, false);
                    allNodes.add(node);

                }
                // The node just built supplies the level its children count from, and entOrg
                // becomes their parent bean.
                dealData(topNodes, allNodes, entOrg.getChildren(), false, entOrg, node.getLevel(),curOrgCode);
            }
            //叶子节点
            else {
                if (isTopNodes) {
                    // Leaves are built like parents, except that the first boolean flag is false
                    // instead of true.
                    node = new TreeNode(entOrg.getOrgDesc(), 0, entOrg.getOrgId(), entOrg.getOrgCode(), "-1", null, false, false);
                    topNodes.add(node);
                } else {
                    node = new TreeNode(entOrg.getOrgDesc(), parentLevel + 1, entOrg.getOrgId(), entOrg.getOrgCode(), bean.getOrgId(), bean.getOrgDesc(), false, false);
                    allNodes.add(node);
                }


            }
        }

    }

}
