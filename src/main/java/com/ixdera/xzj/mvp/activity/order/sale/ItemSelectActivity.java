/*
 * Lets the user page, search and filter items by category, collect picks into a cart shown in a
 * popup, then hand the cart to the slip screen for the current slip type or return it to the
 * caller. initData reads the intent extras, wires refresh and search, builds both adapters and the
 * cart popup, then asks the presenter for item types. initType builds the category tree popup and
 * starts the first item load. clientForItems requests a page through the presenter and bindData
 * appends it. The fields page, search and itemTypeCode decide each request; every new query resets
 * page to 1 and clears itemList first, so results from different queries never mix.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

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
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.ScreenUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherInWareActivity;
import com.ixdera.xzj.mvp.activity.order.other.NewOtherOutWareActivity;
import com.ixdera.xzj.mvp.adapter.CartItemsAdapter;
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
 * 商品选择
 */

public class ItemSelectActivity extends BaseActivity<ItemSelectPresenter> implements ItemSelectContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search_str)
    LinearLayout llSearchStr;
    @BindView(R.id.search_str)
    TextView searchStr;
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.fl_io_number)
    FrameLayout flIoNumber;
    @BindView(R.id.tv_number)
    FormatTextView tvNumber;
    @BindView(R.id.ll_io_price)
    LinearLayout llIoPrice;
    @BindView(R.id.tv_total_price)
    FormatTextView tvTotalPrice;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_type)
    TextView tvType;


    /**
     * Next page to request; bindData moves it forward only when a batch is non-empty, so loading
     * more after the last page asks for the same page again.
     */
    private int page = 1;         //页码
    private String search = "";            //关键词

    //++++++++++++++++++++++++数据部分+++++++++++++++++++++++//
    private ItemSelectAdapter adapter;
    /**
     * Rows shown in the main list; bindData appends to it and it is cleared before any new query.
     */
    private List<EntItemVo> itemList;

    /**
     * Customer or vendor from the CUS_VEN extra, forwarded to a new slip screen on finish.
     */
    private EntOrgVo orgVo;

    /**
     * Cart totals, rebuilt from scratch by refreshCartData on every call.
     */
    private BigDecimal ioQTY = BigDecimal.ZERO;
    private BigDecimal ioAmt = BigDecimal.ZERO;
    /**
     * False when the caller passed isEdit=true; finish then returns the cart as a result instead
     * of opening a new slip screen.
     */
    private boolean isAdd = true;


    //添加到已选列表popwindow
    private PopupWindow pop;

    private ListView lvCart;
    private CartItemsAdapter cartAdapter;
    /**
     * The cart; CartItemsAdapter is given this same list instance, so changes here appear there
     * after notifyDataSetChanged.
     */
    private List<EntItemVo> itemList_select;
    /**
     * Items passed in through the CACHE extra, copied into the cart on start.
     */
    private List<EntItemVo> itemList_cache;                         //带过来的数据选中的

    private List<ItemType> typeList;
    //主要节点父节点数组
    private ArrayList topNodes = new ArrayList();
    private ArrayList allNodes = new ArrayList();
    private PopupWindow popWindow;
    /**
     * Empty string means no category filter; the "000" entry is mapped to empty on selection.
     */
    private String itemTypeCode = "";
    /**
     * From the SALE_TYPE extra, defaulting to SALE_OUT_BILL; it picks the pricing rule, the item
     * source and the screen opened on finish.
     */
    private int slipType;

    /**
     * Warehouse from the "bean" extra; it scopes the OTHER_OUT_WARE item query and is forwarded as
     * "Ware".
     */
    private InvWareVo invWareVo;

    @Override
    protected int initView() {
        return R.layout.activity_item_select;
    }

    @Override
    protected void initData() {

        orgVo = (EntOrgVo) getIntent().getSerializableExtra("CUS_VEN");
        isAdd = !getIntent().getBooleanExtra("isEdit", false);
        slipType = getIntent().getIntExtra("SALE_TYPE", FunctionCode.SALE_OUT_BILL);
        invWareVo = (InvWareVo) getIntent().getSerializableExtra("bean");

        initXRefreshView();
        // Pull-to-refresh restarts from page 1 with the current keyword and category; load-more
        // requests the page already stored in page.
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

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled: the keyboard is hidden and a new
                // query starts; other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    search();

                    return true;
                } else {
                    return false;
                }
            }
        });


        // Both lists must exist before initCache and initPop, which fill itemList_select and hand
        // it to the cart adapter.
        itemList = new ArrayList<>();
        itemList_select = new ArrayList<>();
        initCache();
        // Tapping add on a row goes to addCart; the favourite callback does nothing here.
        adapter = new ItemSelectAdapter(context, itemList, slipType, new ItemSelectAdapter.CallBack() {
            @Override
            public void addItem(EntItemVo itemVo) {
                addCart(itemVo);
            }

            @Override
            public void addFav(EntItemVo itemVo) {
            }
        });
        lv.setAdapter(adapter);

        initPop();


        // Tapping the shown keyword clears it and reloads page 1 with the category filter only.
        searchStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                search = "";
                etSearch.setText("");
                itemList.clear();
                adapter.notifyDataSetChanged();
                clientForItems();
            }
        });
        // No items are requested here; the first load starts in initType once the categories
        // arrive.
        mPresenter.getItemTypes(LoginManager.getInstance().getDefaultEnterpriseCode());

    }

    /**
     * Preselected items are added to the cart as the same objects, and the totals are shown right
     * away.
     */
    private void initCache() {
        itemList_cache = (List<EntItemVo>) getIntent().getSerializableExtra("CACHE");
        if (itemList_cache != null && itemList_cache.size() > 0) {
            itemList_select.addAll(itemList_cache);
            refreshCartData();
        }

    }

    /**
     * Matches by itemId: each cart entry with the same id gains 1 in quantity. Otherwise the list
     * row's own object is priced, set to quantity 1 and appended. Adding item A twice gives one
     * entry with quantity 2.
     */
    private void addCart(EntItemVo itemVo) {
        boolean flag = false;
        if (itemList_select.size() > 0) {
            for (EntItemVo item : itemList_select) {
                if (itemVo.getItemId().equals(item.getItemId())) {
                    item.setIoQty(item.getIoQty() + 1);
                    flag = true;
                }
            }
        }
        if (!flag) {
            itemVo.setIoQty(1);
            setSelectItemPrice(itemVo);
            itemList_select.add(itemVo);
        }
        ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
        cartAdapter.notifyDataSetChanged();
        refreshCartData();
    }

    /**
     * For other in/out ware the price is the onhand price if set and non-zero, else the purchase
     * price if set and non-zero, else 0. It is written to both io and onhand price, so onhand 0
     * and purchase 12.5 gives 12.5 for both. Other slip types keep an existing non-zero io price
     * and fall back to the sale price.
     */
    private void setSelectItemPrice(EntItemVo itemVo) {

        switch (slipType) {

            case FunctionCode.OTHER_IN_WARE://其他入库
                double price = 0;
                if (StringUtils.isNotEmpty(itemVo.getOnhandPrice())
                        && itemVo.getOnhandPrice() != 0) {
                    price = itemVo.getOnhandPrice();
                } else if (StringUtils.isNotEmpty(itemVo.getPurPrice())
                        && itemVo.getPurPrice() != 0) {
                    price = itemVo.getPurPrice();
                }
                itemVo.setIoPrice(price);
                itemVo.setOnhandPrice(price);
                break;

            case FunctionCode.OTHER_OUT_WARE://其他出库
                double i_price = 0;
                if (StringUtils.isNotEmpty(itemVo.getOnhandPrice())
                        && itemVo.getOnhandPrice() != 0) {
                    i_price = itemVo.getOnhandPrice();
                } else if (StringUtils.isNotEmpty(itemVo.getPurPrice())
                        && itemVo.getPurPrice() != 0) {
                    i_price = itemVo.getPurPrice();
                }
                itemVo.setIoPrice(i_price);
                itemVo.setOnhandPrice(i_price);
                break;
            default:
                if (StringUtils.isEmpty(itemVo.getIoPrice())
                        || new BigDecimal(itemVo.getIoPrice()).compareTo(BigDecimal.ZERO) == 0)
                    itemVo.setIoPrice(itemVo.getSalPrice());
                break;
        }
    }


    //更新购物车的所有数据
    private void refreshCartData() {
        // Runs first so zero-quantity lines leave the cart before they are counted.
        clearZeroItem();

        ioQTY = BigDecimal.ZERO;
        ioAmt = BigDecimal.ZERO;
        if (itemList_select != null && itemList_select.size() > 0) {
            // Quantity 2 at price 3.5 plus quantity 1 at price 10 shows 3 items and 17.0, each
            // line at the price the slip will use.
            for (EntItemVo vo : itemList_select) {
                ioQTY = ioQTY.add(BigDecimal.valueOf(vo.getIoQty()));
                BigDecimal amt = BigDecimal.valueOf(vo.getIoQty()).multiply(BigDecimal.valueOf(vo.getIoPrice()));
                // The line amount is stored back on the item so it goes out with the ITEMS extra.
                vo.setIoAmt(amt.doubleValue());
                ioAmt = ioAmt.add(amt);
            }
            tvNumber.setText(ioQTY.toPlainString());
            tvTotalPrice.setText(ioAmt.toPlainString());
        } else {
            tvNumber.setText("0");
            tvTotalPrice.setText("0");
        }

    }

    //清除已选列表中所有数量为0的商品
    private void clearZeroItem() {
        if (itemList_select != null && itemList_select.size() > 0) {
            // Walks from the end so removing an entry does not shift the indices still to visit.
            for (int i = itemList_select.size() - 1; i >= 0; i--) {
                if (itemList_select.get(i).getIoQty() == 0) {
                    itemList_select.remove(i);
                }
            }
        }
    }


    /**
     * Builds the cart popup over itemList_select. Deleting a line removes that object, recomputes
     * the totals and closes the popup once the cart is empty. Every dismissal recomputes the
     * totals and drops zero-quantity lines.
     */
    private void initPop() {

        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_cart, null);
        lvCart = (ListView) contentView.findViewById(R.id.lv_cart);
        cartAdapter = new CartItemsAdapter(this, itemList_select, new CartItemsAdapter.CallBack() {
            @Override
            public void deleteItem(EntItemVo pos) {
                LogUtil.d("dddddd", "删除位置" + pos);

                itemList_select.remove(pos);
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
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.pop_animation);      // 设置弹出窗体显示/隐藏动画
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refreshCartData();
            }
        });

    }


    /**
     * A new keyword search keeps the selected category and restarts from page 1.
     */
    private void search() {
        search = etSearch.getText().toString().trim();
        page = 1;
        itemList.clear();
        adapter.notifyDataSetChanged();
        clientForItems();
    }


    //请求商品列表
    private void clientForItems() {

        if (StringUtils.isNotEmpty(search)) {
            llSearchStr.setVisibility(View.VISIBLE);
            searchStr.setText(search);
        } else {
            llSearchStr.setVisibility(View.GONE);
            searchStr.setText("");
        }
        if (slipType == FunctionCode.OTHER_OUT_WARE) {
            mPresenter.getWareItemList(
                    invWareVo,
                    itemTypeCode,
                    "Y",
                    search,
                    page);
        } else {
            mPresenter.getItems(
                    LoginManager.getInstance().getDefaultEnterpriseCode(),
                    itemTypeCode,
                    search,
                    page
            );
        }
    }

    @Override
    protected ItemSelectPresenter initPresent() {
        return new ItemSelectPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(List<EntItemVo> items) {
        // Both loading indicators are stopped whether or not any rows arrived.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        if (items != null && items.size() > 0) {
            page++;
        }
        itemList.addAll(items);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showFavData(List<EntItemVo> items) {

    }

    @Override
    public void refreshFavList() {

    }

    @Override
    public void delFavItemSuccess(String itemId) {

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
    public void initType(List<ItemType> types) {
        // Puts a "000" all-categories entry first in the received list. The presenter then fills
        // topNodes and allNodes, the tree popup is built from them, and the first item page is
        // requested.
        types.add(0, new ItemType("000", "全部分类"));
        ((ItemSelectPresenter) mPresenter).dealData(topNodes, allNodes, types, true, null, 0, "");
        initTypePop();
        clientForItems();
    }

    /**
     * Builds a focusable category popup whose dimmed area closes it on tap. Its tree adapter is in
     * choose mode, and a tap on a node goes to OnClickItemType.
     */
    private void initTypePop() {
        View pop = context.getLayoutInflater().inflate(R.layout.layout_pop_pro_type, null);
        popWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
        TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(treeViewAdapter, listener);
        treeViewAdapter.setIsChose(true);
        lv.setAdapter(treeViewAdapter);
        lv.setOnItemClickListener(treeViewItemClickListener);
        lv.setOnItemLongClickListener(treeViewItemClickListener);

        // Translucent black background behind the category list.
        popWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popWindow.setOutsideTouchable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_search, R.id.fl_io_number, R.id.ll_finish, R.id.tv_type, R.id.ll_io_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search: //搜索
                // Fast repeated taps are ignored so one search is not sent twice.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    search();
                }
                break;
            case R.id.fl_io_number: //popwindow
            case R.id.ll_io_price:
                // The number and price areas both toggle the cart popup; it does not open while
                // the cart is empty.
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {

                    if (itemList_select == null || itemList_select.size() == 0) {
                        showMessage("请先选择添加商品！");
                        return;
                    }
                    ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
                    cartAdapter.notifyDataSetChanged();

                    int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
                    // Anchored to the bottom and raised by the bottom bar's height plus the system
                    // navigation bar's height, so it sits just above the bar.
                    pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight() + vrKeyHeight);
                }
                break;

            case R.id.ll_finish: //完成
                // Requires a non-empty cart. In add mode the cart is sent to the new slip screen
                // for slipType; in edit mode it is returned to the caller.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (itemList_select == null || itemList_select.size() == 0) {
                        showMessage("您还未选择商品!");
                        return;
                    }
                    Intent i = new Intent();
                    i.putExtra("ITEMS", (Serializable) itemList_select);

                    if (isAdd) {
                        if (orgVo != null) {
                            i.putExtra("CUS_VEN", orgVo);
                        }
                        // The other-ware screens also get the warehouse, and the customer-order
                        // screen also gets isAdd=true.
                        switch (slipType){
                            case FunctionCode.SALE_OUT_BILL:
                                i.setClass(context, NewSaleSlipActivity.class);
                                break;
                            case FunctionCode.SALE_BACK_BILL:
                                i.setClass(context, NewSaleReturnSlipActivity.class);
                                break;
                            case FunctionCode.SALE_O_BILL:
                                i.putExtra("isAdd",true);
                                i.setClass(context, NewCusOrderActivity.class);
                                break;
                            case FunctionCode.OTHER_IN_WARE://其他入库
                                i.putExtra("Ware", invWareVo);
                                i.setClass(context, NewOtherInWareActivity.class);
                                break;
                            case FunctionCode.OTHER_OUT_WARE: //其他出库
                                i.putExtra("Ware", invWareVo);
                                i.setClass(context, NewOtherOutWareActivity.class);
                                break;
                        }

                        launchActivity(i);
                    } else {
                        // Edit mode hands the cart back to the opener with RESULT_OK, with no
                        // customer or warehouse extras.
                        setResult(RESULT_OK, i);
                    }

                    // The selector closes in both modes.
                    killMyself();
                }
                break;
            case R.id.tv_type: //类型
                // The category popup exists only after initType has run, so taps before then do
                // nothing.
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

    /**
     * Tree selection handler: it shows the chosen category name and maps "000" to no filter. It
     * then clears the list, resets to page 1, reloads and closes the popup.
     */
    private class OnClickItemType implements TreeViewItemClickListener.OnClickItemTypeListener {

        @Override
        public void onItemClick(ItemType itemType) {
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
        public void onItemLongClick(ItemType itemType, TreeNode element) {
        }
    }
}
