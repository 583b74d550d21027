/*
 * Screen for picking combination sets (套餐) for a purchase order. Pages of sets are requested from
 * the presenter for the org's getRefEnt() and the current keyword, and bindData appends them to
 * datas. The adapter's addItem callback puts sets into selectDatas, which is the cart: a repeat
 * pick raises a set's size, a conflicting set is refused, and already chosen single items
 * (selectItems) must first be cleared through a dialog. A popup lists the same selectDatas list,
 * and refreshCartData drops zero-size entries and sums the sizes into the badge. Finishing either
 * opens the order edit screen (new order) or returns the sets as the result (edit mode).
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.ScreenUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.CartItemsAdapter2;
import com.ixdera.xzj.mvp.adapter.G_ItemSelectAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.B_GroupSelectContract;
import com.ixdera.xzj.mvp.presenter.order.purchase.B_GroupSelectPresenter;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 描述:选择组合商品
 */
public class B_GroupSelectActivity extends BaseActivity<B_GroupSelectPresenter> implements B_GroupSelectContract.View, G_ItemSelectAdapter.CallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_search)
    ImageView imgSearch;
    @BindView(R.id.tv_number)
    FormatTextView tvNumber;
    @BindView(R.id.fl_io_number)
    FrameLayout flIoNumber;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * True unless the intent's "isEdit" extra is true. At finish it decides between opening
     * B_OrderEditActivity and returning a result.
     */
    private boolean isAdd=true;
    /**
     * Backs the list adapter. bindData appends to it, and refresh and search empty it first.
     */
    private  List<EntItemSetVo> datas = new ArrayList<>();
    G_ItemSelectAdapter adapter;
    private ListView lvCart;
    private PopupWindow pop;

    CartItemsAdapter2 cartAdapter;
    private EntOrgVo orgVo;
    /**
     * Updated on every text change, so refresh and load more use whatever is typed even if the
     * search button was not pressed.
     */
    private String search="";
    /**
     * Cleared in place by showTip, and handed back to B_ItemSelectActivity as "CACHE".
     */
    private List<EntItemVo>  selectItems;//原单选界面选择的商品数据
    private List<EntItemSetVo>  selectDatas=new ArrayList<>();//当前组合商品的选择数据
    /**
     * Storing the new intent makes any later getIntent() call return its extras instead of the
     * launching intent's.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected int initView() {
        return R.layout.activity_b_group_select;
    }

    @Override
    protected void initData() {
        // Precondition: the "arguments" bundle must hold "ent", "select" and "group", and "group"
        // must be a non-null list for addAll.
        orgVo = (EntOrgVo) getIntent().getBundleExtra("arguments").get("ent");
        isAdd=!getIntent().getBooleanExtra("isEdit",false);
        selectItems= (List<EntItemVo>) getIntent().getBundleExtra("arguments").getSerializable("select");
        // Refills the existing list object rather than replacing it, because the cart adapter
        // created in initPop holds this same reference.
        selectDatas.clear();
        selectDatas.addAll(((List<EntItemSetVo>) getIntent().getBundleExtra("arguments").getSerializable("group")));
        //初始化toolbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        // The same getItems call serves the first load, refresh and load more; no page argument is
        // passed from this class.
        mPresenter.getItems(orgVo.getRefEnt(),search);
        //显示列表设置
        adapter = new G_ItemSelectAdapter(this, datas,this);
        lv.setAdapter(adapter);
        // A tap opens GroupDetailActivity for that row's set, passing its setId under "id".
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datas.get(position).getSetId());
                skipActivity(B_GroupSelectActivity.this, GroupDetailActivity.class, bundle);
            }
        });
        initPop();
        initXRefreshView();
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mPresenter.getItems(orgVo.getRefEnt(),search);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // The list is emptied and redrawn before reloading, so the appending in bindData
                // starts from nothing.
                datas.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getItems(orgVo.getRefEnt(),search);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search = s.toString().trim();
            }
        });
    }
    /**
     * Recounts the badge each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新购物车角标
        refreshCartData();
    }
    @Override
    protected B_GroupSelectPresenter initPresent() {
        return new B_GroupSelectPresenter(this, this);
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

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(List<EntItemSetVo> lists) {
        // Both spinners are stopped because bindData answers a refresh and a load more alike.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        xRefreshView.setLoadComplete(true);
        // Results are appended, never replaced.
        datas.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    /** Asks whether to drop the chosen single items; on 确定 they are cleared and the set is added. */
    private void showTip(final EntItemSetVo itemVo){
        // After 确定 clears selectItems, addItem runs again, now passes the single-item check and
        // goes on to the conflict check.
        showAlertDialog("提示信息", "是否清空已选的单个商品信息？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectItems.clear();
                dialog.dismiss();
                addItem(itemVo);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Returns true when a chosen set with a different setId has a detail item with the same
     * getPitemId() as one of the new set's items but a different getItemId(). Example: chosen set
     * A holds (P1, I1) and the new set B holds (P1, I2), so B is refused; if B held (P1, I1) there
     * would be no conflict. Reaching a chosen set with the same setId ends the scan of selectDatas
     * there.
     */
    private Boolean checkItem(EntItemSetVo itemVo) {
        boolean tag=false;//是否和以存在的商品有冲突
        if(selectDatas!=null&&selectDatas.size()>0){
            for(EntItemSetVo vo:selectDatas){
                if(itemVo.getSetId().equals(vo.getSetId())){
                    break;//是同一组合商品
                }else{
                    for(EntItemVo item:vo.getDetailList()){
                        for(EntItemVo item1:itemVo.getDetailList()){
                            if(item.getPitemId().equals(item1.getPitemId())&&!item.getItemId().equals(item1.getItemId())){//同一组物料不同商品
                                tag=true;
                                // This break only leaves the innermost loop; the scan goes on, but
                                // tag stays true.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return tag;
    }
    @Override
    public void addItem(EntItemSetVo itemVo) {
        if(selectItems.size()>0){//选择了单个商品
            showTip(itemVo);//清空商品提示
            return;
        }
        //如果已选商品中套餐数据有冲突,则不能添加
        if(checkItem(itemVo)){
            showMessage("选择的商品套餐的商品信息有冲突，请分开下单！");
            return;
        }
        // The loop does not break, so every entry with a matching setId is incremented. Normally
        // there is at most one, because a set is only added when no entry matches. Example: size 2
        // becomes 3.
        boolean flag=false;
        //同一套餐已选择时数量加一,否则新增
        for(EntItemSetVo item:selectDatas){
            if(itemVo.getSetId().equals(item.getSetId())){
                item.setSize(item.getSize()+1);
                flag=true;
            }
        }
        if(!flag){
            // The passed object itself is stored in the cart with size 1, and later increments
            // change that same object.
            itemVo.setSize(1);
            selectDatas.add(itemVo);
        }
        // The cart list is resized, with 6 as the limit argument, because its item count may have
        // changed.
        ListViewUtils.setListViewMaxHeight(lvCart, context,6);
        cartAdapter.notifyDataSetChanged();
        refreshCartData();
    }
    /**
     * Builds the cart popup once. Its adapter shares selectDatas, so every change made here shows
     * up after notifyDataSetChanged.
     */
    private void initPop() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_cart, null);
        lvCart = (ListView) contentView.findViewById(R.id.lv_cart);
        cartAdapter = new CartItemsAdapter2(this, selectDatas,new CartItemsAdapter2.CallBack(){
            @Override
            public void deleteItem(EntItemSetVo pos) {
                // remove(Object) drops the first entry equal to the one passed. The popup closes
                // once the cart is empty.
                selectDatas.remove(pos);
                cartAdapter.notifyDataSetChanged();
                ListViewUtils.setListViewMaxHeight(lvCart, context,6);
                refreshCartData();
                if(selectDatas.size()==0){
                    pop.dismiss();
                }
            }
        });
        lvCart.setAdapter(cartAdapter);
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.pop_animation);
        // On every dismiss the badge is recounted, which also removes zero-size entries.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refreshCartData();
            }
        });
    }
    /**
     * clearZeroItem runs first so zero-size entries neither count nor stay in the cart. Example:
     * sizes 2 and 3 show "5"; an empty cart shows "0".
     */
    private void refreshCartData() {
        clearZeroItem();
        int size = 0;
        if (selectDatas.size() > 0) {
            for (EntItemSetVo vo : selectDatas) {
                size += vo.getSize();
            }
            tvNumber.setText(size + "");
        } else
            tvNumber.setText("0");
    }
    /**
     * The loop walks backwards so each removal only shifts indexes already checked. Example: with
     * sizes [0, 2, 0], index 2 and then index 0 are removed, leaving [2].
     */
    private void clearZeroItem() {
        if (selectDatas != null && selectDatas.size() > 0) {
            for (int i = selectDatas.size() - 1; i >= 0; i--) {
                if (selectDatas.get(i).getSize() == 0)
                    selectDatas.remove(i);
            }
        }
    }
    @OnClick({R.id.tv_item, R.id.fl_io_number, R.id.ll_finish,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches to the single-item screen, passing both selections through the intent, and
            // closes this screen, so the selections move along with the intent.
            case R.id.tv_item:
                Intent intent = new Intent();
                intent.setClass(this, B_ItemSelectActivity.class);
                intent.putExtra("order_type", FunctionCode.PURCHASE_Y_BILL);
                intent.putExtra("entVo", orgVo);
                intent.putExtra("CACHE", (Serializable) selectItems);
                intent.putExtra("select", (Serializable)selectDatas);
                launchActivity(intent);
                killMyself();
                break;
            case R.id.iv_search://搜索按钮
                // A fast second tap is ignored so the search is not sent twice.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    break;
                }
                search = etSearch.getText().toString().trim();
                // A new search replaces the list: it is emptied before the request.
                datas.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getItems(orgVo.getRefEnt(),search);
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.fl_io_number:  //弹出购物车
                // A tap while the popup is open closes it, so the same control toggles the cart.
                if (pop.isShowing()) {
                    pop.dismiss();
                    return;
                }
                if (selectDatas.size() == 0) {
                    showMessage("请先选择添加商品！");
                    return;
                }
                ListViewUtils.setListViewMaxHeight(lvCart, context,6);
                cartAdapter.notifyDataSetChanged();
                // The popup sits at the bottom with a y offset of the bottom bar's height plus the
                // value from ScreenUtils.getBottomStatusHeight.
                int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
                pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, llBottom.getHeight() + vrKeyHeight);
                break;
            case R.id.ll_finish://完成选择按钮
                if (DoubleClickUtils.isFastDoubleClick()) {
                    break;
                }
                if (selectDatas.size() == 0) {
                    showMessage("您还未选择商品!");
                    return;
                }
                // In new-order mode the sets go to B_OrderEditActivity with proType 2. In edit
                // mode they are returned under "spro_g" with RESULT_OK, and this screen closes.
                if(isAdd){
                    Bundle bundle=new Bundle();
                    bundle.putInt("proType", 2);//套餐
                    bundle.putSerializable("spro_g",(Serializable)selectDatas);
                    bundle.putSerializable("isAdd",true);
                    bundle.putSerializable("entVo",orgVo);
                    skipActivity(context,B_OrderEditActivity.class,bundle);
                }else{
                    Intent intent2 = new Intent();
                    intent2.putExtra("spro_g", (Serializable) selectDatas);
                    setResult(Activity.RESULT_OK, intent2);
                    killMyself();
                }
                break;
        }
    }
}
