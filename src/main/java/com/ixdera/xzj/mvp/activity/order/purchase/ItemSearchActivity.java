/*
 * Collects a search keyword and an optional item category, returns both to the calling screen as a
 * result, and closes. On start it reads the enterprise from the "entVo" extra and asks the
 * presenter for the item types of its ref ent. The presenter answers through initType, which adds
 * an "all categories" entry, has the presenter fill the node lists, and only then builds the
 * category popup. Picking a category updates the label and itemTypeCode. A search started from the
 * keyboard or the icon finishes the screen only when the trimmed keyword is non-empty.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.order.sale.ItemSearchContract;
import com.ixdera.xzj.mvp.presenter.order.ItemSearchPresenter;
import com.ixdera.xzj.ui.treeview.TreeNode;
import com.ixdera.xzj.ui.treeview.TreeViewAdapter;
import com.ixdera.xzj.ui.treeview.TreeViewItemClickListener;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemSearchActivity extends BaseActivity<ItemSearchPresenter> implements ItemSearchContract.View {

    /**
     * Stays null until initType builds it, so taps on the type label do nothing before the item
     * types arrive.
     */
    private PopupWindow popWindow;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private EntOrgVo orgVo;
    private String search = "";
    /**
     * An empty code means no category filter; it is also what remains after the synthetic "000"
     * entry is picked.
     */
    private String itemTypeCode = "";
    /**
     * Raw lists filled in place by the presenter's dealData and handed to TreeViewAdapter, so both
     * sides share the same list instances.
     */
    private ArrayList topNodes = new ArrayList<>();
    private ArrayList allNodes = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_item_search;
    }

    @Override
    protected void initData() {
        // The enterprise must be supplied under "entVo", because its ref ent is read a few lines
        // below to request the item types.
        orgVo = (EntOrgVo) getIntent().getSerializableExtra("entVo");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // hideSoftInputFromWindow方法即为隐藏输入法的代码
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ItemSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        mPresenter.getItemTypes(orgVo.getRefEnt());
    }

    /**
     * The keyword is trimmed before the check, so whitespace-only input counts as empty, shows a
     * toast, and keeps the screen open. For example, "  bolt " with no category chosen returns
     * search "bolt" and code "".
     */
    private void search() {
        if (StringUtils.isNotEmpty(etSearch.getText().toString().trim())) {
            search = etSearch.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("search", search);
            intent.putExtra("code", itemTypeCode);
            // The caller reads the keyword and category code from the "search" and "code" extras
            // of this OK result.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showMessage("没有输入搜索条件!");
        }
    }

    /**
     * Builds the category popup from the already-filled topNodes and allNodes, so it must run
     * after dealData.
     */
    private void initTypePop() {
        View pop = context.getLayoutInflater().inflate(R.layout.layout_pop_pro_type, null);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Tapping this view inside the popup layout closes the popup without changing the selected
        // category.
        View v = pop.findViewById(R.id.view);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        ListView lv = (ListView) pop.findViewById(R.id.lv_type);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(topNodes, allNodes, inflater, context);
        OnClickItemType listener = new OnClickItemType();
        // One listener object serves both plain and long clicks, and forwards the chosen ItemType
        // to OnClickItemType.
        TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(treeViewAdapter, listener);
        treeViewAdapter.setIsChose(true);
        lv.setAdapter(treeViewAdapter);
        lv.setOnItemClickListener(treeViewItemClickListener);
        lv.setOnItemLongClickListener(treeViewItemClickListener);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popWindow.setOutsideTouchable(true);
    }

    @Override
    protected ItemSearchPresenter initPresent() {
        return new ItemSearchPresenter(this, this);
    }

    @OnClick({R.id.iv_search, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Drops a second tap that comes in quick succession, so search and finish are not
                // triggered twice.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    search();
                }
                break;
            case R.id.tv_type:
                // Tapping the type label toggles the popup, which drops down anchored below the
                // label.
                if (popWindow != null) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        popWindow.showAsDropDown(tvType);
                    }

                }
                break;
        }
    }

    private class OnClickItemType implements TreeViewItemClickListener.OnClickItemTypeListener {
        @Override
        public void onItemClick(ItemType itemType) {
            tvType.setText(itemType.getItemTypeDesc());
            itemTypeCode = itemType.getItemTypeCode();
            // "000" is the code of the synthetic entry that initType adds, so choosing it clears
            // the category filter.
            if (itemTypeCode.equals("000")) {
                itemTypeCode = "";
            }
            popWindow.dismiss();
        }

        @Override
        public void onItemLongClick(ItemType itemType, TreeNode element) {

        }
    }

    @Override
    public void initType(List<ItemType> types) {
        // Inserting at index 0 puts the "all categories" entry first; this changes the list that
        // was passed in.
        types.add(0, new ItemType("000", "全部分类"));
        mPresenter.dealData(topNodes, allNodes, types, true, null, 0, "");
        initTypePop();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);
    }
}
