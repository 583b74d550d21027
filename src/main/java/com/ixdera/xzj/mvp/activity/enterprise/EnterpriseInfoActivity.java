/*
 * Shows a form for creating or editing one enterprise record and hands it to the presenter.
 * initData picks one of three modes from the launch intent. With isAdd, a blank EntEnterpriseVo is
 * made at once. Otherwise the presenter loads a record, either by the passed entCode when isEdit
 * is set or by the login's default enterprise code, and returns it through setData. The province,
 * city and district picked in CommonAddressActivity come back through onActivityResult and wait in
 * fields until checkData copies them, with the form text, into enterpriseVo. With firstAdd, back
 * is blocked, and a successful add makes the new enterprise the default and opens MainActivity.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.MainActivity;
import com.ixdera.xzj.mvp.activity.common.CommonAddressActivity;
import com.ixdera.xzj.mvp.contract.enterprise.EnterpriseInfoContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.EnterpriseInfoPresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class EnterpriseInfoActivity extends BaseActivity<EnterpriseInfoPresenter> implements EnterpriseInfoContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_connect_person)
    EditText etConnectPerson;
    @BindView(R.id.et_connect_way)
    EditText etConnectWay;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.et_mail_code)
    EditText etMailCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_receive_address)
    LinearLayout llReceiveAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    /**
     * Region from the last address pick. These stay null until onActivityResult gets request code
     * 500 with result code 200, and checkData applies only the non-empty ones.
     */
    private String province_str;
    private String city_str;
    private String distract_str;
    /**
     * Mode flags read once from intent extras in initData. When neither flag is set, the default
     * enterprise is loaded.
     */
    private boolean isAdd;
    private boolean isEdit;
    /**
     * The record the form edits and submits. Outside add mode it is null until setData runs, and
     * the confirm and address handlers skip it while null.
     */
    private EntEnterpriseVo enterpriseVo;
    @BindView(R.id.ll_delivery_address)
    LinearLayout llDeliveryAddress;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Launch flag for a user with no enterprise yet. It hides the delivery-address row, blocks
     * back navigation, and on success sets the new enterprise as the default.
     */
    private boolean firstAdd;

    @Override
    protected int initView() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initData() {
        firstAdd = getIntent().getBooleanExtra("firstAdd", false);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isAdd) {
            enterpriseVo = new EntEnterpriseVo();
        } else if (isEdit) {
            mPresenter.getDetailEntInfo(getIntent().getStringExtra("entCode"));
        } else {// 默认企业
            mPresenter.getDetailEntInfo(LoginManager.getInstance().getDefaultEnterpriseCode());
        }
        // The delivery-address row is hidden while a new enterprise is being created and shown for
        // an existing one.
        if (firstAdd || isAdd) {
            llDeliveryAddress.setVisibility(View.GONE);
        } else {
            llDeliveryAddress.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ll_distributor).setOnClickListener(v -> launchActivity(new Intent(context, DistributorListActivity.class)));
    }

    @Override
    protected EnterpriseInfoPresenter initPresent() {
        return new EnterpriseInfoPresenter(this, this);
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
        ToastUtil.showToast(this, message);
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


    /**
     * Validates the form and writes it into enterpriseVo via checkData, then sends it to
     * addEnterprise in add mode or editEnterprise otherwise. A fast repeated tap is dropped.
     */
    @OnClick(R.id.ll_confirm)
    public void onViewClicked() {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (enterpriseVo == null) return;
        if (!checkData()) return;
        // Outside add mode, enterpriseVo is assigned only by setData; until the detail load has
        // finished, confirm does nothing.
        if (isAdd) {
            mPresenter.addEnterprise(enterpriseVo);
        } else {
            mPresenter.editEnterprise(enterpriseVo);
        }
    }

    /**
     * Runs the checks in order, toasts the first failure and returns false. Only when all pass are
     * the detail address, user id, contact, phone and postcode written and true returned. The name
     * and any picked region are written before the later checks, so a failed check can still leave
     * them changed. Example: name filled and region text empty means the name is stored, the
     * address message is shown and the result is false.
     */
    private boolean checkData() {
        boolean result = false;
        String ent_name = etName.getText().toString();
        String connect_person = etConnectPerson.getText().toString();
        String connect_phone = etConnectWay.getText().toString();
        if (StringUtils.isEmpty(ent_name) || StringUtils.isSpecialChar(ent_name)) {
            showMessage("\u516c\u53f8\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\u3001\u4e14\u4e0d\u53ef\u5305\u542b\u7279\u6b8a\u5b57\u7b26\uff01");
        } else {
            enterpriseVo.setEnterpriseDesc(ent_name);
            // An empty pick keeps the existing province, city and district, such as those loaded by setData.
            if (!StringUtils.isEmpty(province_str)) {
                enterpriseVo.setProvince(province_str);
            }
            if (!StringUtils.isEmpty(city_str)) {
                enterpriseVo.setCity(city_str);
            }
            if (!StringUtils.isEmpty(distract_str)) {
                enterpriseVo.setDistrict(distract_str);
            }

            // This reads the shown region text, so a region filled in by setData counts as present
            // even if nothing was picked.
            if (StringUtils.isEmpty(tvAddress.getText().toString())) {
                showMessage("\u516c\u53f8\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            } else if (StringUtils.isEmpty(etDetailAddress.getText().toString())) {
                showMessage("\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            } else if (StringUtils.isEmpty(connect_person)) {
                showMessage("\u8054\u7cfb\u4eba\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            } else if (StringUtils.isEmpty(connect_phone)) {
                showMessage("\u8054\u7cfb\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            } else {
                enterpriseVo.setAddress(etDetailAddress.getText().toString());
                enterpriseVo.setPlaUserId(LoginManager.getInstance().getUser().getPlaUserId());
                enterpriseVo.setLinkPerson(connect_person);
                enterpriseVo.setRegisterUseMobile(connect_phone);
                // The postcode is not checked, so an empty field is stored as empty.
                enterpriseVo.setPostCode(etMailCode.getText().toString());
                result = true;
            }
        }
        return result;
    }

    /**
     * The region row opens CommonAddressActivity for a result under request code 500, which
     * onActivityResult handles. The receive-address row opens the delivery-address list without
     * waiting for a result.
     */
    @OnClick({R.id.ll_address, R.id.ll_receive_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent i = new Intent(getApplicationContext(),
                        CommonAddressActivity.class);
                startActivityForResult(i, 500);
                break;
            case R.id.ll_receive_address:
                launchActivity(new Intent(context, DeliveryAddressListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The three fields are assigned before the emptiness test. A result missing any part therefore
     * leaves the label unchanged but still stores the other parts for checkData. The label joins
     * with spaces, so picks A, B and C show "A B C".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 && resultCode == 200) {
            province_str = data.getStringExtra("address_pro");
            city_str = data.getStringExtra("address_city");
            distract_str = data.getStringExtra("address_dis");
            if (StringUtils.isEmpty(province_str) || StringUtils.isEmpty(city_str) || StringUtils.isEmpty(distract_str))
                return;
            tvAddress.setText(province_str + " " + city_str + " " + distract_str);
            // If the record has not loaded yet, the pick survives only in the fields until
            // checkData applies it.
            if (enterpriseVo == null) return;
            enterpriseVo.setProvince(province_str);
            enterpriseVo.setCity(city_str);
            enterpriseVo.setDistrict(distract_str);
            enterpriseVo.setAddress(etDetailAddress.getText().toString());
        }
    }

    /**
     * The loaded record becomes the object that is edited and saved. The name field is locked, so
     * the name cannot be edited in this mode. The region text is joined with commas, "A,B,C",
     * unlike the space-joined text of a new pick. The detail address is filled only when a
     * province exists.
     */
    @Override
    public void setData(EntEnterpriseVo entVo) {
        enterpriseVo = entVo;
        etName.setText(entVo.getEnterpriseDesc());
        etName.setEnabled(false);
        if (StringUtils.isNotEmpty(entVo.getLinkPerson())) {
            etConnectPerson.setText(entVo.getLinkPerson());
        }
        if (StringUtils.isNotEmpty(entVo.getPostCode())) {
            etMailCode.setText(entVo.getPostCode());
        }
        etConnectWay.setText(entVo.getRegisterUseMobile());
        if (StringUtils.isNotEmpty(entVo.getProvince())) {
            tvAddress.setText(entVo.getProvince() + "," + entVo.getCity() + "," + entVo.getDistrict());
            etDetailAddress.setText(entVo.getAddress());
        }

    }

    /**
     * With firstAdd, back only shows a message and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (firstAdd) {
            showMessage("\u5f53\u524d\u8d26\u6237\u65e0\u516c\u53f8\u4fe1\u606f\uff0c\u8bf7\u5148\u521b\u5efa\u516c\u53f8\uff01");
        } else {
            killMyself();
        }
    }

    @Override
    public void addEntSuccess(EntEnterpriseVo entVo) {
        if (firstAdd) {// 首次创建，设为默认企业并进入主页
            LoginManager.getInstance().updateDefaultEnterpriseCode(entVo.getEnterpriseCode());
            launchActivity(new Intent(this, MainActivity.class));
            killMyself();
        } else {
            killMyself();
        }
    }

    /**
     * View callback that empties the name field.
     */
    @Override
    public void resetName() {
        etName.setText("");
    }
}
