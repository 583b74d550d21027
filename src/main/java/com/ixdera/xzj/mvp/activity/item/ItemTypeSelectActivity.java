/*
 * Shows the item type tree for the current user's default enterprise and either returns a picked
 * type to the caller or opens types for editing. The launching intent decides the mode: with
 * isChoice set to Y a tap returns the tapped type, and with isSearch also Y an extra row returns a
 * type meaning all categories. search asks the presenter for the list, and the presenter hands the
 * top-level and full node lists back through initList, which builds the adapter and click
 * handling. Long-pressing a node or pressing the confirm row opens NewItemTypeActivity.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.item.ItemTypeSelectContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.item.ItemTypeSelectPresenter;
import com.ixdera.xzj.ui.treeview.TreeNode;
import com.ixdera.xzj.ui.treeview.TreeViewAdapter;
import com.ixdera.xzj.ui.treeview.TreeViewItemClickListener;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;

public class ItemTypeSelectActivity extends BaseActivity<ItemTypeSelectPresenter> implements ItemTypeSelectContract.View {
    public static final String ISCHOICE = "isChoice";
    public static final String ISSEARCH = "isSearch";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;

    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    @BindView(R.id.lv_type)
    ListView lvType;

    @BindView(R.id.ll_all_type)
    LinearLayout llAllType;//全部分类

    /**
     * True only when the isChoice extra equals Y; it decides whether a tap finishes the screen and
     * is passed to the adapter through setIsChose.
     */
    public boolean isChoiceType = false;//是否是选择
    private OnClickItemType listener;
    /**
     * Type code from the itemTypeCode extra in choice mode, sent with the enterprise code on every
     * query; empty otherwise.
     */
    private String itemTypeCode = "";

    @Override
    protected int initView() {
        return R.layout.activity_item_type_select;
    }

    @Override
    protected void initData() {
        String isChoice = getIntent().getStringExtra(ISCHOICE);
        if ("Y".equals(isChoice)) {
            itemTypeCode = getIntent().getStringExtra("itemTypeCode");
            isChoiceType = true;
            String isSearch = getIntent().getStringExtra(ISSEARCH);
            //如果是搜索则显示全部分类
            if (isSearch != null && isSearch.equals("Y")) {
                llAllType.setVisibility(View.VISIBLE);
            }
        } else {
            isChoiceType = false;
            llAllType.setVisibility(View.GONE);
        }

        search();
    }

    private void search() {
        // The extra may be absent, so null becomes an empty string before it is sent to the
        // presenter.
        if (itemTypeCode == null)
            itemTypeCode = "";
        mPresenter.getItemTypeList(LoginManager.getInstance().getUser().getDefaultEnterpriseCode(), itemTypeCode);
    }

    @Override
    protected ItemTypeSelectPresenter initPresent() {
        return new ItemTypeSelectPresenter(this, this);
    }

    /**
     * 初始化数据
     *
     * @param topNodes 顶级节点
     * @param allNodes 全部节点
     */
    @Override
    public void initList(ArrayList topNodes, ArrayList allNodes) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new adapter and listener are built for every result and replace the previous ones on
        // the list, so repeated queries show only the latest tree.
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(topNodes, allNodes, inflater, context);
        listener = new OnClickItemType();
        // One TreeViewItemClickListener handles both taps and long presses and forwards the
        // resolved ItemType to OnClickItemType.
        TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(treeViewAdapter, listener);
        treeViewAdapter.setIsChose(isChoiceType);
        lvType.setAdapter(treeViewAdapter);
        lvType.setOnItemClickListener(treeViewItemClickListener);
        lvType.setOnItemLongClickListener(treeViewItemClickListener);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_confirm})
    public void onViewClicked() {
        Intent intent = new Intent(context, NewItemTypeActivity.class);
        launchActivity(intent);
    }

    private class OnClickItemType implements TreeViewItemClickListener.OnClickItemTypeListener {

        @Override
        public void onItemClick(ItemType itemType) {
            // Outside choice mode a tap does nothing here.
            if (isChoiceType) {
                setResult(itemType);
            }
        }

        @Override
        public void onItemLongClick(final ItemType itemType,
                                    TreeNode element) {
            Intent intent = new Intent(context, NewItemTypeActivity.class);
            intent.putExtra("bean", itemType);
            context.startActivity(intent);

        }

    }

    private void setResult(ItemType bean) {
        // Reuses the launching intent as the result, so the caller gets back its own extras plus
        // the chosen type under bean.
        Intent intent = getIntent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        killMyself();
    }

    @OnClick(R.id.ll_all_type)
    public void selectAll() {
        // Builds a type with an empty code to represent every category; it is returned exactly
        // like a tapped type.
        ItemType itemType = new ItemType();
        itemType.setItemTypeCode("");
        itemType.setItemTypeDesc("全部分类");
        setResult(itemType);
    }

    @Override
    public void onClickRetry() {
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isFromCreate is false the tree is queried again on each resume, so changes made in
        // screens opened from here show up on return.
        if (!isFromCreate)
            search();
    }
}
