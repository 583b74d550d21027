/*
 * Lets the user pick items for an order and collect them in a cart, then either opens an order
 * edit screen or returns the cart to the caller. The presenter loads item types first, and
 * initType builds the type tree, the type popup and the first item page. bindData and showFavData
 * append each page and advance the page counters that clientForItems sends. Every add and delete
 * changes itemList_select, which the cart popup adapter also holds, and refreshCartData rebuilds
 * the quantity and amount labels from it after each change.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.ScreenUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.CartItemsAdapter;
import com.ixdera.xzj.mvp.adapter.FavoriteAdapter;
import com.ixdera.xzj.mvp.adapter.ItemSelectAdapter;
import com.ixdera.xzj.mvp.contract.order.sale.ItemSelectContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.ItemSelectPresenter;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.ui.treeview.TreeNode;
import com.ixdera.xzj.ui.treeview.TreeViewAdapter;
import com.ixdera.xzj.ui.treeview.TreeViewItemClickListener;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * For slip type PURCHASE_Y_BILL, items come from the partner organisation in orgVo and a
 * favourites list is set up. Other slip types read items from the logged-in default enterprise.
 */
public class I_ItemSelectActivity extends BaseActivity<ItemSelectPresenter> implements ItemSelectContract.View {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_search_str)
    LinearLayout llSearchStr;
    @BindView(R.id.search_str)
    TextView searchStr;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_amt_txt)
    TextView tvAmtTxt;
    @BindView(R.id.tv_number)
    FormatTextView tvNumber;
    @BindView(R.id.fl_io_number)
    FrameLayout flIoNumber;
    @BindView(R.id.ll_io_price)
    LinearLayout llIoPrice;
    @BindView(R.id.tv_total_price)
    FormatTextView tvTotalPrice;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * List inside the cart popup; initPop creates it, and addCart resizes it, so initPop must run
     * before any item is added.
     */
    private ListView lvCart;
    /**
     * Next page to request for the normal list and for the favourites list, starting at 1. Each
     * non-empty result advances the counter, and each new query resets it to 1.
     */
    private int page = 1, favPage = 1;
    /**
     * An empty itemTypeCode means no type filter; the "000" entry chosen in the type popup is
     * mapped back to "".
     */
    private String search = "", itemTypeCode = "";
    /**
     * Cart totals, rebuilt from zero by refreshCartData on every call rather than updated step by
     * step.
     */
    private BigDecimal ioQTY = BigDecimal.ZERO;
    private BigDecimal ioAmt = BigDecimal.ZERO;
    /**
     * itemList_select is the cart and is shared by reference with cartAdapter, so the popup sees
     * changes once notified. itemList_fav exists only for PURCHASE_Y_BILL.
     */
    private List<EntItemVo> itemList, itemList_fav, itemList_cache, itemList_select;
    private List<ItemType> typeList;
    private ArrayList<TreeNode> topNodes = new ArrayList<>();
    private ArrayList<TreeNode> allNodes = new ArrayList<>();
    private PopupWindow pop, popWindow;
    private CartItemsAdapter cartAdapter;
    private FavoriteAdapter favAdapter;
    private ItemSelectAdapter adapter;
    // 业务数据
    private EntOrgVo orgVo;
    // 是否是新增单据 true:是，选完商品直接进入编辑页面  false:否，选完商品返回结果
    private boolean isAdd = true;
    /**
     * Chooses between the favourites list and the normal list in refresh, search and fetch.
     */
    private boolean isFav = false;
    private boolean isAddFav = false;
    /**
     * Order kind from the "order_type" extra; it selects the price field, the data source and the
     * edit screen opened on finish.
     */
    private int slipType;


    @Override
    protected int initView() {
        return R.layout.activity_item_select;
    }

    @Override
    protected void initData() {
        // Reads the caller's extras: the organisation, whether an existing order is being edited,
        // and the slip type. A missing "isEdit" means a new order.
        orgVo = (EntOrgVo) getIntent().getSerializableExtra("entVo");
        isAdd = !getIntent().getBooleanExtra("isEdit", false);
        slipType = getIntent().getIntExtra("order_type", 0);
        //采购的收藏
        if (slipType == FunctionCode.PURCHASE_Y_BILL) {
            tvAmtTxt.setVisibility(View.INVISIBLE);
            tvTotalPrice.setVisibility(View.INVISIBLE);
            initFavData();
        }
        initXRefreshView();
        // Load-more requests the page the counter currently holds. Example: page 1 returns 20
        // rows, page becomes 2, and the next load-more asks for page 2. An empty page leaves the
        // counter unchanged.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                clientForItems();
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // A pull to refresh clears only the list being shown and restarts it at page 1.
                if (isFav) {
                    favPage = 1;
                    itemList_fav.clear();
                    favAdapter.notifyDataSetChanged();
                } else {
                    page = 1;
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }
                clientForItems();

            }
        });
        // 搜索框回车事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(I_ItemSelectActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        // itemList_select must exist before initCache copies the cached cart into it and before
        // initPop hands it to cartAdapter.
        itemList = new ArrayList<>();
        itemList_select = new ArrayList<>();
        initCache();

        adapter = new ItemSelectAdapter(context, itemList, slipType, new ItemSelectAdapter.CallBack() {
            @Override
            public void addItem(EntItemVo itemVo) {
                addCart(itemVo);
            }

            @Override
            public void addFav(EntItemVo itemVo) {
                // The flag is set before the request so later code can tell that a favourite is
                // being added.
                isAddFav = true;
                mPresenter.addItemFavorite(LoginManager.getInstance().getDefaultEnterpriseCode(), orgVo.getRefEnt(), itemVo.getItemId(), itemVo.getPitemId());
            }
        });
        lv.setAdapter(adapter);
        initPop();
        // Tapping the shown search term clears the search and reloads page 1 of the current list
        // without a filter.
        searchStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFav) {
                    favPage = 1;
                    itemList_fav.clear();
                    favAdapter.notifyDataSetChanged();
                } else {
                    page = 1;
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                }
                search = "";
                etSearch.setText("");
                clientForItems();
            }
        });
        // The first item fetch waits for the item types, because initType calls clientForItems
        // only after the type tree is built.
        if (slipType == FunctionCode.PURCHASE_Y_BILL) {
            mPresenter.getItemTypes(orgVo.getRefEnt());
        } else {
            mPresenter.getItemTypes(LoginManager.getInstance().getDefaultEnterpriseCode());
        }
    }

    private void initFavData() {
        itemList_fav = new ArrayList<>();
        // Favourites callbacks send adding to the shared cart logic and alias setting and removal
        // to the presenter, using the partner organisation.
        favAdapter = new FavoriteAdapter(this, itemList_fav, new FavoriteAdapter.CallBack() {
            @Override
            public void addItem(EntItemVo itemVo) {
                addCart(itemVo);
            }

            @Override
            public void setAlias(EntItemVo itemVo) {
                mPresenter.showSetAliasDialog(itemVo, orgVo.getRefEnt());
            }

            @Override
            public void removeItem(EntItemVo itemVo) {
                mPresenter.removeItemFavorite(itemVo.getItemId(), LoginManager.getInstance().getDefaultEnterpriseCode(), orgVo.getRefEnt());
            }
        });
    }

    //获取ERP httpClientForItems
    private void clientForItems() {
        if (StringUtils.isNotEmpty(search)) {
            llSearchStr.setVisibility(View.VISIBLE);
            searchStr.setText(search);
        } else {
            llSearchStr.setVisibility(View.GONE);
            searchStr.setText("");
        }
        if (slipType == FunctionCode.PURCHASE_Y_BILL) {
            //采购单
            if (isFav) {
                mPresenter.getFavItems(LoginManager.getInstance().getDefaultEnterpriseCode(), orgVo.getRefEnt(), search, favPage);
            } else {
                mPresenter.getPros(orgVo.getRefEnt(), page, itemTypeCode, search);
            }
        } else {
            mPresenter.getItems(LoginManager.getInstance().getDefaultEnterpriseCode(), itemTypeCode, search, page);
        }

    }

    //获取缓存选中的购物车数据
    private void initCache() {
        // Restores a cart passed in the "CACHE" extra, so a caller returning to this screen keeps
        // its earlier choices and totals.
        itemList_cache = (List<EntItemVo>) getIntent().getSerializableExtra("CACHE");
        if (null != itemList_cache && itemList_cache.size() > 0) {
            itemList_select.addAll(itemList_cache);
            refreshCartData();
        }
    }

    /**
     * Adds one unit of an item to the cart, merging with an entry of the same item id. For
     * PURCHASE_Y_BILL, items that share a pitemId but differ in itemId are refused.
     */
    private void addCart(EntItemVo itemVo) {
        //如果是采购 不能选同一前缀的商品（同一商品可以累加数量）
        if (slipType == FunctionCode.PURCHASE_Y_BILL && itemList_select.size() > 0) {
            // The scan stops at the first entry with the same item id, so only entries before it
            // are checked for the pitemId clash. Example: cart [A1 of P1], adding A1 breaks out
            // and its quantity becomes 2. Adding A2 of P1 shows the toast and adds nothing.
            for (EntItemVo item : itemList_select) {
                if (itemVo.getItemId().equals(item.getItemId())) {
                    break;
                }
                if (item.getPitemId().equals(itemVo.getPitemId())) {
                    ToastUtil.showToast(context, "禁止添加同类商品到单据！");
                    return;
                }
            }
        }
        //根据不同的单据显示不同的价格
        if (slipType == FunctionCode.PURCHASE_Y_BILL) {
            // The price is written onto the object passed in: sale price for PURCHASE_Y_BILL,
            // purchase price otherwise. refreshCartData reads it for the amount total.
            itemVo.setIoPrice(itemVo.getSalPrice());
        } else {
            itemVo.setIoPrice(itemVo.getPurPrice());
        }
        boolean have = false;
        // Every entry with a matching id is bumped by 1.0. Only when none matches is the passed
        // object stored itself with quantity 1.0.
        if (null != itemList_select && itemList_select.size() > 0) {
            for (EntItemVo item : itemList_select) {
                if (itemVo.getItemId().equals(item.getItemId())) {
                    have = true;
                    item.setIoQty(item.getIoQty() + 1.0);
                }
            }
        }
        if (!have) {
            itemVo.setIoQty(1.0);
            itemList_select.add(itemVo);
        }
        // The popup list is resized to at most 6 rows and redrawn before the totals are
        // recomputed.
        ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
        cartAdapter.notifyDataSetChanged();
        refreshCartData();
    }

    @Override
    public void bindData(List<EntItemVo> items) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // The page advances only when rows came back, so a later load-more asks again for the same
        // empty page rather than skipping one.
        if (items != null && items.size() > 0) {
            page++;
        }
        itemList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFavData(List<EntItemVo> items) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        if (items != null && items.size() > 0) {
            favPage++;
        }
        itemList_fav.addAll(items);
        favAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshFavList() {
        favAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first favourite with the given id. The break ends the for-each right after the
     * removal, which keeps the iterator from failing on the changed list.
     */
    @Override
    public void delFavItemSuccess(String itemId) {
        if (itemList_fav == null || itemList_fav.size() == 0) {
            return;
        }
        for (EntItemVo vo : itemList_fav) {
            if (vo.getItemId().equals(itemId)) {
                itemList_fav.remove(vo);
                break;
            }
        }
        favAdapter.notifyDataSetChanged();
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
        (AppManager.getAppManager(context)).startActivity(intent);
    }

    @Override
    public void killMyself() {
        (AppManager.getAppManager(context)).finishActivity(this);
    }

    @Override
    public void initType(List<ItemType> types) {
        // The "000" entry is put first so the tree offers an all-types choice; OnClickItemType
        // turns it back into an empty filter.
        types.add(0, new ItemType("000", "全部分类"));

        mPresenter.dealData(topNodes, allNodes, types, true, null, 0, "");
        // The type popup is built here because it needs the filled node lists. Until then
        // popWindow is null, which the tv_type click case checks.
        initTypePop();
        clientForItems();
    }

    //商品类型弹窗逻辑
    private class OnClickItemType implements TreeViewItemClickListener.OnClickItemTypeListener {
        @Override
        public void onItemClick(ItemType itemType) {
            // Choosing a type always reloads the normal list from page 1, whichever list mode is
            // active.
            tvType.setText(itemType.getItemTypeDesc());
            itemTypeCode = itemType.getItemTypeCode();
            if (itemTypeCode.equals("000")) {
                itemTypeCode = "";
            }
            //清空之前的列表数据
            itemList.clear();
            adapter.notifyDataSetChanged();
            //第一页数据
            page = 1;
            clientForItems();
            popWindow.dismiss();
        }

        @Override
        public void onItemLongClick(ItemType itemType, TreeNode element) {

        }
    }

    //补充商品类型Bar的pop
    private void initTypePop() {
        // The popup is created focusable, so a touch outside it or on the dimmed R.id.view area
        // closes it.
        View pop = context.getLayoutInflater().inflate(R.layout.layout_pop_pro_type, null);
        popWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = pop.findViewById(R.id.view);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
        ListView lv = (ListView) pop.findViewById(R.id.lv_type);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The adapter and click listener share topNodes and allNodes, which dealData filled before
        // this runs.
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(topNodes,
                allNodes, inflater, context);
        // 只需要设置这一个listener，具体的操作已经在这个回调中完成了。
        OnClickItemType listener = new OnClickItemType();
        TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(
                treeViewAdapter, listener);
        treeViewAdapter.setIsChose(true);
        lv.setAdapter(treeViewAdapter);
        lv.setOnItemClickListener(treeViewItemClickListener);
        lv.setOnItemLongClickListener(treeViewItemClickListener);

        popWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popWindow.setOutsideTouchable(true);
    }

    //刷新标签上的数据
    private void refreshCartData() {
        // Zero-quantity entries are removed first so they add nothing to the totals and vanish
        // from the cart.
        clearZeroItem();
        ioQTY = BigDecimal.ZERO;
        ioAmt = BigDecimal.ZERO;
        if (null != itemList_select && itemList_select.size() > 0) {
            // Quantities and quantity-times-price products are summed as BigDecimal values, and
            // the totals are shown with toPlainString. For example, quantities 2.0 and 1.0 show as
            // "3.0".
            for (EntItemVo vo : itemList_select) {
                // BigDecimal.valueOf(double) uses the shortest decimal form. For example, qty 2.0 and
                // price 9.5 give 19.0, and totals are shown with toPlainString.
                ioQTY = ioQTY.add(BigDecimal.valueOf(vo.getIoQty()));
                ioAmt = ioAmt.add((BigDecimal.valueOf(vo.getIoQty()).multiply(BigDecimal.valueOf(vo.getIoPrice()))));
            }
            tvNumber.setText(ioQTY.toPlainString());
            tvTotalPrice.setText(ioAmt.toPlainString());
        } else {
            // An empty cart shows "0" in both labels instead of a BigDecimal string.
            tvNumber.setText("0");
            tvTotalPrice.setText("0");
        }
    }

    /**
     * 清除数量为零的条目
     */
    private void clearZeroItem() {
        if (null != itemList_select && itemList_select.size() > 0) {
            // The loop runs from the end so that removing by index does not shift entries it has
            // not checked yet. A quantity counts as zero only when it equals exactly 0.
            for (int i = itemList_select.size() - 1; i >= 0; i--) {
                if (itemList_select.get(i).getIoQty() == 0) {
                    itemList_select.remove(i);
                }

            }
        }

    }

    //初始化购物车pop
    private void initPop() {
        // Builds the cart popup around the shared itemList_select. Deleting an entry updates the
        // totals, redraws and resizes the list, and closes the popup when the cart becomes empty.
        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_cart, null);

        lvCart = (ListView) contentView.findViewById(R.id.lv_cart);
        cartAdapter = new CartItemsAdapter(this, itemList_select, slipType, new CartItemsAdapter.CallBack() {
            @Override
            public void deleteItem(EntItemVo itemVo) {
                itemList_select.remove(itemVo);
                refreshCartData();
                cartAdapter.notifyDataSetChanged();
                ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
                if (itemList_select.size() == 0) {
                    pop.dismiss();
                }
            }
        });
        lvCart.setAdapter(cartAdapter);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        // A background drawable is set together with outside touchability so that touches outside
        // the popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.pop_animation);
        // Totals are recomputed on every dismissal, so changes made to the shared list while the
        // popup was open reach the labels.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refreshCartData();
            }
        });
    }

    @Override
    protected ItemSelectPresenter initPresent() {

        return new ItemSelectPresenter(this, this);
    }

    /**
     * 搜索事件
     */
    private void search() {
        Editable searchStr = etSearch.getText();
        // Blank input after trimming only shows a message. Otherwise the trimmed text becomes the
        // search term, and the active list is cleared and reloaded from page 1.
        if (StringUtils.isNotEmpty(searchStr.toString().trim())) {
            search = etSearch.getText().toString().trim();
            if (!isFav) {
                page = 1;
                itemList.clear();
                adapter.notifyDataSetChanged();
            } else {
                favPage = 1;
                itemList_fav.clear();
                favAdapter.notifyDataSetChanged();
            }
            clientForItems();
        } else {
            showMessage("没有输入搜索条件!");
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_type, R.id.ll_finish, R.id.fl_io_number, R.id.ll_io_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The fast double-click check stops two searches from being sent by one quick
                // double tap.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    search();
                }
                break;
            // The quantity area and the price area both toggle the same cart popup, and it opens
            // only when the cart has entries.
            case R.id.fl_io_number:
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    if (null == itemList_select || itemList_select.size() == 0) {
                        showMessage("请先选择添加商品！");
                        return;
                    }
                    ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
                    cartAdapter.notifyDataSetChanged();
                    // 弹出补货蓝
                    int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
                    // The popup is drawn from the bottom edge, raised by the bottom bar height
                    // plus the value from ScreenUtils.getBottomStatusHeight, so it sits just above
                    // the bottom bar.
                    pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight() + vrKeyHeight);
                }
                break;
            case R.id.tv_type:
                if (popWindow != null) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        popWindow.showAsDropDown(tvType);
                    }
                }
                break;
            case R.id.ll_io_price:
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    if (null == itemList_select || itemList_select.size() == 0) {
                        showMessage("请先选择添加商品！");
                        return;
                    }
                    ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
                    cartAdapter.notifyDataSetChanged();
                    // 弹出补货蓝
                    int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
                    pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight() + vrKeyHeight);
                }
                break;
            // Finishing needs at least one cart entry. A new order passes the cart, the "isAdd"
            // flag and the organisation to the edit screen for the slip type. When editing, the
            // cart goes back to the caller as the "spro" result with RESULT_OK.
            case R.id.ll_finish:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (itemList_select == null || itemList_select.size() == 0) {
                        showMessage("您还未选择商品!");
                        return;
                    }

                    if (isAdd) {
                        //直接进入编辑页面，一并带值
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("spro", (Serializable) itemList_select);
                        bundle.putSerializable("isAdd", true);
                        bundle.putSerializable("entVo", orgVo);
                        // A slip type outside these three cases opens no screen, but this screen
                        // is still closed below.
                        switch (slipType) {
                            case FunctionCode.PURCHASE_Y_BILL:
                                skipActivity(context, B_OrderEditActivity.class, bundle);
                                break;
                            case FunctionCode.PURCHASE_IN_BILL:
                                skipActivity(context, I_OrderEditActivity.class, bundle);
                                break;
                            case FunctionCode.PURCHASE_BACK_BILL:
                                skipActivity(context, O_OrderEditActivity.class, bundle);
                                break;
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("spro", (Serializable) itemList_select);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    // The screen closes in both branches, so the edit screen replaces it, or the
                    // caller receives the result.
                    killMyself();
                }
                break;

        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the annotated views and the onViewClicked handler to this activity
        // after the base class has run its onCreate.
        ButterKnife.bind(this);
    }
}
