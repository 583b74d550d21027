/*
 * Lets the user page through the items of the organisation passed in as "entVo", filter them by a
 * category tree or by search text, and collect chosen items into a cart. The cart's quantity and
 * amount totals are shown at the bottom. initData seeds the cart from cached items and asks the
 * presenter for categories. The initType callback then builds the category popup and starts the
 * first page load, and bindData appends each page returned. Finishing passes the cart either to a
 * new NOrderEditActivity or back to the caller as a result.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.ixdera.xzj.mvp.adapter.ItemSelectAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.NItemSelectContract;
import com.ixdera.xzj.mvp.presenter.order.purchase.NItemSelectPresenter;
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

public class N_ItemSelectActivity extends BaseActivity<NItemSelectPresenter> implements NItemSelectContract.View {

    /**
     * Backing list of the item adapter. It grows by one page per bindData call and is cleared
     * before every reload from page 1.
     */
    private List<EntItemVo> itemList;
    private ItemSelectAdapter adapter;
    private EntOrgVo orgVo;
    /**
     * The cart. It is given to CartItemsAdapter, changed in place by addCart, deleteItem and
     * clearZeroItem, and sent on as "spro" when finishing.
     */
    private List<EntItemVo> itemList_select = new ArrayList<>();
    /**
     * Filled by the presenter's dealData in initType, then read by the category TreeViewAdapter
     * built in initTypePop.
     */
    private ArrayList topNodes = new ArrayList();
    private ArrayList allNodes = new ArrayList();
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    //pop添加相关
    private ListView lvCart;
    private PopupWindow pop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Next page to request. bindData advances it only after a non-empty page, and every refresh,
     * search or category change sets it back to 1.
     */
    private int page = 1;
    @BindView(R.id.fl_io_number)
    FrameLayout flIoNumber;
    private boolean isAdd;//是否为添加操作
    @BindView(R.id.tv_number)
    FormatTextView tvNumber;
    @BindView(R.id.tv_amt_txt)
    TextView tvAmtTxt;
    @BindView(R.id.tv_total_price)
    FormatTextView tvTotalPrice;
    @BindView(R.id.search_str)
    TextView searchStr;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_search_str)
    LinearLayout llSearchStr;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Cart totals. refreshCartData recomputes both from zero on each call, so they never drift
     * from itemList_select.
     */
    private BigDecimal ioQTY = BigDecimal.ZERO;
    private BigDecimal ioAmt = BigDecimal.ZERO;
    /**
     * search and itemTypeCode are sent with every getPros call. An empty string means no filter on
     * that field.
     */
    private String search = "";
    private String itemTypeCode = "";
    private CartItemsAdapter cartAdapter;
    private PopupWindow popWindow;
    private List<EntItemVo> itemList_cache;

    @Override
    protected int initView() {
        return R.layout.activity_item_select_n;
    }

    @Override
    protected void initData() {
        // An absent or false "isEdit" makes isAdd true (new order). Only an explicit true switches
        // finishing to returning a result.
        orgVo = (EntOrgVo) getIntent().getSerializableExtra("entVo");
        isAdd = !getIntent().getBooleanExtra("isEdit", false);
        initXRefreshView();
        // Load-more requests the current page, which bindData has already advanced. Refresh first
        // resets page to 1 and clears the shown items, so the reload does not append duplicates.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                clientForItems();
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                page = 1;
                itemList.clear();
                adapter.notifyDataSetChanged();
                clientForItems();
            }
        });
        itemList = new ArrayList<>();
        // initCache runs before initPop, so the cart adapter created there already holds any
        // cached items.
        initCache();
        adapter = new ItemSelectAdapter(context, itemList, FunctionCode.PURCHASE_OFFLINE_Y_BILL, new ItemSelectAdapter.CallBack() {
            @Override
            public void addItem(EntItemVo itemVo) {
                addCart(itemVo);
            }

            @Override
            public void addFav(EntItemVo itemVo) {
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled and consumed by returning true.
                // Other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(N_ItemSelectActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    flag = true;
                }
                return flag;
            }
        });
        lv.setAdapter(adapter);
        initPop();
        searchStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the text filter. The chosen category in itemTypeCode stays, and the
                // list reloads from page 1.
                page = 1;
                itemList.clear();
                adapter.notifyDataSetChanged();
                search = "";
                etSearch.setText("");
                clientForItems();
            }
        });
        // Items are not loaded here. The first getPros call happens in initType, after the
        // categories arrive.
        mPresenter.getItemTypes(orgVo.getRefEnt());
    }

    private void initCache() {
        itemList_cache = (List<EntItemVo>) getIntent().getSerializableExtra("CACHE");
        // A null or empty "CACHE" extra leaves the cart empty. Otherwise the cached items are
        // copied in and the totals are computed at once.
        if (itemList_cache != null && itemList_cache.size() > 0) {
            itemList_select.addAll(itemList_cache);
            refreshCartData();
        }
    }

    private void initPop() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_cart, null);
        lvCart = (ListView) contentView.findViewById(R.id.lv_cart);
        cartAdapter = new CartItemsAdapter(this, itemList_select, new CartItemsAdapter.CallBack() {
            @Override
            public void deleteItem(EntItemVo item) {
                // After a delete, the totals, adapter and list height are refreshed. When the last
                // item goes, the popup closes, which runs refreshCartData again through onDismiss.
                itemList_select.remove(item);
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
        // Being focusable and outside-touchable with a background drawable lets a tap outside
        // close the cart. onDismiss recomputes totals and drops lines whose quantity is 0.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.pop_animation);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refreshCartData();
            }
        });
    }

    private void search() {
        // Blank or whitespace-only input shows a message and leaves the current results and search
        // term untouched.
        if (StringUtils.isNotEmpty(etSearch.getText().toString().trim())) {
            search = etSearch.getText().toString().trim();
            page = 1;
            itemList.clear();
            adapter.notifyDataSetChanged();
            clientForItems();
        } else {
            showMessage("没有输入搜索条件!");
        }
    }

    private void clientForItems() {
        // Every item request goes through here, using whatever page, category and search values
        // are current at that moment.
        mPresenter.getPros(orgVo.getRefEnt(), page, itemTypeCode, search);
    }

    @Override
    protected NItemSelectPresenter initPresent() {
        return new NItemSelectPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void initType(List<ItemType> types) {
        // Adds an "all categories" entry with code "000" at the top. OnClickItemType turns that
        // code into an empty itemTypeCode, which removes the category filter.
        types.add(0, new ItemType("000", "全部分类"));
        mPresenter.dealData(topNodes, allNodes, types, true, null, 0, "");
        initTypePop();
        clientForItems();
    }

    private void initTypePop() {
        View pop = context.getLayoutInflater().inflate(R.layout.layout_pop_pro_type, null);
        // The fourth argument makes the category popup focusable. Tapping the R.id.view area
        // closes it explicitly.
        popWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = pop.findViewById(R.id.view);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        ListView lv = (ListView) pop.findViewById(R.id.lv_type);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(topNodes, allNodes, inflater, context);
        N_ItemSelectActivity.OnClickItemType listener = new N_ItemSelectActivity.OnClickItemType();
        TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(treeViewAdapter, listener);
        treeViewAdapter.setIsChose(true);
        lv.setAdapter(treeViewAdapter);
        lv.setOnItemClickListener(treeViewItemClickListener);
        lv.setOnItemLongClickListener(treeViewItemClickListener);
        popWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popWindow.setOutsideTouchable(true);
    }

    @Override
    public void bindData(List<EntItemVo> items) {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // page advances only on a non-empty batch. If page 1 returns 20 items, page becomes 2 and
        // the next load-more asks for page 2. An empty batch leaves page unchanged, so the next
        // load-more asks again for the same page.
        if (items != null && items.size() > 0) {
            page++;
        }
        itemList.addAll(items);
        adapter.notifyDataSetChanged();
    }


    private class OnClickItemType implements TreeViewItemClickListener.OnClickItemTypeListener {
        @Override
        public void onItemClick(ItemType itemType) {
            // Changing category keeps the search text, clears the list and reloads from page 1
            // with the new code.
            tvType.setText(itemType.getItemTypeDesc());
            itemTypeCode = itemType.getItemTypeCode();
            if (itemTypeCode.equals("000")) {
                itemTypeCode = "";
            }
            itemList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            clientForItems();
            popWindow.dismiss();
        }

        @Override
        public void onItemLongClick(ItemType itemType, TreeNode node) {
        }
    }

    private void addCart(EntItemVo itemVo) {
        boolean flag = false;
        // The sale price is copied into ioPrice of the tapped item each time. Matching is by
        // itemId: with item A already in the cart at quantity 2, another tap makes it 3. An item
        // not yet in the cart is added as the same object shown in the list, with quantity 1.
        itemVo.setIoPrice(itemVo.getSalPrice());//默认价格
        if (itemList_select.size() > 0) {
            for (EntItemVo item : itemList_select) {
                if (itemVo.getItemId().equals(item.getItemId())) {
                    item.setIoQty(item.getIoQty() + 1.0);
                    flag = true;
                }
            }
        }
        if (!flag) {
            itemVo.setIoQty(1.0);
            itemList_select.add(itemVo);
        }
        ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
        cartAdapter.notifyDataSetChanged();
        refreshCartData();
    }


    /**
     * Zero-quantity lines are removed first, then quantities and quantity times price are summed
     * with BigDecimal. Example: quantity 2 at 3.5 and quantity 1 at 10 give 3.0 items and 17.00 in
     * total, as shown by toPlainString.
     */
    private void refreshCartData() {
        clearZeroItem();//去除数量为0的商品
        ioQTY = BigDecimal.ZERO;
        ioAmt = BigDecimal.ZERO;
        if (itemList_select != null && itemList_select.size() > 0) {
            for (EntItemVo vo : itemList_select) {
                ioQTY = ioQTY.add(BigDecimal.valueOf(vo.getIoQty()));
                ioAmt = ioAmt.add(BigDecimal.valueOf(vo.getIoQty()).multiply(BigDecimal.valueOf(vo.getIoPrice())));
            }
            tvNumber.setText(ioQTY.toPlainString());
            tvTotalPrice.setText(ioAmt.toPlainString());

        } else {
            tvNumber.setText("0");
            tvTotalPrice.setText("0");
        }
    }

    private void clearZeroItem() {
        if (itemList_select != null && itemList_select.size() > 0) {
            // Walking from the end means each removal only shifts indexes that have already been
            // visited.
            for (int i = itemList_select.size() - 1; i >= 0; i--) {
                if (itemList_select.get(i).getIoQty() == 0) {
                    itemList_select.remove(i);
                }
            }
        }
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

    /**
     * iv_search and ll_finish ignore fast repeated taps through DoubleClickUtils. fl_io_number and
     * ll_io_price share one branch that toggles the cart popup.
     */
    @OnClick({R.id.iv_search, R.id.fl_io_number, R.id.ll_finish, R.id.tv_type, R.id.ll_io_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                search();
                break;
            case R.id.fl_io_number:
            case R.id.ll_io_price:
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    // An empty cart shows a message instead of opening the popup.
                    if (itemList_select == null || itemList_select.size() == 0) {
                        showMessage("请先选择添加商品！");
                    } else {
                        ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
                        cartAdapter.notifyDataSetChanged();
                        int vrKeyHeight= ScreenUtils.getBottomStatusHeight(context);
                        // The popup is anchored at the screen bottom and lifted by llBottom's
                        // height plus ScreenUtils.getBottomStatusHeight, so it sits above the
                        // bottom bar.
                        pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight()+vrKeyHeight);
                    }
                }
                break;
            case R.id.ll_finish:
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (itemList_select == null || itemList_select.size() == 0) {
                    showMessage("您还未选择商品!");
                } else {
                    // A new order opens NOrderEditActivity with the cart, isAdd and the
                    // organisation. An edit returns the cart as "spro" with RESULT_OK. In both
                    // cases this screen then closes.
                    if (isAdd) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("spro", (Serializable) itemList_select);
                        bundle.putSerializable("isAdd", true);
                        bundle.putSerializable("entVo", orgVo);
                        skipActivity(context, NOrderEditActivity.class, bundle);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("spro", (Serializable) itemList_select);
                        setResult(RESULT_OK, intent);
                    }
                    killMyself();
                }
                break;
            case R.id.tv_type:
                // popWindow stays null until initType has run, so taps on the category label do
                // nothing before the categories have loaded.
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


}
