/*
 * Shows one sale slip and lets the user act on it. The slip arrives in the intent under
 * "invSaleVoBean", and initData hands it to the presenter. bindData receives a slip from the
 * presenter, fills the screen from it and replaces inv_Vo with it, so retry, return, receive
 * money, reorder and print all use the latest copy. Whether the return and receive-money buttons
 * are enabled depends on the slip's status, its unpaid balance and its reference bill number. The
 * reorder menu item depends on the reference bill number too. Every action that opens another
 * screen also finishes this one through AppManager.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;
import com.ixdera.xzj.mvp.adapter.SlipSelectItemAdapter;
import com.ixdera.xzj.mvp.contract.order.sale.SaleSlipDetailContract;
import com.ixdera.xzj.mvp.presenter.order.sale.SaleSlipDetailPresenter;
import com.ixdera.xzj.print.BluetoothUtil;
import com.ixdera.xzj.print.SaleSlipPrint;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

public class SaleSlipDetailActivity extends BaseActivity<SaleSlipDetailPresenter> implements
        SaleSlipDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.tv_bill_no)
    TextView tvBillNo;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_distributor)
    TextView tvDistributor;
    @BindView(R.id.tv_bill_mark)
    TextView tvBillMark;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualFoot;
    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    @BindView(R.id.tv_send_back)
    TextView tvSendBack;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_bill_arrival_date)
    TextView tvBillArrivalDate;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.tv_ref_bill_no)
    TextView tvRefBillNo;


    /**
     * The slip being shown: first the intent copy, then whatever bindData receives; every click
     * and menu handler reads it.
     */
    private InvSaleVo inv_Vo;
    private String status = "";
    private List<EntItemVo> entItemVo;
    private SlipSelectItemAdapter adapter;
    private boolean isFirst = true;
    private Menu menu;

    @Override
    protected int initView() {
        return R.layout.activity_sale_slip_detail;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        // The extra must be present, because the next line calls getStatus on it without a null
        // check.
        inv_Vo = (InvSaleVo) getIntent().getSerializableExtra("invSaleVoBean");
        // A slip with status "R" can't be returned; bindData blocks receiving money on the same
        // status.
        if (inv_Vo.getStatus().equals("R")) {
            tvSendBack.setEnabled(false);
        }
        // Only the bill number is set here; every other field waits for bindData.
        mPresenter.getBillItems(inv_Vo);
        tvBillNo.setText("单据编号：" + inv_Vo.getBillNo());
    }

    @Override
    protected SaleSlipDetailPresenter initPresent() {
        return new SaleSlipDetailPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Optional rows (arrival date, remark, address) are shown only when they have a value;
     * otherwise they keep their layout visibility.
     */
    @Override
    public void bindData(InvSaleVo vo) {
        inv_Vo = vo;
        tvCus.setText(vo.getNodeOrgDesc());
        tvWare.setText(vo.getWareDesc());
        tvBillDate.setText("订单日期：" + vo.getBillDate());
        if (StringUtils.isNotEmpty(vo.getArrivalDate())) {
            tvBillArrivalDate.setVisibility(View.VISIBLE);
            tvBillArrivalDate.setText("到货日期：" + vo.getArrivalDate());
        }
        if (!StringUtils.isEmpty(vo.getRemark())) {
            tvBillMark.setVisibility(View.VISIBLE);
            tvBillMark.setText("备注信息：" + vo.getRemark());
        }
        // The total goes through doubleValue, while the footers use toPlainString so a BigDecimal
        // such as 1E+2 prints as 100 rather than in exponent form.
        ftvItemsAmt.setText(vo.getTotalAmt().doubleValue() + "");
        // This counts detail lines, not units; the unit total is the getIoQty footer.
        tvQty.setText(vo.getDetailList().size() + "");
        ftvItemQtyFoot.setText(vo.getIoQty().toPlainString() + "");
        ftvItemActualFoot.setText(vo.getActualAmt().toPlainString() + "");
        // Money can be received only when the status isn't "R" and total minus actual is non-zero:
        // total 100 with actual 100 gives 0 and disables it, while total 100 with actual 60 gives
        // 40 and enables it.
        if (vo.getStatus().equals("R") || vo.getTotalAmt().subtract(vo.getActualAmt()).doubleValue() == 0) {
            tvReceiveMoney.setEnabled(false);
        }else{
            tvReceiveMoney.setEnabled(true);
        }

        entItemVo = vo.getDetailList();

        // A new adapter is built on every bind, so a retry shows the reloaded lines.
        adapter = new SlipSelectItemAdapter(this, entItemVo, null);
        lvItems.setAdapter(adapter);
        // The list height is recomputed after the adapter is set, so the visible height matches
        // the new row count.
        ListViewUtils.setListViewHeight(lvItems, context);

        if (StringUtils.isNotEmpty(inv_Vo.getDeliveryAddress())) {
            llAddress.setVisibility(View.VISIBLE);
            // The address is read as receiver, phone and address separated by commas, and limit -1
            // keeps empty fields: "Li,,Road 1" leaves the phone blank, "Li" leaves both blank, and
            // in "a,b,c,d" only "c" is shown.
            String[] sts = inv_Vo.getDeliveryAddress().split(",", -1);
            tvReceiver.setText(sts[0]);
            tvReceiverTel.setText(sts.length > 1 ? sts[1] : "");
            tvReceiverAddress.setText(sts.length > 2 ? sts[2] : "");
        } else {
            llAddress.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(inv_Vo.getDeliveryMode())) {
            tvSendType.setText(inv_Vo.getDeliveryMode());
        }
        // A slip that references another bill can be neither reordered (onPrepareOptionsMenu)
        // nor returned from here.
        if (StringUtils.isNotEmpty(inv_Vo.getRefBillNo())) {
            tvRefBillNo.setVisibility(View.VISIBLE);
            tvRefBillNo.setText("关联单据编号：" + inv_Vo.getRefBillNo());
            // This makes onPrepareOptionsMenu run again so it can re-read getRefBillNo.
            invalidateOptionsMenu();
            tvSendBack.setEnabled(false);
        }
    }



    /**
     * Both buttons open the next screen with data from inv_Vo and then finish this one.
     */
    @OnClick({R.id.tv_send_back, R.id.tv_receive_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_back:
                // The return screen receives the whole slip under the same key that this screen
                // reads.
                Intent j = new Intent(this, NewSaleReturnSlipActivity.class);
                j.putExtra("invSaleVoBean", inv_Vo);
                launchActivity(j);
                killMyself();
                break;
            case R.id.tv_receive_money:
                // This builds a receipt draft for the unpaid part: the reference is this bill
                // number, and the balance is total minus actual, the same difference that enables
                // the button (100 − 60 = 40). The customer fields are copied from the slip.
                BillsDetail bd = new BillsDetail();
                bd.setRefBillNo(inv_Vo.getBillNo());
                bd.setBalanceAmt(inv_Vo.getTotalAmt().subtract(inv_Vo.getActualAmt()));
                bd.setNodeOrgCode(inv_Vo.getNodeOrgCode());
                bd.setNodeOrgDesc(inv_Vo.getNodeOrgDesc());
                bd.setNodeOrgId(inv_Vo.getNodeOrgId());
                bd.setRdsTypeId("XS");
                bd.setRdsTypeDesc("销售收入");
                bd.setRdType("R");
                Intent intent = new Intent(this, NewPayAndRecSlipActivity.class);
                intent.putExtra("bean", bd);
                intent.putExtra("type", 300001);
                launchActivity(intent);
                killMyself();
                break;
        }
    }

    /**
     * 重新加载单据明细
     */
    @Override
    public void onClickRetry() {
        // The reload passes the slip last received in bindData, not the original intent copy.
        super.onClickRetry();
        mPresenter.getBillItems(inv_Vo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        // The reorder item is shown only when the slip has no reference bill number.
        menu.findItem(R.id.btn_reOrder).setVisible(StringUtils.isEmpty(inv_Vo.getRefBillNo()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.btn_print) {
            // A new Bluetooth helper is created on each tap and prints the current inv_Vo.
            BluetoothUtil util = new BluetoothUtil(this);
            util.initAdapter(new SaleSlipPrint(inv_Vo, 1001));
        } else if (item.getItemId() == R.id.btn_reOrder) {
            Intent i = new Intent(this, NewSaleSlipActivity.class);
            i.putExtra("invSaleVoBean", inv_Vo);
            launchActivity(i);
            killMyself();
        }
        // Every menu item is reported as handled, including ones not matched above.
        return true;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // All screen changes in this class go through AppManager rather than calling startActivity
        // directly.
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishing goes through AppManager too, so it uses the same path as launchActivity.
        AppManager.getAppManager(context).finishActivity(this);
    }
}
