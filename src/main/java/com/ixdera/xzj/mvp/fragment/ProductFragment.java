/*
 * Shows a paged, pull-to-refresh list of products for the user's default enterprise, filtered by a
 * chosen product category and an optional search text. The first initData call fetches the
 * category tree, flattens it into top-level and nested TreeNodes for a popup picker, and then
 * requests the first product page. Each filter change (sort tag, category pick or clear, search
 * submit, refresh, or the static isChange flag on resume) sets page to 1 and calls netForItems. On
 * page 1 netForItems clears the list before adding results, and on later pages it appends them.
 * The fields page, itemCode, search and itemList are shared by all these callbacks, and itemList
 * and adapter must exist (initView) before any request returns.
 */
package com.ixdera.xzj.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.utils.LogUtils;
import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseFragment;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.item.ItemDetailActivity;
import com.ixdera.xzj.mvp.activity.item.NewItemActivity;
import com.ixdera.xzj.mvp.adapter.ItemListAdapter;
import com.ixdera.xzj.mvp.model.Item.ItemService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.ui.MultipleStatusView;
import com.ixdera.xzj.ui.refresh.CustomGifHeader;
import com.ixdera.xzj.ui.treeview.TreeNode;
import com.ixdera.xzj.ui.treeview.TreeViewAdapter;
import com.ixdera.xzj.ui.treeview.TreeViewItemClickListener;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements SearchView.OnQueryTextListener so that submits from the options-menu search box
 * arrive in onQueryTextSubmit.
 */
