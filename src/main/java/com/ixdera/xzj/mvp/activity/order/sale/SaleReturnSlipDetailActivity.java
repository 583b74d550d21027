/*
 * Shows the detail of one sale return slip and lets the user print it or refund its open balance.
 * initData reads the slip from the "invSaleVoBean" intent extra, shows its bill number, and asks
 * the presenter for the bill items. bindData is the contract's view callback: it swaps in the
 * loaded slip, fills the header, footer totals and item list, and enables the payment button only
 * when the total and actual amounts differ. The payment click builds a BillsDetail from the
 * current slip, opens NewPayAndRecSlipActivity with it, and closes this screen.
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
import com.ixdera.xzj.mvp.contract.order.sale.SaleReturnSlipContract;
import com.ixdera.xzj.mvp.presenter.order.sale.SaleReturnSlipPresenter;
import com.ixdera.xzj.print.BluetoothUtil;
import com.ixdera.xzj.print.SaleSlipPrint;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

/**
 * @Description 销售退货单
 */
public class SaleReturnSlipDetailActivity extends BaseActivity<SaleReturnSlipPresenter> implements SaleReturnSlipContract.View {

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
    @BindView(R.id.tv_bill_arrival_date)
    TextView tvBillArrivalDate;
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
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.tv_ref_bill_no)
    TextView tvRefBillNo;

    /**
     * Starts as the intent extra and is replaced by the slip passed to bindData, so print, reorder
     * and refund use whatever was loaded last.
     */
    private InvSaleVo inv_Vo;
    private List<EntItemVo> entItemVo;
    private SlipSelectItemAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.activity_sale_slip_detail;
    }

    @Override
    protected void initData() {
        // The toolbar's own title is blanked so that toolbarTitle carries the heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        toolbarTitle.setText("销售退货单详情");
        // The layout is shared with the sale slip detail, so the bottom bar is relabelled for a
        // return: actual refund and pay, with the send-back action hidden.
        tvBottomText.setText("实退:");
        tvReceiveMoney.setText("付款");
        tvSendBack.setVisibility(View.GONE);
        // No null check is made here, so a missing extra fails on the next use of inv_Vo.
        inv_Vo = (InvSaleVo) getIntent().getSerializableExtra("invSaleVoBean");
        // Refunding stays off until bindData finds an open balance.
        tvReceiveMoney.setEnabled(false);
        tvBillNo.setText("单据编号：" + inv_Vo.getBillNo());
        // The items come back through bindData, which also enables or keeps disabled the payment
        // button.
        mPresenter.getBillItems(inv_Vo);
    }

    @Override
    protected SaleReturnSlipPresenter initPresent() {
        return new SaleReturnSlipPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //通过getMenuInflater()方法得到MenuInflater对象，再调用它的inflate()方法就可以给当前活动创建菜单了，
        // 第一个参数：用于指定我们通过哪一个资源文件来创建菜单
        // 第二个参数：用于指定我们的菜单项将添加到哪一个Menu对象当中。
        getMenuInflater().inflate(R.menu.more_menu, menu);
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so the reorder entry from more_menu stays
        // hidden on this screen.
        menu.findItem(R.id.btn_reOrder).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_print) {
            BluetoothUtil util = new BluetoothUtil(this);
            // The slip is passed to the printer job together with the fixed code 1002.
            SaleSlipPrint print = new SaleSlipPrint(inv_Vo, 1002);
            util.initAdapter(print);
        } else if (item.getItemId() == R.id.btn_reOrder) {
            Intent childIntent = new Intent(this, NewSaleSlipActivity.class);
            childIntent.putExtra("invSaleVoBean", inv_Vo);
            launchActivity(childIntent);
            killMyself();
        }
        // Every item is reported as handled, so no selection falls through to the superclass.
        return true;
    }

    @Override
    public void bindData(InvSaleVo invSaleVo) {
        // The loaded slip replaces the intent copy, so later actions see the fresh amounts and
        // lines.
        inv_Vo = invSaleVo;
        tvCus.setText(invSaleVo.getNodeOrgDesc());
        tvWare.setText(invSaleVo.getWareDesc());
        tvBillDate.setText("订单日期：" + invSaleVo.getBillDate());
        ftvItemsAmt.setText(invSaleVo.getTotalAmt().toPlainString());
        // This shows the count of detail lines, not units; the unit total goes to the footer from
        // getIoQty.
        tvQty.setText(invSaleVo.getDetailList().size() + "");
        ftvItemQtyFoot.setText(invSaleVo.getIoQty().toPlainString());
        ftvItemActualFoot.setText(invSaleVo.getActualAmt().toPlainString());
        // Enabled for any nonzero difference, so total 500 with actual 300 gives 200 and enables
        // it, while total 500 with actual 500 gives 0 and leaves it disabled.
        tvReceiveMoney.setEnabled(invSaleVo.getTotalAmt().subtract(invSaleVo.getActualAmt()).signum() != 0);
        // The reference row is only made visible when a reference bill number exists; otherwise it
        // keeps the layout's visibility.
        if (StringUtils.isNotEmpty(inv_Vo.getRefBillNo())){
            tvRefBillNo.setVisibility(View.VISIBLE);
            tvRefBillNo.setText("关联单据编号：" + inv_Vo.getRefBillNo());
        }
        entItemVo = invSaleVo.getDetailList();
        adapter = new SlipSelectItemAdapter(this, entItemVo, null);
        lvItems.setAdapter(adapter);
        // This is called after setAdapter, so the helper works with the newly bound rows.
        ListViewUtils.setListViewHeight(lvItems, context);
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

    @OnClick(R.id.tv_receive_money)
    public void onViewClicked() {
        // The record carries what NewPayAndRecSlipActivity needs to prefill a payment against this
        // slip.
        BillsDetail bd = new BillsDetail();
        bd.setRefBillNo(inv_Vo.getBillNo());
        // The balance is total minus actual already refunded, e.g. 500 − 300 = 200.
        bd.setBalanceAmt(inv_Vo.getTotalAmt().subtract(inv_Vo.getActualAmt()));
        bd.setNodeOrgCode(inv_Vo.getNodeOrgCode());
        bd.setNodeOrgDesc(inv_Vo.getNodeOrgDesc());
        bd.setNodeOrgId(inv_Vo.getNodeOrgId());
        // Type id "XT", description and rd type "D" are fixed values that mark the payment as a
        // sale return expense.
        bd.setRdsTypeId("XT");
        bd.setRdsTypeDesc("销售退货支出");
        bd.setRdType("D");
        Intent intent = new Intent(this, NewPayAndRecSlipActivity.class);
        intent.putExtra("bean", bd);
        // The screen mode 300002 is passed along with the record.
        intent.putExtra("type", 300002);
        launchActivity(intent);
        // This screen closes right after launching, so after the payment the user does not come
        // back to this possibly outdated detail.
        killMyself();
    }
}
