/*
 * Shows the detail of one sale slip and lets the user print it. initData reads the record passed
 * in the launching intent and asks the presenter to load its detail. The presenter calls back
 * bindData, which replaces the stored record and fills the header, item list and footer totals
 * from it. The print menu item prints whichever record is stored at that moment: the intent's copy
 * until bindData has run, and the loaded one after.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.OrderDetailItemAdapter2;
import com.ixdera.xzj.mvp.contract.order.purchase.I_OrderDetailContract;
import com.ixdera.xzj.mvp.presenter.order.purchase.I_OrderDetailPresenter;
import com.ixdera.xzj.print.BluetoothUtil;
import com.ixdera.xzj.print.SaleSlipPrint;
import com.ixdera.xzj.ui.MyListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

public class O_OrderDetailActivity extends BaseActivity<I_OrderDetailPresenter> implements I_OrderDetailContract.View {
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
    @BindView(R.id.tv_order_ok)
    TextView tvOk;
    @BindView(R.id.tv_text1)
    TextView tvBillNo;  //单据编号
    @BindView(R.id.tv_text2)
    TextView tvRefNo;  //关联单号
    @BindView(R.id.tv_text3)
    TextView tvDate;  //单据日期
    @BindView(R.id.tv_text4)
    TextView tvRemark;

    /**
     * Points at the same list as invSaleVo's transaction details, assigned in bindData and handed
     * to the adapter, so both share one list.
     */
    private List<EntItemVo> entItemVo;
    private OrderDetailItemAdapter2 adapter;
    @BindView(R.id.ftv_item_num_foot)
    FormatTextView tvNum;
    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView tvAmt;
    /**
     * Holds the intent's record first, then the presenter's record once bindData runs; printing
     * reads this field.
     */
    private InvSaleVo invSaleVo;

    @Override
    protected int initView() {
        return R.layout.activity_o_order_detail;
    }

    @Override
    protected void initData() {
        // Clears the title so the toolbar shows no text, and the navigation click just finishes
        // the screen.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent must carry a bundle extra "arguments", or this line throws a
        // NullPointerException; the value under "saleVo" must be an InvSaleVo, or the cast fails.
        invSaleVo = (InvSaleVo) getIntent().getBundleExtra("arguments").get("saleVo");
        // The result comes back asynchronously through bindData, not as a return value.
        mPresenter.getReturnSlipDetail(invSaleVo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.print_menu, menu);
        // Returning true makes the inflated print menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds a SaleSlipPrint over the current record and hands it to
        // BluetoothUtil.initAdapter, which carries out the print.
        if (item.getItemId() == R.id.btn_print) {
            BluetoothUtil util = new BluetoothUtil(this);
            SaleSlipPrint util4 = new SaleSlipPrint(invSaleVo, 1004);
            util.initAdapter(util4);
        }
        // Every selected item is reported as consumed, even ids other than print.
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
        // Replacing the field here means a print started after loading uses the full loaded
        // record.
        invSaleVo = vo;
        tvSuppler.setText(invSaleVo.getNodeOrgDesc());
        tvWare.setText(invSaleVo.getWareDesc());
        tvBillNo.setText("单据编号：" + invSaleVo.getBillNo());
        tvDate.setText("单据日期：" + invSaleVo.getBillDate());
        // The reference number and remark rows are made visible only when their text is non-empty;
        // otherwise their visibility is left as it was.
        if (StringUtils.isNotEmpty(invSaleVo.getRefBillNo())) {
            tvRefNo.setVisibility(View.VISIBLE);
            tvRefNo.setText("关联单据：" + invSaleVo.getRefBillNo());
        }
        // Shows the number of detail rows, e.g. 3 rows gives "3"; the details list must be
        // non-null.
        tvNumber.setText(invSaleVo.getInvTransDetails().size() + "");
        // toPlainString keeps the amount out of exponent form, e.g. a BigDecimal of 1E+3 prints as
        // "1000".
        tvPrice.setText(invSaleVo.getTotalAmt().toPlainString());
        if (!StringUtils.isEmpty(invSaleVo.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + invSaleVo.getRemark());
        }
        entItemVo = invSaleVo.getInvTransDetails();

        adapter = new OrderDetailItemAdapter2(this, entItemVo);
        lvItems.setAdapter(adapter);
        //表格底部合计
        tvNum.setText(invSaleVo.getIoQty().toPlainString());
        tvAmt.setText(invSaleVo.getIoAmt().toPlainString());
    }

}
