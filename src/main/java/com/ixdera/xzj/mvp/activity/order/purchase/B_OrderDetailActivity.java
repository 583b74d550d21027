/*
 * Shows one purchase order's details and offers the action its status allows: confirming receipt
 * or ordering the same goods again. initData reads the order from the intent's "arguments" bundle,
 * decides online versus offline from the customer type, sets up the action button and asks the
 * presenter for the full order, which comes back in bindData. Reordering first asks the presenter
 * for the latest item data. The callbacks compareItems and canReOrder carry the check forward, and
 * reOrder then opens the edit screen that matches the customer type and closes this one.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderDetailVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.OrderDetailItemAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.B_OrderDetailContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.purchase.B_OrderDetailPresenter;
import com.ixdera.xzj.ui.MyListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class B_OrderDetailActivity extends BaseActivity<B_OrderDetailPresenter> implements B_OrderDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_items)
    MyListView lvItems;
    @BindView(R.id.tv_text1)
    TextView tvBillNo;
    @BindView(R.id.tv_text2)
    TextView tvDate;
    @BindView(R.id.tv_text3)
    TextView tvArrivalDate;
    @BindView(R.id.tv_text4)
    TextView tvRemark;
    @BindView(R.id.tv_suppler)
    TextView tvProvider;
    @BindView(R.id.tv_receiver)
    TextView tvAdsName;
    @BindView(R.id.tv_receiver_tel)
    TextView tvAdsTel;
    @BindView(R.id.tv_receiver_address)
    TextView tvAdsDt;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.rl_distributor)
    RelativeLayout llDistributor;
    @BindView(R.id.tv_distributor)
    TextView tvDistributor;
    @BindView(R.id.tv_item_size)
    TextView tvOrderNumb;
    @BindView(R.id.tv_order_money)
    FormatTextView tvOrderAmt;
    @BindView(R.id.tv_order_ok)
    TextView tvReOrder;
    @BindView(R.id.ftv_item_num_foot)
    FormatTextView tvNum;
    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView tvAmt;
    @BindView(R.id.layout_view1)
    LinearLayout llView1;
    @BindView(R.id.layout_view2)
    LinearLayout llView2;
    @BindView(R.id.tv_view)
    TextView tvView;

    /**
     * Detail lines of the order last received in bindData.
     */
    private List<PurOrderDetailVo> lists;
    private OrderDetailItemAdapter adapter;
    /**
     * Starts as the order from the intent and is replaced by the presenter's copy in bindData.
     * reOrder and the button handlers read whichever copy is current.
     */
    private PurOrderVo purOrderVo;
    /**
     * Status that decides the action button. initBtn sets it once from the intent's order, and
     * bindData does not update it.
     */
    private String slip_status="";
    /**
     * True for every customer type except "Z", including a null or empty one. It chooses the
     * offline edit screen and keeps the amount views visible in status M.
     */
    private boolean isOffLine=false;
    
    @Override
    protected int initView() {
        return R.layout.activity_b_order_detial;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getBundleExtra("arguments");
        purOrderVo=(PurOrderVo) bundle.getSerializable("purOrder");
        String cusType=purOrderVo.getCusType();
        // The order counts as online only when the customer type is exactly "Z".
        if(StringUtils.isNotEmpty(purOrderVo.getCusType()) && purOrderVo.getCusType().equals("Z")){
            isOffLine=false;
        }else{
            isOffLine=true;
        }
        // initBtn must run after isOffLine is set, because its status M branch reads that flag.
        initBtn();
        // Loads the full order by bill number. The result arrives through bindData.
        mPresenter.queryOrderDetail(purOrderVo.getBillNo());

        tvReOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(slip_status.equals("P") || slip_status.equals("I")){
                    /**
                     * 下单，获取最新的信息
                     */
                    mPresenter.exchangeOrderVo2(purOrderVo);
                    // Requests the current data for the items stored in the order, so they can be
                    // compared before reordering.
                    mPresenter.getLatestItems(purOrderVo.getItemList());
                }else if(slip_status.equals("D")){
                    /**
                     * 确认收货
                     */
                    mPresenter.confirmReceipt(LoginManager.getInstance().getDefaultEnterpriseCode(), purOrderVo.getBillNo());
                }
            }
        });
    }

    /**
     * 根据订单状态初始化按钮
     */
    private void initBtn() {
        slip_status = purOrderVo.getStatus();
        if(slip_status.equals("M")) {
            tvReOrder.setText("确认收货");
            tvReOrder.setEnabled(false);
            tvReOrder.setBackgroundColor(getResources().getColor(R.color.colorButtonUnusable));
            if(!isOffLine) {
                tvView.setVisibility(View.GONE);
                llView1.setVisibility(View.GONE);
                llView2.setVisibility(View.GONE);
                tvOrderAmt.setVisibility(View.GONE);
            }
        }else if(slip_status.equals("D")){
            tvReOrder.setText("确认收货");
            tvReOrder.setEnabled(true);
        }else if(slip_status.equals("P") || slip_status.equals("I")){
            tvReOrder.setText("再次要货");
            tvReOrder.setEnabled(true);
        }
    }

    @Override
    protected B_OrderDetailPresenter initPresent() {
        return new B_OrderDetailPresenter(this,this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Print only shows a notice. The reorder menu item requests item data without the
        // exchangeOrderVo2 step the button uses. Returning true marks every item as handled,
        // including ones not matched here.
        if(item.getItemId()==R.id.btn_print){
            showMessage("暂未开通打印功能");
        }else if(item.getItemId()==R.id.btn_reOrder){
            /**
             * 下单，获取最新的信息
             */
            mPresenter.getLatestItems(purOrderVo.getItemList());
        }
        return true;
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
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(PurOrderVo vo) {
        // Replaces the intent's order, so a later reorder uses this copy and its item list.
        purOrderVo = vo;
        lists = purOrderVo.getDetailList();
        adapter = new OrderDetailItemAdapter(this,lists, purOrderVo.getStatus(),isOffLine);
        lvItems.setAdapter(adapter);

        tvBillNo.setText("订单编号："+purOrderVo.getBillNo());
        tvDate.setText("订单日期："+purOrderVo.getBillDate());
        // The arrival date, remark and distributor rows are made visible only when their value is
        // present. Otherwise this code leaves their visibility as it was.
        if(StringUtils.isNotEmpty(purOrderVo.getArrivalDate())) {
            tvArrivalDate.setVisibility(View.VISIBLE);
            tvArrivalDate.setText("到货日期：" + purOrderVo.getArrivalDate());
        }
        tvProvider.setText(purOrderVo.getNodeOrgDesc());
        if(!StringUtils.isEmpty(purOrderVo.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注信息：" + purOrderVo.getRemark());
        }

        if(StringUtils.isNotEmpty(purOrderVo.getDeliveryAddress())) {
            // The address is split on commas into name, phone and address. For "Ann,555,North Rd"
            // the three views get "Ann", "555" and "North Rd". For "Ann" alone the phone and
            // address are blank, and text after a third comma is not shown.
            String[] sts = purOrderVo.getDeliveryAddress().split(",");
            tvAdsName.setText(sts[0]);
            tvAdsTel.setText(sts.length > 1 ? sts[1] : "");
            tvAdsDt.setText(sts.length > 2 ? sts[2] : "");
        }

        tvSendType.setText(purOrderVo.getDeliveryMode());
        // Visibility depends on the distributor field, but the row shows the distributor
        // description.
        if(!StringUtils.isEmpty(purOrderVo.getDistributor())) {
            llDistributor.setVisibility(View.VISIBLE);
            tvDistributor.setText(purOrderVo.getDistributorDesc());
        }

        // Shows the number of detail lines, not a quantity total.
        tvOrderNumb.setText(purOrderVo.getDetailList().size()+"");
        tvOrderAmt.setText(purOrderVo.getTotalAmt()+"");
        // Status M shows billQty and other statuses show conQty. A null or empty status takes the
        // conQty branch.
        if(StringUtils.isNotEmpty(purOrderVo.getStatus()) && purOrderVo.getStatus().equals("M"))
            tvNum.setText(purOrderVo.getBillQty().toPlainString());
        else
            tvNum.setText(purOrderVo.getConQty().toPlainString());
        tvAmt.setText(purOrderVo.getTotalAmt().toPlainString());
    }

    @Override
    public void compareItems(List<EntItemVo> newItems) {
        //对比新的数据，提示用户如果有变化
        mPresenter.compareItems(purOrderVo.getItemList(),newItems);
    }

    @Override
    public void canReOrder(Boolean isChanged) {
        // When the items changed, a dialog asks before going on: continue dismisses it and runs
        // reOrder, cancel only dismisses it. When nothing changed, reOrder runs straight away.
        if(isChanged) {
            this.showAlertDialog("提示信息", "商品价格信息已更新，是否继续下单？", "继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    reOrder();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }else
            reOrder();
    }
    private void reOrder(){
        /**
         * 下单
         */
        EntOrgVo entOrgVo = new EntOrgVo();
        // The node org is rebuilt from the order's fields so the edit screen opens for the same
        // org, with the order's items.
        entOrgVo.setOrgCode(purOrderVo.getNodeOrgCode());
        entOrgVo.setOrgDesc(purOrderVo.getNodeOrgDesc());
        entOrgVo.setOrgId(purOrderVo.getNodeOrgId());
        entOrgVo.setRefEnt(purOrderVo.getRefEnt());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", true);
        bundle.putSerializable("entVo", entOrgVo);
        // The item list is cast to Serializable, so a list type that is not Serializable fails
        // here with a cast error.
        bundle.putSerializable("spro", (Serializable) purOrderVo.getItemList());
        bundle.putInt("proType", 1);
        // Offline customers go to NOrderEditActivity and online customers to B_OrderEditActivity.
        // finish then closes this detail screen.
        if(isOffLine)
            skipActivity(this,NOrderEditActivity.class,bundle);
        else
            skipActivity(this,B_OrderEditActivity.class,bundle);
        finish();
    }
}
