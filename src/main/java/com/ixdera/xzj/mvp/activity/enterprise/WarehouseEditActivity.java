/*
 * Screen for creating or editing one warehouse. When an InvWareVo arrives in the "bean" extra, its
 * name and two Y/N flags fill the form and the delete row shows; otherwise the form starts empty
 * with both boxes checked. The two checkbox listeners keep isNegative and isEnabled as "Y"/"N"
 * strings. On confirm, once the presenter's submit accepts the trimmed name, that name and both
 * flags go to updateWare or newWare. doneSuccess closes the screen.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.enterprise.WarehouseEditContract;
import com.ixdera.xzj.mvp.presenter.enterprise.WarehouseEditPresenter;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * 仓库编辑
 */
public class WarehouseEditActivity extends BaseActivity<WarehouseEditPresenter> implements WarehouseEditContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_ware)
    EditText etWare;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.cb_set_fkc)
    CheckBox cbSetFkc;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.ll_enabled)
    LinearLayout llEnable;
    @BindView(R.id.cb_set_enable)
    CheckBox cbSetEnable;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    /**
     * Kept equal to the cbSetFkc state by its listener, as "Y" when checked and "N" otherwise, and
     * sent to the presenter on confirm.
     */
    private String isNegative = "Y";// 是否允许负库存,默认允许
    private String isEnabled = "Y";// 是否启用,默认允许
    /**
     * Null means add mode. It is set once in initData and decides update versus create on confirm,
     * and whether delete does anything.
     */
    private InvWareVo bean;

    @Override
    protected int initView() {
        return R.layout.activity_warehouse_edit;
    }

    @Override
    protected void initData() {
        // Both listeners are registered before the setChecked calls below, so any state change
        // those calls make also passes through them.
        cbSetFkc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isNegative = "Y";
                } else {
                    isNegative = "N";
                }
            }
        });
        cbSetEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isEnabled = "Y";
                } else {
                    isEnabled = "N";
                }
            }
        });
        bean = (InvWareVo) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            llDelete.setVisibility(View.VISIBLE);
            etWare.setText(bean.getWareDesc());
            toolbarTitle.setText("仓库编辑");
            // Only an exact "Y" counts as allowed; any other value leaves the box unchecked and
            // the flag "N".
            if (bean.getIsNegainvOut().equals("Y")) {
                isNegative = "Y";
                cbSetFkc.setChecked(true);
            } else {
                isNegative = "N";
                cbSetFkc.setChecked(false);
            }
            if (bean.getIsEnabled().equals("Y")) {
                isEnabled = "Y";
                cbSetEnable.setChecked(true);
            } else {
                isEnabled = "N";
                cbSetEnable.setChecked(false);
            }
            // A warehouse that is default for both inbound and outbound hides the enable row, so
            // it cannot be switched off here. The same test blocks deletion below.
            if (bean.getIsDefaulTout().equals("Y") && bean.getIsDefaultIn().equals("Y")){
                llEnable.setVisibility(View.GONE);
            }
        } else {
            llDelete.setVisibility(View.GONE);
            etWare.setText("");
            toolbarTitle.setText("仓库新增");
            // In add mode both boxes start checked, matching the "Y" initial values of the two
            // flag fields.
            cbSetFkc.setChecked(true);
            cbSetEnable.setChecked(true);
        }
    }

    @Override
    protected WarehouseEditPresenter initPresent() {
        return new WarehouseEditPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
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

    @OnClick({R.id.ll_confirm, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                // When isFastDoubleClick reports a repeated tap, the click is dropped, so one tap
                // sends one request.
                if (DoubleClickUtils.isFastDoubleClick()){
                    return;
                }
                if (bean != null) {
                    // submit checks the trimmed name. On false, nothing is sent and the user is
                    // asked for a name.
                    if (mPresenter.submit(etWare.getText().toString().trim())) {
                        mPresenter.updateWare(bean, etWare.getText().toString().trim(), isNegative, isEnabled);
                    } else {
                        showMessage("请输入库房名称");
                    }
                }else {
                    if (mPresenter.submit(etWare.getText().toString().trim())) {
                        // bean is null on this branch, so newWare always receives null as its
                        // first argument.
                        mPresenter.newWare(bean, etWare.getText().toString().trim(), isNegative, isEnabled);
                    } else {
                        showMessage("请输入库房名称");
                    }
                }
                break;
            case R.id.ll_delete:
                if (bean != null) {
                    // A warehouse that is default for both in and out cannot be deleted. Any other
                    // warehouse goes through the presenter's delete dialog.
                    if (bean.getIsDefaultIn().equals("Y")
                            && bean.getIsDefaulTout().equals("Y")) {
                        showMessage("当前仓库为默认仓库，不可删除！");
                    } else {
                        mPresenter.showDelDialog(bean);
                    }
                }else {
                    // Without a bean there is nothing to delete, so the button only closes the
                    // screen.
                    finish();
                }
                break;
        }
    }


    /**
     * 操作完成,返回
     */
    @Override
    public void doneSuccess() {
        // Closing returns to WarehouseListActivity, whose onResume then reloads the list because
        // its onPause ran first.
        killMyself();
    }
}
