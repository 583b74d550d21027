/*
 * Shows an enterprise and lets the user send it a bind invitation. initData sets up the toolbar,
 * reads the org id, enterprise code and type from the launching intent, and asks BindPresenter for
 * the enterprise by code. The presenter answers through setData, which fills the three text views
 * and caches the result. The bind button depends on that cache: it refuses until data has arrived
 * and refuses the logged-in user's own enterprise. Otherwise it asks the presenter to send the
 * invitation. bindSuccess toasts and closes the screen after a delay.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.BindContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.BindPresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class BindActivity extends BaseActivity<BindPresenter> implements BindContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ent_name)
    TextView tvEntName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_main_info)
    LinearLayout llMainInfo;
    @BindView(R.id.tv_bind)
    Button tvBind;

    /**
     * Null until setData receives a non-null result; the bind button checks it before sending.
     */
    private EntEnterpriseVo entEnterpriseVo;

    /**
     * Filled from the intent in getEnterpriseInfo and passed unchanged to sentBindMsg.
     */
    private String orgId_pass,org_code,type_str;
    private int type;

    @Override
    protected int initView() {
        return R.layout.activity_bind_;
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

        getEnterpriseInfo();
    }

    private void getEnterpriseInfo() {
        orgId_pass=getIntent().getStringExtra("orgId");
        org_code=getIntent().getStringExtra("entCode");
        // A missing Type extra falls back to 500, which maps to "C"; any other value, e.g. 1, maps
        // to "V".
        type=getIntent().getIntExtra("Type",500);
        if(type==500)
            type_str="C";
        else
            type_str="V";

        // The reply comes back asynchronously through setData.
        mPresenter.getEntInfo(org_code);
    }

    @Override
    protected BindPresenter initPresent() {
        return new BindPresenter(this,this);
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
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if(entEnterpriseVo!=null) {
                        // Compares against the logged-in default enterprise so a user cannot
                        // invite their own enterprise.
                        if(entEnterpriseVo.getEnterpriseCode().equals(LoginManager.getInstance().getDefaultEnterpriseCode())){
                            showMessage("同一个企业！不能绑自己。");
                            return;
                        }
                        // Sends the intent's ids and the derived type, not values from the fetched
                        // enterprise.
                        mPresenter.sentBindMsg(orgId_pass,org_code,type_str);
                    }
                    else
                        showMessage("企业信息获取失败！");
                }
                break;
        }
    }

    @Override
    public void setData(EntEnterpriseVo entEnterpriseVo) {
        // A null result leaves any earlier cached enterprise in place and only shows a message.
        if (entEnterpriseVo != null) {
            this.entEnterpriseVo = entEnterpriseVo;
            tvEntName.setText(entEnterpriseVo.getEnterpriseDesc());
            tvAddress.setText("地址："+entEnterpriseVo.getAddress());
            tvTel.setText("联系方式："+entEnterpriseVo.getRegisterUseMobile());
        } else {
            showMessage("未查到相关企业信息");
        }
    }

    @Override
    public void bindSuccess() {
        ToastUtil.showToast(context,"邀请已发送！");
        // The close is delayed by GlobalConstant.showTime so the toast is seen before the activity
        // is finished through AppManager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }
}
