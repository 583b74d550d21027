/*
 * Shows the details of one sales order. initData reads a SalOrderVo from the launching Intent,
 * shows its bill number at once, and asks the presenter built in initPresent to query the full
 * order. bindData is the View callback that takes a fetched order: it replaces the stored order,
 * fills the header, address, totals and optional rows, and then calls initItemList to fill the
 * slide list. The remaining View callbacks send messages, navigation and closing to ToastUtil and
 * AppManager.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.CUSOrderItemAdapter;
import com.ixdera.xzj.mvp.contract.order.sale.CusOrderDetailContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.sale.CusOrderDetailPresenter;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

public class CusOrderDetailActivity extends BaseActivity<CusOrderDetailPresenter> implements CusOrderDetailContract
        .View {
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
    @BindView(R.id.tv_saler)
    TextView tvSaler;
    @BindView(R.id.ll_saler)
    LinearLayout llSaler;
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
    @BindView(R.id.tv_bill_arrival_date)
    TextView tvBillArrivalDate;
    @BindView(R.id.tv_bill_mark)
    TextView tvBillMark;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualFoot;
    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;

    /**
     * Built on every initItemList call, but attached to lvItems only when the order has items.
     */
    private CUSOrderItemAdapter adapter;
    /**
     * Holds the Intent's order until bindData replaces it with the fetched one.
     */
    private SalOrderVo salOrderVo;
    /**
     * Same list object as the current order's item list, not a copy, so the adapter shows the
     * order's own items.
     */
    private List<EntItemVo> lists;

    @Override
    protected int initView() {
        return R.layout.activity_sale_order_detail;
    }

    @Override
    protected void initData() {
        // The Intent must carry a SalOrderVo under "salOrder", because its bill number is used
        // right away for both the label and the query.
        salOrderVo = (SalOrderVo) getIntent().getSerializableExtra("salOrder");
        tvBillNo.setText("单据编号:" + salOrderVo.getBillNo());
        // The order is looked up by the logged-in user's default enterprise code together with the
        // bill number.
        mPresenter.queryOrderDetail(LoginManager.getInstance().getDefaultEnterpriseCode(), salOrderVo.getBillNo());
    }

    @Override
    protected CusOrderDetailPresenter initPresent() {
        return new CusOrderDetailPresenter(this, this);
    }


    @Override
    public void bindData(SalOrderVo salOrderVo) {
        this.salOrderVo = salOrderVo;

        tvCus.setText(salOrderVo.getNodeOrgDesc());
        // An empty delivery mode hides the whole row; otherwise the row is made visible and shows
        // the text.
        if (StringUtils.isNotEmpty(salOrderVo.getDeliveryMode())) {
            llSendType.setVisibility(android.view.View.VISIBLE);
            tvSendType.setText(salOrderVo.getDeliveryMode());
        } else {
            llSendType.setVisibility(android.view.View.GONE);
        }
        // The address is a comma-joined "receiver,tel,address" string, so "A,B,C" fills all three
        // views while "A" leaves tel and address empty; parts after the third comma are dropped.
        // When the address is empty, llAddress keeps whatever visibility it already had.
        if (StringUtils.isNotEmpty(salOrderVo.getDeliveryAddress())) {
            llAddress.setVisibility(android.view.View.VISIBLE);
            String[] sts = salOrderVo.getDeliveryAddress().split(",");
            tvReceiver.setText(sts[0]);
            tvReceiverTel.setText(sts.length > 1 ? sts[1] : "");
            tvReceiverAddress.setText(sts.length > 2 ? sts[2] : "");
        }
        // Only the text is set here; llWare's visibility is never changed in this class.
        if (StringUtils.isNotEmpty(salOrderVo.getWareDesc())) {
            tvWare.setText(salOrderVo.getWareDesc());
        }
        // Shows the number of item lines, not the summed quantity; a null list counts as 0.
        tvQty.setText("" + (salOrderVo.getItemList() == null ? 0 : salOrderVo.getItemList().size()));

        // toPlainString keeps these values out of exponent form, so 1E+2 shows as 100; all three
        // values must be non-null.
        ftvItemsAmt.setText(salOrderVo.getTotalAmt().toPlainString());
        ftvItemQtyFoot.setText(salOrderVo.getIoQty().toPlainString());
        ftvItemActualFoot.setText(salOrderVo.getActualAmt().toPlainString());

        tvBillDate.setText("订单日期:" + salOrderVo.getBillDate());

        // Arrival date and remark rows are made visible only when set and are never hidden here,
        // so an empty value leaves the layout's default visibility.
        if (StringUtils.isNotEmpty(salOrderVo.getArrivalDate())) {
            tvBillArrivalDate.setVisibility(android.view.View.VISIBLE);
            tvBillArrivalDate.setText("到货日期:" + salOrderVo.getArrivalDate());
        }

        if (StringUtils.isNotEmpty(salOrderVo.getRemark())) {
            tvBillMark.setVisibility(android.view.View.VISIBLE);
            tvBillMark.setText("备注信息:" + salOrderVo.getRemark());
        }
        initItemList();

    }

    /**
     * Rebuilds the item list from the current order.
     */
    private void initItemList() {
        lists = salOrderVo.getItemList();
        adapter = new CUSOrderItemAdapter(CusOrderDetailActivity.this, lists, null);
        // With a null or empty list no adapter is attached, and the list view keeps whatever it
        // showed before.
        if (lists != null && lists.size() > 0) {
            lvItems.setAdapter(adapter);
            adapter.setShowSendNumber(true);
            // The height is set after the adapter is attached, so the rows being measured are this
            // order's rows.
            ListViewUtils.setListViewHeight(lvItems, context);
            lvItems.initSlideMode(0);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Shows the message as a toast.
        ToastUtil.showToast(context, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Starts the activity through AppManager rather than calling startActivity directly.
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen through AppManager, which is given this activity to finish.
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; the lookups need the content view
        // to exist, so this runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
