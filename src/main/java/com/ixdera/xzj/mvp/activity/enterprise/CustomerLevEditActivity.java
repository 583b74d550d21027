/*
 * Creates, renames or deletes one customer level. Whether an "vo" extra is present decides between
 * create mode and edit mode. Save rejects a blank name, then passes a SalLevelVo to the presenter:
 * a new one on create, or the received one with its description changed on edit. The presenter
 * reports success through doneSuccess, which finishes the screen, and CustomerLevelActivity then
 * reloads its list in onResume.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.mvp.contract.enterprise.CustomerLevEditContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.CustomerLevEditPresenter;
import com.ixdera.xzj.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 新建(无 "vo")或编辑、删除(带 "vo" SalLevelVo)一个客户等级。
 */
public class CustomerLevEditActivity extends BaseActivity<CustomerLevEditPresenter> implements CustomerLevEditContract.View {

    /**
     * Null in create mode. In edit mode it is the object taken from the intent, and save changes
     * it in place before sending it.
     */
    private SalLevelVo vo;
    private EditText etName;

    @Override
    protected int initView() {
        return R.layout.activity_customer_lev_edit;
    }

    @Override
    protected CustomerLevEditPresenter initPresent() {
        return new CustomerLevEditPresenter(this, this);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is absent or was put as null, and that
        // null is what every later branch treats as create mode.
        vo = (SalLevelVo) getIntent().getSerializableExtra("vo");
        etName = (EditText) findViewById(R.id.et_level_name);
        TextView tvDelete = (TextView) findViewById(R.id.tv_delete);
        ((TextView) findViewById(R.id.tv_title)).setText(vo == null ? "新增客户等级" : "编辑客户等级");
        if (vo == null) {
            // With the button gone in create mode, the delete listener below cannot run with a
            // null vo.
            tvDelete.setVisibility(View.GONE);
        } else {
            etName.setText(vo.getLevelDesc());
        }
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces, such as "  ", come out empty, so it is
                // rejected like an empty field.
                String name = etName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showMessage("请输入等级名称");
                    return;
                }
                if (vo == null) {
                    // A new level gets the login's default enterprise code and is marked enabled
                    // with "Y". No level code is set here.
                    SalLevelVo level = new SalLevelVo();
                    level.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
                    level.setLevelDesc(name);
                    level.setIsEnabled("Y");
                    mPresenter.createCustomerLev(level);
                } else {
                    // Reusing the received object sends its level code and other fields back
                    // unchanged, so only the description differs.
                    vo.setLevelDesc(name);
                    mPresenter.editCustomerLev(vo);
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable in edit mode, so vo is non-null here.
                mPresenter.deleteCustomerLev(vo.getLevelCode());
            }
        });
    }

    @Override
    public RxPermissions getRxPermissions() {
        return new RxPermissions(this);
    }

    @Override
    public void doneSuccess() {
        // Create, edit and delete all end here, and each one closes the screen.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(context, msg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
