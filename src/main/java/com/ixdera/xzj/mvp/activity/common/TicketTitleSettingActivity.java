/*
 * Lets the user edit four ticket titles. initData fetches the SPUtil instance and fills each
 * EditText from its key, falling back to a fixed default when the key is unset. The confirm button
 * and the back key both write the trimmed text back under the same keys. The confirm button then
 * also shows a toast before closing. Both save paths use sp, so they rely on initData having run
 * first.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * Edits four ticket titles held in SPUtil under the keys SaleSlipPrint reads: title_sale,
 * title_sale_t, title_buy and title_buy_t.
 */
public class TicketTitleSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar                 toolbar;
    @BindView(R.id.toolbar_title)
    TextView                toolbarTitle;
    @BindView(R.id.ll_confirm)
    LinearLayout            llConfirm;
    @BindView(R.id.et_sale_title)
    EditText                etSaleTitle;
    @BindView(R.id.et_sale_return_title)
    EditText                etSaleReturnTitle;
    @BindView(R.id.et_purchase_title)
    EditText                etPurchaseTitle;
    @BindView(R.id.et_purchase_return_title)
    EditText                etPurchaseReturnTitle;
    /**
     * Set in initData and used by both initTitleData and saveSetting.
     */
    private         SPUtil sp;

    @Override
    protected int initView() {
        return R.layout.activity_title_setting;
    }

    @Override
    protected void initData() {
        sp = SPUtil.getInstance();
        initTitleData();
    }

    private void initTitleData() {
        // With no stored value the field shows the default, e.g. a first visit shows 销售出库单 for the
        // sale title.
        etSaleTitle.setText(sp.getString("title_sale", "销售出库单"));
        etSaleReturnTitle.setText(sp.getString("title_sale_t", "销售退货单"));
        etPurchaseTitle.setText(sp.getString("title_buy", "进货单"));
        etPurchaseReturnTitle.setText(sp.getString("title_buy_t", "采购退货单"));
    }

    @Override
    protected BasePresenter initPresent() {
        // No presenter: this screen reads and writes SPUtil directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate so the annotated fields refer to the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_confirm)
    public void onViewClicked() {
        // A rapid second tap does nothing at all: no save, no toast, no finish.
        if (!DoubleClickUtils.isFastDoubleClick()) {
            saveSetting();
            ToastUtil.showToast(this, "标题设置已保存！");
            finish();
        }

    }

    private void saveSetting() {
        // A field cleared by the user stores an empty string rather than removing the key, so the
        // default above no longer applies afterwards.
        sp.putString("title_sale", etSaleTitle.getText().toString().trim());
        sp.putString("title_sale_t", etSaleReturnTitle.getText().toString().trim());
        sp.putString("title_buy", etPurchaseTitle.getText().toString().trim());
        sp.putString("title_buy_t", etPurchaseReturnTitle.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        // Back press saves too, so edits are kept even without pressing confirm.
        super.onBackPressed();
        saveSetting();
        finish();
    }
}
