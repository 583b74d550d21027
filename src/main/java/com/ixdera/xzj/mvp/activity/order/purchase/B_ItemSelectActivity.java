/*
 * Lets the user pick items for an order document from one supplier, paging either the full item
 * list or the user's favourites into one ListView, and collecting picks in an in-memory cart shown
 * in a popup. clientForItems asks the presenter for the next page of whichever list is active, and
 * bindData or showFavData append the reply and advance that list's page counter. addCart and the
 * cart popup both change itemList_select, the list shared with CartItemsAdapter, and
 * refreshCartData recomputes the totals from it. Finishing passes the cart on, either by opening
 * B_OrderEditActivity for a new document or by returning it as the result in edit mode.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.ScreenUtils;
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
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

public class B_ItemSelectActivity extends BaseActivity<ItemSelectPresenter>
		implements ItemSelectContract.View {

	@BindView(R.id.lv)
	ListView lv;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.tv_amt_txt)
	TextView tvAmtTxt;
	@BindView(R.id.tv_total_price)
	FormatTextView tvTotalPrice;
	@BindView(R.id.tv_number)
	FormatTextView tvNumber;
	@BindView(R.id.ll_io_price)
	LinearLayout llIoPrice;
	@BindView(R.id.fl_io_number)
	FrameLayout flIoNumber;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.rb_merge)
	RadioButton rbMerge;
	@BindView(R.id.rb_group)
	RadioButton rbGroup;
	@BindView(R.id.ll_finish)
	LinearLayout llFinish;
	@BindView(R.id.rb_fav)
	RadioButton rbFav;
	@BindView(R.id.rb_search)
	RadioButton rbSearch;

	private List<ItemType> typeList;
	private List<EntItemVo> itemList;

	/**
	 * Cart contents. The same instance is handed to CartItemsAdapter in initPop and sent as
	 * "spro", so it is changed in place and never reassigned.
	 */
	private List<EntItemVo> itemList_select = new ArrayList<>();
	/**
	 * Items passed in as the "CACHE" extra. They are copied into the cart once at start-up.
	 */
	private List<EntItemVo> itemList_cache;
	// 已选套餐信息
	private List<EntItemSetVo> selectGroup = new ArrayList<>();
	/**
	 * Next page to request for the full list. It is reset to 1 on refresh or a new search, and
	 * bindData advances it only when a non-empty page arrives, so an empty reply makes load-more
	 * ask for the same page again.
	 */
	private int page = 1;
	/**
	 * Next page for the favourites list, kept separately under the same rules as page.
	 */
	private int favPage = 1;
	/**
	 * Keyword and type-code filters set by the search screen's result. Both lists use them.
	 */
	private String search = "";
	private String itemTypeCode = "";
	private PopupWindow pop;
	private ItemSelectAdapter adapter;
	private CartItemsAdapter cartAdapter;
	private ListView lvCart;
	/**
	 * Taken from the "order_type" extra, default 0. When it equals PURCHASE_Y_BILL, addCart
	 * refuses a second item with the same pitemId.
	 */
	private int slipType;// 来源单据类型
	private BigDecimal ioQTY = BigDecimal.ZERO;
	private BigDecimal ioAmt = BigDecimal.ZERO;
	private EntOrgVo orgVo;// 供应商信息
	/**
	 * The inverse of the "isEdit" extra. It decides whether finishing opens the edit screen or
	 * returns a result.
	 */
	private boolean isAdd = true;// 是否为新增
	// 收藏相关-----------
	private List<EntItemVo> itemList_fav;
	private FavoriteAdapter favAdapter;
	/**
	 * Selects both the adapter the ListView shows and the presenter query clientForItems sends.
	 */
	private boolean isFav = false;// 收藏夹查询否
	/**
	 * Set after a favourite is added from the full list, so the next switch to favourites reloads
	 * them from page 1.
	 */
	private boolean isAddFav = false;// 收藏夹更新否

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent makes onResume read "select" from the newest intent rather than the
		// launching one.
		setIntent(intent);
	}

	@Override
	protected int initView() {
		return R.layout.activity_item_select_y;
	}

	@Override
	protected ItemSelectPresenter initPresent() {
		return new ItemSelectPresenter(this, this);
	}

	@Override
	protected void initData() {
		// Every query and favourite call reads orgVo.getRefEnt(), so this extra is expected to be
		// present.
		orgVo = (EntOrgVo) getIntent().getSerializableExtra("entVo");
		isAdd = !getIntent().getBooleanExtra("isEdit",false);
		slipType = getIntent().getIntExtra("order_type", 0);
		tvAmtTxt.setVisibility(View.INVISIBLE);
		tvTotalPrice.setVisibility(View.INVISIBLE);
		// 收藏数据初始化
		initFavData();
		initXRefreshView();
		// Refresh clears the active list and restarts its paging at 1; load-more requests the
		// active list's current page counter.
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh() {
				super.onRefresh();
				if(isFav){
					favPage = 1;
					itemList_fav.clear();
					favAdapter.notifyDataSetChanged();
				}else{
					page = 1;
					itemList.clear();
					adapter.notifyDataSetChanged();
				}
				clientForItems();
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				super.onLoadMore(isSilence);
				clientForItems();
			}
		});
		itemList = new ArrayList<>();
		// Fills the cart before initPop builds cartAdapter. refreshCartData only writes the total
		// views, so it can run this early.
		initCache();
		adapter = new ItemSelectAdapter(context, itemList, slipType, new ItemSelectAdapter.CallBack() {
			@Override
			public void addItem(EntItemVo itemVo) {
				addCart(itemVo);
			}

			@Override
			public void addFav(EntItemVo itemVo) {
				isAddFav = true;
				mPresenter.addItemFavorite(LoginManager.getInstance().getDefaultEnterpriseCode(),
						orgVo.getRefEnt(), itemVo.getItemId(), itemVo.getPitemId());
			}
		});
		lv.setAdapter(adapter);

		// Builds lvCart and cartAdapter, which addCart needs. This runs before the first query is
		// sent.
		initPop();
		clientForItems();
	}

	/**
	 * 每次回到页面时重新读取已选套餐信息
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//从套餐页面获取到这个值，然后传递出去
		selectGroup = (List<EntItemSetVo>) getIntent().getSerializableExtra("select");
		// The extra is absent on a plain launch. An empty list keeps addCart's size check working.
		if (selectGroup == null) selectGroup = new ArrayList<>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 100 is the request code used when rb_search opens ItemSearchActivity.
			if (requestCode == 100) {//商品关键字搜索
				search = data.getStringExtra("search");
				itemTypeCode = data.getStringExtra("code");
				// 每次条件查询都要重置页码和集合
				if(isFav){
					favPage = 1;
					itemList_fav.clear();
					favAdapter.notifyDataSetChanged();
				}else{
					page = 1;
					itemList.clear();
					adapter.notifyDataSetChanged();
				}
				clientForItems();
			}
		}
	}

	/**
	 * 初始化收藏夹数据
	 */
	private void initFavData() {
		itemList_fav = new ArrayList<>();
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
				mPresenter.removeItemFavorite(itemVo.getItemId(),
						LoginManager.getInstance().getDefaultEnterpriseCode(), orgVo.getRefEnt());
			}
		});

		rbFav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isFav = !isFav;
				//切换菜单值以及ListView的数据集
				if (isFav) {
					rbFav.setText("全部商品");
					lv.setAdapter(favAdapter);
					// Favourites load only on the first display or after isAddFav was set.
					// Otherwise the earlier results are shown again.
					if (itemList_fav.size() == 0 || isAddFav) {
						//当第一次进入或者新增过收藏后须刷新
						isAddFav = false;
						itemList_fav.clear();
						favAdapter.notifyDataSetChanged();
						favPage = 1;
						clientForItems();
					}
				} else {
					rbFav.setText("收藏夹");
					if (adapter != null) {
						lv.setAdapter(adapter);
					}else{
						// Reached only if the main adapter is missing, in which case the full list
						// is requested again.
						clientForItems();
					}

				}
			}
		});
	}

	/**
	 * 查询商品，包括全局商品、收藏夹商品
	 */
	private void clientForItems() {
		if (isFav) {
			mPresenter.getFavItems(LoginManager.getInstance().getDefaultEnterpriseCode(),
					orgVo.getRefEnt(), search, favPage);
		} else {
			mPresenter.getPros(orgVo.getRefEnt(), page, itemTypeCode, search);
		}
	}
	/**
	 * 初始化缓存数据
	 */
	private void initCache() {
		itemList_cache = (List<EntItemVo>) getIntent().getSerializableExtra("CACHE");//全局缓存数据
		// An absent or empty cache leaves the cart empty and the totals untouched.
		if (itemList_cache != null && itemList_cache.size() > 0) {
			itemList_select.addAll(itemList_cache);
			refreshCartData();
		}
	}

	/** Asks whether to drop the chosen item sets; on 确定 they are cleared and the item is added. */
	private void showTip(final EntItemVo item) {
		showAlertDialog("提示信息", "是否清空已选的套餐商品信息？", "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//清空已选套餐信息
						selectGroup.clear();
						dialog.dismiss();
						addCart(item);
					}
				}, "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}
		);
	}

	// 全局添加之后的回调方法
	private void addCart(EntItemVo selectItem) {
		// While item sets are selected, adding needs confirmation. showTip clears selectGroup and
		// calls addCart again, so the second call passes this check.
		if (selectGroup.size() > 0) {
			showTip(selectItem);
			return;
		}
		// 该单据类型不允许添加同货物的不同商品
		if (slipType == FunctionCode.PURCHASE_Y_BILL && itemList_select.size() > 0) {
			for (EntItemVo item : itemList_select) {
				if (selectItem.getItemId().equals(item.getItemId())) {
					break;
				}
				if (item.getPitemId().equals(selectItem.getPitemId())) {
					ToastUtil.showToast(context, "禁止添加同类商品到单据！");
					return;
				}
			}
		}
		// The entry price is reset to the sale price on each add.
		selectItem.setIoPrice(selectItem.getSalPrice());
		boolean exit = false;
		if (itemList_select.size() > 0) {
			// Every cart entry with the same itemId gets its quantity raised by 1. Adding A twice
			// leaves one entry with quantity 2.
			for (EntItemVo item : itemList_select) {
				if (selectItem.getItemId().equals(item.getItemId())) {
					item.setIoQty(item.getIoQty() + 1);
					exit = true;
				}
			}
		}
		if (!exit) {
			selectItem.setIoQty(1d);
			itemList_select.add(selectItem);
		}
		// 刷新购物车数据
		ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
		cartAdapter.notifyDataSetChanged();
		refreshCartData();
	}

	/**
	 * 清除数量为0的商品并更新合计数量和金额
	 */
	private void refreshCartData() {
		// Zero-quantity entries are removed first, so they are neither counted nor shown.
		clearZeroItem();
		//使用BigDecimal进行精确运算
		ioQTY = BigDecimal.ZERO;
		ioAmt = BigDecimal.ZERO;
		if (itemList_select != null && itemList_select.size() > 0) {
			for (EntItemVo item : itemList_select) {
				// BigDecimal.valueOf(double) takes the double's shortest decimal string. For
				// example, quantities 2 and 1 at price 3.5 give a total quantity of 3.0 and an
				// amount of 7.00 + 3.50 = 10.50.
				ioQTY = ioQTY.add(BigDecimal.valueOf(item.getIoQty()));
				ioAmt = ioAmt.add(BigDecimal.valueOf(item.getIoQty()).multiply(BigDecimal.valueOf(item.getIoPrice())));
			}
			//使用toPlainString去除科学计数法表示
			tvNumber.setText(ioQTY.toPlainString());
			tvTotalPrice.setText(ioAmt.toPlainString());
		} else {
			// An empty cart shows 0 for both quantity and amount.
			tvNumber.setText(0 + "");
			tvTotalPrice.setText(0 + "");
		}
	}

	private void clearZeroItem() {
		if (itemList_select != null && itemList_select.size() > 0) {
			//倒序
			for (int i = itemList_select.size() - 1; i >= 0; i--) {
				if (itemList_select.get(i).getIoQty() == 0) {
					itemList_select.remove(i);
				}
			}
		}

	}

	private void initPop() {
		View contentView = getLayoutInflater().inflate(R.layout.layout_pop_cart, null);
		lvCart = (ListView) contentView.findViewById(R.id.lv_cart);
		cartAdapter = new CartItemsAdapter(this, itemList_select, slipType, new CartItemsAdapter.CallBack() {
			@Override
			public void deleteItem(EntItemVo pos) {
				// Totals are recomputed before the popup list is redrawn. The popup closes once
				// the last entry is deleted.
				itemList_select.remove(pos);
				refreshCartData();
				cartAdapter.notifyDataSetChanged();
				ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
				if (itemList_select.size() == 0)
					pop.dismiss();
			}
		});
		lvCart.setAdapter(cartAdapter);

		pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setFocusable(true);
		// A background drawable together with setOutsideTouchable lets a touch outside the popup
		// close it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		// 点击外部取消显示
		pop.setOutsideTouchable(true);
		pop.setTouchable(true);
		// 设置动画
		pop.setAnimationStyle(R.style.pop_animation);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Totals are recomputed on every close, which also drops entries left at quantity
				// 0.
				refreshCartData();
			}
		});

	}

	@Override
	public void initType(List<ItemType> types) {

	}

	@Override
	public void bindData(List<EntItemVo> its) {
		// Both indicators are stopped because the reply may follow either a refresh or a
		// load-more.
		xRefreshView.stopLoadMore();
		xRefreshView.stopRefresh();
		if (its != null && its.size() > 0) {
			page++;
		}
		// Results are appended, so the list must already have been cleared when a restart from
		// page 1 is intended.
		itemList.addAll(its);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showFavData(List<EntItemVo> favData) {
		xRefreshView.stopLoadMore();
		xRefreshView.stopRefresh();
		if (favData != null && favData.size() > 0) {
			favPage++;
		}
		itemList_fav.addAll(favData);
		favAdapter.notifyDataSetChanged();
	}

	@Override
	public void refreshFavList() {
		favAdapter.notifyDataSetChanged();
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public RxPermissions getRxPermissions() {
		return null;
	}

	@Override
	public void showMessage(String msg) {
		ToastUtil.showToast(context, msg);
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
	public void delFavItemSuccess(String itemId) {
		if (itemList_fav == null || itemList_fav.size() == 0) return;
		//移除集合
		for (EntItemVo item : itemList_fav) {
			if (item.getItemId().equals(itemId)) {
				itemList_fav.remove(item);
				break;
			}
		}
		favAdapter.notifyDataSetChanged();
	}


	@OnClick({R.id.rb_search, R.id.rb_group, R.id.ll_finish, R.id.fl_io_number, R.id.rb_merge, R.id.ll_io_price})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.fl_io_number:
				// Tapping the quantity area toggles the cart popup; an empty cart shows a message
				// instead of opening it.
				if (pop.isShowing()) {
					pop.dismiss();
					break;
				}
				if (itemList_select == null || itemList_select.size() == 0) {
					showMessage("请先选择添加商品！");
					return;
				}

				ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
				cartAdapter.notifyDataSetChanged();
				//计算底部虚拟按键高度
				int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
				// The popup sits above the bottom bar, offset by the bar's height plus the
				// on-screen key height.
				pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight() + vrKeyHeight);
				break;
			case R.id.ll_finish:
				// Fast repeated taps are ignored, so the next screen does not open twice.
				if (DoubleClickUtils.isFastDoubleClick()) return;
				if (itemList_select == null || itemList_select.size() == 0) {
					showMessage("您还未选择商品!");
					return;
				}
				// New documents go on to B_OrderEditActivity with the cart, proType 1 and the
				// supplier. Edits return the cart to the caller as the "spro" result.
				if(isAdd) {//新增模式下跳转到单据编辑页面
					Bundle bundle = new Bundle();
					bundle.putSerializable("spro", (Serializable) itemList_select);
					bundle.putInt("proType", 1);
					bundle.putSerializable("isAdd", true);
					bundle.putSerializable("entVo", orgVo);
					skipActivity(context, B_OrderEditActivity.class, bundle);
				}else{//编辑模式下直接返回给前页面
					Intent intent = new Intent();
					intent.putExtra("spro", (Serializable) itemList_select);
					setResult(RESULT_OK, intent);
				}
				// 选择商品完成
				killMyself();
				break;
			case R.id.ll_io_price:
				// The amount area behaves the same as the quantity area.
				if (pop.isShowing()) {
					pop.dismiss();
					break;
				}
				if (itemList_select == null || itemList_select.size() == 0) {
					showMessage("请先选择添加商品！");
					return;
				}

				ListViewUtils.setListViewMaxHeight(lvCart, context, 6);
				cartAdapter.notifyDataSetChanged();
				//计算底部虚拟按键高度
				vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
				pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight() + vrKeyHeight);
				break;
			case R.id.rb_search://商品搜索
				Intent in = new Intent();
				in.setClass(this, ItemSearchActivity.class);
				in.putExtra("entVo", orgVo);
				// The result arrives in onActivityResult with request code 100.
				startActivityForResult(in, 100);
				break;
			case R.id.rb_group:
				Bundle b = new Bundle();
				b.putSerializable("ent", orgVo);
				// The cart and selected sets go to the set-selection screen as extras, and this
				// screen then finishes, so its state survives only in those extras.
				b.putSerializable("select", (Serializable) itemList_select);
				b.putSerializable("group",(Serializable) selectGroup);
				skipActivity(context, B_GroupSelectActivity.class, b);
				killMyself();
				break;
			case R.id.rb_merge:
				//跳转到合并订单页面
				Intent i = new Intent();
				i.setClass(this,MergeOrderActivity.class);
				i.putExtra("entVo",orgVo);
				// Opens the merge-order screen for the same supplier without closing this one.
				launchActivity(i);
				break;
		}
	}
}
