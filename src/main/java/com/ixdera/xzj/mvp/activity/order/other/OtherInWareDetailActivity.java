/*
 * Shows one stock in/out bill, read-only, with supplier and inbound labels. initData takes the
 * InvInOutWareVo passed in the intent under "bean", fills the header, quantity and two-decimal
 * amount, and then asks the presenter for the bill's item lines. The presenter's answer comes
 * through bindData, which appends the items, refreshes the adapter and resizes the list. If there
 * is no bean, the screen shows a toast and finishes, and neither an adapter nor a request is made.
 */
package com.ixdera.xzj.mvp.activity.order.other;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.SlipSelectItemAdapter;
import com.ixdera.xzj.mvp.contract.order.other.OtherInWareDetailContract;
import com.ixdera.xzj.mvp.presenter.order.other.OtherInWareDetailPresenter;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OtherInWareDetailActivity extends BaseActivity<OtherInWareDetailPresenter> implements OtherInWareDetailContract.View{
    /**
     * These fields are package-private so the binding class in this package can assign them. They
     * are null before binding and after unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.tv_amt_str)
    TextView tvAmtStr;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_bill_no)
    TextView tvBillNo;
    @BindView(R.id.tv_cus_ven)
    TextView tvCusVen;
    @BindView(R.id.tv_distributor)
    TextView tvDistributor;
    @BindView(R.id.tv_bill_mark)
    TextView tvBillMark;

    private SlipSelectItemAdapter adapter;
    /**
     * Passed to the adapter when it is made, and filled only by bindData.
     */
    private List<EntItemVo> itemData = new ArrayList<>();

    private InvInOutWareVo bean;

    @Override
    protected int initView() {
        return R.layout.activity_in_out_ware_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        toolbarTitle.setText("其它入库单据明细");
        tvAmtStr.setText("入库金额:");

        // A missing extra leads to the else branch, where adapter stays null. bindData therefore
        // relies on this method having taken the non-null path.
        bean = (InvInOutWareVo) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            adapter = new SlipSelectItemAdapter(context, itemData, null);
            lvItems.setAdapter(adapter);
            lvItems.initSlideMode(0);

            // The supplier and remark rows are written only when their text is non-empty;
            // otherwise the layout's own text stays.
            if (StringUtils.isNotEmpty(bean.getNodeOrgDesc())) {
                tvCusVen.setText("供应商:" + bean.getNodeOrgDesc());
            }

            tvBillNo.setText("单据编号" + bean.getBillNo());
            tvWare.setText(bean.getWareDesc());
            tvBillDate.setText("单据日期" + bean.getBillDate());

            if (StringUtils.isNotEmpty(bean.getRemark())) {
                tvBillMark.setText("备注信息:" + bean.getRemark());
            }

            tvQty.setText("入库数量:" + bean.getIoQty() + " 件");
            // Rounds half-up to two places and prints without exponent notation. For example,
            // 7.125 shows as 7.13 and 3 shows as 3.00.
            ftvItemsAmt.setText(new BigDecimal(bean.getIoAmt()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());

            // Sent last, after the header is filled. The item rows arrive later through bindData.
            mPresenter.netForItemDetails(bean);

        } else {
            showMessage("单据信息获取失败！");
            killMyself();
        }


    }

    @Override
    public void bindData(List<EntItemVo> invTransDetails) {
        // Rows are appended, not replaced, so each call adds to the rows already shown. The height
        // is set after notifyDataSetChanged so that it covers the new rows.
        itemData.addAll(invTransDetails);
        adapter.notifyDataSetChanged();
        ListViewUtils.setListViewHeight(lvItems,context);

    }

    @Override
    protected OtherInWareDetailPresenter initPresent() {
        // The activity is passed as both constructor arguments.
        return new OtherInWareDetailPresenter(this, this);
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


}