public class ProductFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    /**
     * 修改或者添加了商品标识
     */
    public static boolean isChange = false;
    @BindView(R.id.rb_tag_multi)
    RadioButton rbTagMulti;
    @BindView(R.id.rb_tag_sale)
    RadioButton rbTagSale;
    @BindView(R.id.rb_tag_new)
    RadioButton rbTagNew;
    @BindView(R.id.rb_tag_price)
    RadioButton rbTagPrice;
    @BindView(R.id.rg_order_tag)
    RadioGroup rgOrderTag;
    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(R.id.content_view)
    XRefreshView xRefreshView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.btn_type_menu)
    ImageButton btnType;

    @BindView(R.id.tv_seach1)
    TextView tvSeach1;
    /**
     * One-based page number. Filter changes reset it to 1, load-more adds one, and a failed
     * load-more takes it back.
     */
    private int page = 1;

    /**
     * The same list instance is given to the adapter in initView, so clear or addAll followed by
     * notifyDataSetChanged is enough to update the ListView.
     */
    private List<EntItemVo> itemList;
    private ItemListAdapter adapter;

    /**
     * Accumulates the raw categories from every successful getItemTypeList call; initData clears
     * it before fetching again.
     */
    private List<ItemType> typeList = new ArrayList<>();
    /*================== 商品分类 ========================*/
    PopupWindow popWindow;
    /**
     * topNodes holds level-0 category nodes and allNodes holds every nested node. dealData fills
     * both, and initPop gives both to the tree adapter, so the popup only shows categories once
     * they are loaded.
     */
    final ArrayList topNodes = new ArrayList();
    final ArrayList allNodes = new ArrayList();
    /**
     * Gates initData so that the category fetch runs once until setFirst(true) is called again.
     */
    private boolean isFirst = true;

    /**
     * Passing true makes the next initData (for example from onTransformResume) clear the category
     * data and load it again.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the search box and the add button live in the options menu
        setHasOptionsMenu(true);

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initView(View v) {
        // Any sort-tag change discards the loaded items and reloads page 1 for the current
        // category and search.
        rgOrderTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                itemList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                netForItems(itemCode);
            }
        });

        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is advanced before the request; if the request fails, _onError steps it
                // back so the next pull asks for the same page.
                page++;
                netForItems(itemCode);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                page = 1;
                itemList.clear();
                adapter.notifyDataSetChanged();
                netForItems(itemCode);
            }
        });


        itemList = new ArrayList<>();
        adapter = new ItemListAdapter(context, itemList);
        lvItem.setAdapter(adapter);
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(context, ItemDetailActivity.class);
                // position indexes itemList directly, and the tapped product is passed as the
                // Serializable extra "ITEM_OLD".
                i.putExtra("ITEM_OLD", (Serializable) itemList.get(position));
                startActivity(i);
            }
        });


        btnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is rebuilt from topNodes and allNodes on every tap, so it reflects the
                // latest loaded categories.
                initPop();

                if (popWindow != null) {
                    //如果在显示，则隐藏；如果没显示，则显示。
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        popWindow.showAsDropDown(btnType);
                    }
                }

            }
        });
        /************** 选择的商品分类取消按钮 ********************/
        tvSeach1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the category filter hides the label, sets itemCode to an empty string
                // and reloads page 1; the search text is kept.
                tvSeach1.setVisibility(View.GONE);
                page = 1;
                itemCode = "";
                netForItems(itemCode);
            }
        });
        // Of the four order tags, only rbTagMulti stays selectable.
        rbTagSale.setEnabled(false);
        rbTagNew.setEnabled(false);
        rbTagPrice.setEnabled(false);
    }

    @Override
    public void initData() {
        // The node lists are cleared first because dealData only appends, so a repeated fetch
        // would otherwise duplicate categories.
        if (isFirst) {

            page = 1;
            typeList.clear();
            topNodes.clear();
            allNodes.clear();
            // No product request is made here because a successful category fetch calls
            // netForItems itself.
            getItemTypeList();

            isFirst = false;
        }
    }
    @Override
    protected void onTransformResume() {
        super.onTransformResume();
        // reloads after setFirst(true) (a product was added or changed)
        initData();

        // isChange is static, so any screen can set it. It is reset after one reload so that later
        // resumes do not request again.
        if (isChange) {
            page = 1;
            netForItems(itemCode);
            isChange = false;
        }
    }

    private void initPop() {
        View pop = context.getLayoutInflater().inflate(R.layout.layout_pop_pro_type, null);
        // A width of -1 is MATCH_PARENT. The final true makes the popup focusable.
        popWindow = new PopupWindow(pop, -1,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Tapping this view inside the popup layout closes the popup without choosing a category.
        View v = pop.findViewById(R.id.view);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        ListView lv = (ListView) pop.findViewById(R.id.lv_type);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(topNodes, allNodes, inflater, context);
        TreeViewItemClickListener.OnClickItemTypeListener listener = new OnClickItemType();
        // The listener routes plain and long taps on tree rows to OnClickItemType, which receives
        // the tapped ItemType.
        TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(treeViewAdapter, listener);
        treeViewAdapter.setIsChose(true);
        lv.setAdapter(treeViewAdapter);
        lv.setOnItemClickListener(treeViewItemClickListener);

        //设置listview长按 事件
        lv.setOnItemLongClickListener(treeViewItemClickListener);
        // Besides dimming the screen, a background drawable is set because older Android versions
        // only dismiss a PopupWindow on outside touches when it has one.
        popWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popWindow.setOutsideTouchable(true);
    }

    /**
     * Picking a category shows its description in tvSeach1, stores its code as the filter, reloads
     * page 1 and closes the popup. Long presses do nothing.
     */
    private class OnClickItemType implements TreeViewItemClickListener.OnClickItemTypeListener {

        @Override
        public void onItemClick(ItemType itemType) {
            tvSeach1.setVisibility(View.VISIBLE);
            tvSeach1.setText(itemType.getItemTypeDesc());
            itemCode = itemType.getItemTypeCode();
            page = 1;
            netForItems(itemCode);
            popWindow.dismiss();
        }

        @Override
        public void onItemLongClick(ItemType itemType, TreeNode element) {
        }
    }


    /**
     * Depth-first flattening of the category tree. Each item becomes a TreeNode flagged true when
     * it has children. Top items get level 0 and parent "-1", and nested items get parentLevel + 1
     * with their parent's code and description. Example: A{A1{A1a}, A2}, B gives topNodes [A, B]
     * and allNodes [A1 level 1, A1a level 2, A2 level 1] in that order. bean may be null only when
     * isTopNodes is true.
     */
    private void dealData(ArrayList topNodes, ArrayList allNodes, List<ItemType> itemTypes, boolean isTopNodes, ItemType bean, int parentLevel, @NonNull String itemTypeCode) {

        for (ItemType itemType : itemTypes) {
            // An item whose code equals itemTypeCode is skipped together with its whole subtree,
            // because the recursion below is never reached. With "" only items whose code is ""
            // are dropped.
            if (itemTypeCode.equals(itemType.getItemTypeCode())) {
                continue;
            }
            if (itemType.getChildren() != null && itemType.getChildren().size() != 0) { //有孩子节点
                TreeNode node;
                if (isTopNodes) {
                    node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(), "-1", null, itemType.getCategoryDesc(), true, false);

                    addEx(node, itemType);
                    topNodes.add(node);
                } else {

                    node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(), itemType.getItemTypeCode(), bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), true, false);

                    addEx(node, itemType);

                    allNodes.add(node);
                }

                // The new node's level becomes parentLevel for its children, so each nesting step
                // adds one level.
                dealData(topNodes, allNodes, itemType.getChildren(), false, itemType, node.getLevel(), itemTypeCode);

            } else {
                if (isTopNodes) { //顶级节点

                    TreeNode node = new TreeNode(itemType.getItemTypeDesc(), 0, itemType.getItemTypeCode(), itemType.getItemTypeCode(), "-1", null, itemType.getCategoryDesc(), false, false);

                    addEx(node, itemType);

                    topNodes.add(node);
                } else {
                    TreeNode node = new TreeNode(itemType.getItemTypeDesc(), parentLevel + 1, itemType.getItemTypeCode(), itemType.getItemTypeCode(), bean.getItemTypeCode(), bean.getItemTypeDesc(), itemType.getCategoryDesc(), false, false);

                    addEx(node, itemType);

                    allNodes.add(node);
                }
            }
        }
    }

    /**
     * Copies the category code and markup-rate flag onto every node that dealData builds.
     */
    private void addEx(TreeNode node, ItemType itemType) {
        node.setCategoryCode(itemType.getCategoryCode());
        node.setIsMarkupRate(itemType.getIsMarkupRate());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu must be inflated before btn_search can be looked up.
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.btn_search);
        // The action view is cast to the support-library SearchView, so the menu item must declare
        // that class.
        SearchView sView = (SearchView) item.getActionView();
        sView.setOnQueryTextListener(this);
        sView.setSubmitButtonEnabled(true);
        sView.setQueryHint("搜索内容");
        sView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing only forgets the search text and does not reload. The unfiltered list
                // appears on the next request.
                search = "";
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only btn_add is handled, yet true is returned for every item, so none reaches other
        // handlers.
        switch (item.getItemId()) {
            case R.id.btn_add:
                Intent i = new Intent(context, NewItemActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Null until the first submit. It is sent in the request as it stands.
     */
    private String search;

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting applies the query to the current category from page 1. Returning false leaves
        // the SearchView's own submit handling in place.
        search = query;
        page = 1;
        netForItems(itemCode);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does not trigger requests; only a submit does.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    public void getItemTypeList() {
        // The request body is a one-field JSON object holding the user's default enterprise code.
        String jsonData = "{\"enterpriseCode\":\"" + LoginManager.getInstance().getDefaultEnterpriseCode() + "\"}";
        ItemService.getInstance().createRESTApi(context)
                .getItemTypeList(jsonData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<ItemType>>().io_main(context))
                .subscribe(new RxSubscriber<Response<ItemType>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login the same category request is repeated.
                        getItemTypeList();
                    }
                }) {
                    @Override
                    public void _onNext(Response<ItemType> response) {
                        // Status 1 means success. The rows are stored, flattened into nodes with
                        // no excluded code, and the popup is rebuilt. Then the first product page
                        // is requested, which makes the product load depend on the categories
                        // loading.
                        if (response.params.getStatus() == 1) {
                            typeList.addAll(response.rows);
                            dealData(topNodes, allNodes, response.rows, true, null, 0, "");
                            initPop();
                            netForItems(itemCode);

                        } else {
                            ToastUtil.showToast(context, "获取商品分类信息失败！");
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 选中的分类 ID号
     */
    private String itemCode;

    /**
     * The itemCode parameter shadows the field, and every caller passes the field. Page 1 clears
     * the list first, so its results replace the list, while later pages append.
     */
    private void netForItems(String itemCode) {
        if (page == 1) {
            itemList.clear();
            adapter.notifyDataSetChanged();
        }
        EntItemVo entItemVo = new EntItemVo();
        entItemVo.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
        entItemVo.setItemTypeCode(itemCode);
        entItemVo.setIsEnabled("");
        // The page size comes from GlobalConstant.rows, and page selects which slice the server
        // returns.
        entItemVo.setRows(GlobalConstant.rows);
        entItemVo.setPage(page);
        entItemVo.setSearch(search);

        // Loading is shown before the request. Both _onNext and _onError switch back to content
        // and stop the refresh and load-more animations.
        mStatusView.showLoading();
        Gson gson = new Gson();
        ItemService.getInstance().createRESTApi(context).selectForItemList(gson.toJson(entItemVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntItemVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        // After a successful re-login the same request is repeated with the same
                        // category.
                        netForItems(itemCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntItemVo> stringResponse) {
                        mStatusView.showContent();
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();

                        // With status 1 and no rows, the empty view appears only on page 1, so an
                        // empty later page leaves the loaded items in view. Status -1 shows the
                        // server message, and any other status changes nothing.
                        if (1 == stringResponse.params.getStatus()) {
                            List<EntItemVo> data = stringResponse.rows;
                            if (data != null && data.size() > 0) {
                                itemList.addAll(data);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (page == 1)
                                mStatusView.showEmpty();
                            }
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                        mStatusView.showContent();
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                        // Undoes the load-more increment. Page 1 is never decremented below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    /**
     * 配置XRefreshView刷新属性
     */
    protected void initXRefreshView() {
        xRefreshView.setPullLoadEnable(true);
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(false);
        LogUtils.enableLog(false);
    }
}
