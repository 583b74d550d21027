/*
 * Shows one purchase order: the order arrives in the intent, the presenter is asked for its
 * details, and bindData fills the screen with the result. The invSaleVo field is shared state. It
 * starts as the intent's copy, is replaced in bindData, and every handler reads whichever copy is
 * current. The back button opens O_OrderEditActivity in back mode. The ok button opens a payment
 * slip for the unpaid balance. The menu either prints over Bluetooth or copies the order into
 * I_OrderEditActivity, and each exit to another screen also closes this one.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;
import com.ixdera.xzj.mvp.adapter.OrderDetailItemAdapter2;
import com.ixdera.xzj.mvp.contract.order.purchase.I_OrderDetailContract;
import com.ixdera.xzj.mvp.presenter.order.purchase.I_OrderDetailPresenter;
import com.ixdera.xzj.print.BluetoothUtil;
import com.ixdera.xzj.print.SaleSlipPrint;
import com.ixdera.xzj.ui.MyListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

//采购订单详情
public class I_OrderDetailActivity extends BaseActivity<I_OrderDetailPresenter> implements I_OrderDetailContract.View {


    /**
     * These views are bound by I_OrderDetailActivity_ViewBinding once the layout from initView is
     * set; tvBack and tvOk also send their clicks to onClick.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.tv_suppler)
    TextView tvSuppler;
    @BindView(R.id.lv_items)
    MyListView lvItems;
    @BindView(R.id.tv_order_money)
    FormatTextView tvPrice;
    @BindView(R.id.tv_item_size)
    FormatTextView tvNumber;
    @BindView(R.id.tv_send_type)
    TextView tvSend;
    @BindView(R.id.tv_text1)
    TextView tvBillNo;
    @BindView(R.id.tv_text2)
    TextView tvRefNo;
    @BindView(R.id.tv_text3)
    TextView tvDate;
    @BindView(R.id.tv_text4)
    TextView tvRemark;
    @BindView(R.id.tv_order_back)
    TextView tvBack;
    @BindView(R.id.tv_order_ok)
    TextView tvOk;
    @BindView(R.id.ftv_item_num_foot)
    FormatTextView tvNum;
    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView tvAmt;

    /**
     * The order's detail lines, taken from invSaleVo in bindData and handed to the list adapter.
     */
    private List<EntItemVo> entItemVo;
    private OrderDetailItemAdapter2 adapter;
    /**
     * First the copy read from the intent in initData, then the order passed to bindData; clicks,
     * printing and reorder all use whichever is current.
     */
    private InvSaleVo invSaleVo;

    @Override
    protected int initView() {
        return R.layout.activity_i_order_detail;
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
        // The caller must put a Bundle under "arguments" with the order under "saleVo"; if the
        // bundle is missing this line throws before anything loads.
        invSaleVo = (InvSaleVo) getIntent().getBundleExtra("arguments").get("saleVo");
        // The request is sent before the status checks below, so those checks still see the
        // intent's copy, not the fetched one.
        mPresenter.getPurchaseDetail(invSaleVo);
        // Only status "O" leaves back enabled; "R" and "E" disable both buttons and grey out back,
        // and any other status changes nothing here. A null status throws on equals.
        if (invSaleVo.getStatus().equals("O")) {
            tvBack.setEnabled(true);
            // When the actual amount equals the io amount, ok is only recoloured here, because
            // bindData later decides whether ok is enabled.
            if (invSaleVo.getActualAmt().equals(invSaleVo.getIoAmt())) {
                tvOk.setBackgroundColor(getResources().getColor(R.color.colorButtonDarkUnusable));
            }
        } else if (invSaleVo.getStatus().equals("R")) {
            tvBack.setEnabled(false);
            tvOk.setEnabled(false);
            tvBack.setBackgroundColor(getResources().getColor(R.color.colorButtonUnusable));
        } else if (invSaleVo.getStatus().equals("E")) {
            tvBack.setEnabled(false);
            tvOk.setEnabled(false);
            tvBack.setBackgroundColor(getResources().getColor(R.color.colorButtonUnusable));
        }
    }

    @OnClick({R.id.tv_order_back, R.id.tv_order_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_back:
                // Opens the editor in add-and-back mode with the order, its detail lines and the
                // organisation SlipUtil derives from the order, then closes this screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isBack", true);
                bundle.putSerializable("vo", invSaleVo);
                bundle.putSerializable("spro", (Serializable) invSaleVo.getInvTransDetails());
                bundle.putSerializable("entVo", SlipUtil.getOrgVoFromSlip(invSaleVo));
                skipActivity(this, O_OrderEditActivity.class, bundle);
                killMyself();
                break;
            case R.id.tv_order_ok:
                //跳付款单
                BillsDetail bd = new BillsDetail();
                bd.setRefBillNo(invSaleVo.getBillNo());
                // The slip is prefilled with what is still unpaid: a totalAmt of 500 minus an
                // actualAmt of 200 gives 300.
                bd.setBalanceAmt(invSaleVo.getTotalAmt().subtract(invSaleVo.getActualAmt()));
                bd.setNodeOrgCode(invSaleVo.getNodeOrgCode());
                bd.setNodeOrgDesc(invSaleVo.getNodeOrgDesc());
                bd.setNodeOrgId(invSaleVo.getNodeOrgId());
                // The category "CG" and the direction "D" are fixed for every order.
                bd.setRdsTypeId("CG");
                bd.setRdsTypeDesc("采购支出");
                bd.setRdType("D");

                Intent intent = new Intent(this, NewPayAndRecSlipActivity.class);
                intent.putExtra("bean", bd);
                intent.putExtra("type", 300002);
                // The slip is started through AppManager, and killMyself then removes this screen,
                // so going back from the slip does not return here.
                launchActivity(intent);
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        if (item.getItemId() == R.id.btn_print) {

            // Builds a SaleSlipPrint for the current order with the fixed code 1003 and gives it
            // to the Bluetooth helper's initAdapter.
            BluetoothUtil util = new BluetoothUtil(this);
            util.initAdapter(new SaleSlipPrint(invSaleVo, 1003));

        } else if (item.getItemId() == R.id.btn_reOrder) {
            // Reorder is allowed only when the order has no reference bill number; the detail
            // lines and organisation are copied into a new order and this screen closes. Otherwise
            // a toast refuses.
            if (StringUtils.isEmpty(invSaleVo.getRefBillNo())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                bundle.putSerializable("entVo", SlipUtil.getOrgVoFromSlip(invSaleVo));
                bundle.putSerializable("spro", (Serializable) invSaleVo.getInvTransDetails());
                skipActivity(this, I_OrderEditActivity.class, bundle);
                killMyself();
            } else {
                showMessage("当前单据无法再次下单");
            }
        }

        // Returns true for every item, handled or not, so no selection falls through to default
        // handling.
        return true;
    }

    @Override
    protected I_OrderDetailPresenter initPresent() {
        return new I_OrderDetailPresenter(this, this);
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
        // Both starting and finishing screens go through AppManager rather than the activity's own
        // methods.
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
    public void bindData(InvSaleVo vo) {
        // From here on, clicks, printing and reorder use this order instead of the intent's copy.
        invSaleVo = vo;

        tvSuppler.setText(invSaleVo.getNodeOrgDesc());
        tvWare.setText(invSaleVo.getWareDesc());
        tvBillNo.setText("单据编号：" + invSaleVo.getBillNo());
        // A reference bill number disables and greys back, even when initData enabled it for
        // status "O".
        if (StringUtils.isNotEmpty(invSaleVo.getRefBillNo())) {
            tvRefNo.setVisibility(View.VISIBLE);
            tvRefNo.setText("关联单据：" + invSaleVo.getRefBillNo());
            tvBack.setEnabled(false);
            tvBack.setBackgroundColor(getResources().getColor(R.color.colorButtonDarkUnusable));
        }
        tvDate.setText("单据日期：" + invSaleVo.getBillDate());
        // Counts the detail lines; tvNum below shows the io quantity instead.
        tvNumber.setText(invSaleVo.getInvTransDetails().size() + "");
        tvPrice.setText(invSaleVo.getTotalAmt().toPlainString());
        if (!StringUtils.isEmpty(invSaleVo.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + invSaleVo.getRemark());
        }

        entItemVo = invSaleVo.getInvTransDetails();
        adapter = new OrderDetailItemAdapter2(I_OrderDetailActivity.this, entItemVo);
        lvItems.setAdapter(adapter);
        if (StringUtils.isNotEmpty(invSaleVo.getDeliveryMode())) {
            tvSend.setText(invSaleVo.getDeliveryMode());
        }

        tvNum.setText(invSaleVo.getIoQty().toPlainString());
        tvAmt.setText(invSaleVo.getActualAmt().toPlainString());

        // ok is disabled for status "R" or when nothing is left to pay, e.g. 100.00 minus 100.00
        // is 0. Otherwise it is enabled, which overrides whatever initData set.
        if (invSaleVo.getStatus().equals("R") || invSaleVo.getTotalAmt().subtract(invSaleVo.getActualAmt()).doubleValue() == 0) {
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
        }
    }

}
