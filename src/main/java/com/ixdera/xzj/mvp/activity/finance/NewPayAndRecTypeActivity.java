/*
 * Edits one BillsType (a receipt or payment type) and sends it to the presenter to be created or
 * updated. initData picks the mode from the intent. With no "bean" extra it builds a fresh object
 * for the default enterprise; otherwise it shows the passed object through loadData. The two
 * direction icons act as a radio pair: the disabled icon is the selected one, and lastIv remembers
 * it. choiceType and changeStatus write into billsType at once, while the name and remark are
 * copied in only when confirm passes check, and the presenter's answer comes back through
 * doneSuccess.
 */
package com.ixdera.xzj.mvp.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.finance.NewPayAndRecTypeContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.finance.NewPayAndRecTypePresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class NewPayAndRecTypeActivity extends BaseActivity<NewPayAndRecTypePresenter> implements NewPayAndRecTypeContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_disable)
    LinearLayout llDisable;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.et_payment_received_type)
    EditText etPaymentReceivedType;
    @BindView(R.id.iv_received)
    ImageView ivReceived;
    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id
            .cb_status)
    CheckBox cbStatus;
    @BindView(R.id.et_payment_received_remark)
    EditText etPaymentReceivedRemark;

    @Override
    protected int initView() {
        return R.layout.activity_payment_received_type_new;
    }

    private BillsType billsType;
    /**
     * Decides whether confirm calls addRdsType or updateRdsType.
     */
    private boolean isNew = true;
    /**
     * Holds the "TYPE" extra, which picks the starting direction in create mode; any non-null
     * value also makes doneSuccess return the saved type to the caller.
     */
    private String type = "";

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("TYPE");
        billsType = (BillsType) getIntent().getSerializableExtra("bean");
        if (billsType == null) {
            isNew = true;
            billsType = new BillsType();
            billsType.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
            toolbarTitle.setText("新增类型");
            // Any non-null TYPE other than "R" starts in payment mode. Example: TYPE "D" disables
            // the payment icon and stores rdType "D", while a null TYPE or "R" selects received.
            if (type != null&&!type.equals("R")) {
                ivPayment.setEnabled(false);
                lastIv = ivPayment;
                billsType.setRdType("D");
            } else {
                ivReceived.setEnabled(false);
                lastIv = ivReceived;
                billsType.setRdType("R");

            }
            // Seeds the flag from the checkbox's initial state, because changeStatus runs only
            // after a click.
            billsType.setIsEnabled(cbStatus.isChecked() ? "Y" : "N");
        } else {
            toolbarTitle.setText("修改类型");

            isNew = false;
            loadData();
        }
    }

    private void loadData() {
        etPaymentReceivedType.setText(billsType.getRdsTypeDesc());
        // Only "D" shows as payment; any other rdType, including null, shows as received.
        if ("D".equals(billsType.getRdType())) {
            ivReceived.setEnabled(true);
            ivPayment.setEnabled(false);
            lastIv = ivPayment;
        } else {
            ivReceived.setEnabled(false);
            ivPayment.setEnabled(true);
            lastIv = ivReceived;

        }
        cbStatus.setChecked("Y".equals(billsType.getIsEnabled()));
        etPaymentReceivedRemark.setText(billsType.getRemark());
    }

    @Override
    protected NewPayAndRecTypePresenter initPresent() {
        return new NewPayAndRecTypePresenter(this, this);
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
    public void doneSuccess(BillsType billsType) {
        if (type != null) {
            Intent i = new Intent();
            i.putExtra("BillsType", billsType);
            setResult(RESULT_OK, i);
        }
        killMyself();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The currently selected icon, which is always the disabled one; it must be set in initData
     * before any click, since choiceType uses it unguarded.
     */
    private ImageView lastIv;

    @OnClick({R.id.iv_received, R.id.iv_payment})
    public void choiceType(ImageView iv) {
        // An enabled icon is the unselected one, so tapping it swaps the selection. Tapping the
        // already selected icon skips the swap and only rewrites the same rdType.
        if (iv.isEnabled()) {
            iv.setEnabled(false);
            lastIv.setEnabled(true);
            lastIv = iv;
        }
        switch (iv.getId()) {
            case R.id.iv_received:
                billsType.setRdType("R");
                break;
            case R.id.iv_payment:
                billsType.setRdType("D");
                break;
        }
    }

    @OnClick(R.id.cb_status)
    public void changeStatus() {
        // The checkbox has already toggled when the click arrives, so this reads the new state.
        billsType.setIsEnabled(cbStatus.isChecked() ? "Y" : "N");
    }

    @OnClick(R.id.ll_confirm)
    public void onViewClicked() {
        // A second tap soon after the first is ignored, so one confirm does not send two requests.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (check()) {
            if (isNew) mPresenter.addRdsType(billsType);
            else mPresenter.updateRdsType(billsType);
        }
    }

    /**
     * Returns false with a toast when the trimmed name is empty, and billsType is left untouched.
     * On success, name and remark are stored trimmed: "  rent " becomes "rent".
     */
    private boolean check() {
        String rdsTypeDesc;
        boolean flag = true;
        rdsTypeDesc = etPaymentReceivedType.getText().toString().trim();
        if (TextUtils.isEmpty(rdsTypeDesc)) {
            showMessage("请输入收支类型名称");
            flag = false;
        } else {
            billsType.setRdsTypeDesc(rdsTypeDesc);
            billsType.setRemark(etPaymentReceivedRemark.getText().toString().trim());
        }
        return flag;
    }
}
