/*
 * Fills in one delivery address, new or existing, as a single EntAddressVo and sends it to the
 * presenter. Province, city and county come back from CommonAddressActivity and go straight into
 * that object. Contact, phone, detail and the default flag are copied in only after save passes
 * its checks. The add and edit success callbacks both close the screen through AppManager.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.CommonAddressActivity;
import com.ixdera.xzj.mvp.contract.enterprise.DeliveryAddressDetailContract;
import com.ixdera.xzj.mvp.presenter.enterprise.DeliveryAddressDetailPresenter;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * 新增/编辑收货地址。"isAdd" 新增；"isEdit" 与 "adsVo" 编辑该地址。保存后关闭，列表在 onResume 里重新加载。
 */
public class DeliveryAddressDetailActivity extends BaseActivity<DeliveryAddressDetailPresenter>
        implements DeliveryAddressDetailContract.View {

    private EditText etName;
    private EditText etMobile;
    private TextView tvArea;
    private EditText etDetail;
    private CheckBox cbDefault;
    /**
     * Holds the area parts as soon as one is picked. The typed fields reach it only in save.
     */
    private EntAddressVo adsVo;
    private boolean isEdit;

    @Override
    protected int initView() {
        return R.layout.activity_delivery_address_detail;
    }

    @Override
    protected void initData() {
        etName = (EditText) findViewById(R.id.et_link_person);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        tvArea = (TextView) findViewById(R.id.tv_area);
        etDetail = (EditText) findViewById(R.id.et_detail_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Edit mode works on the passed object and changes it. Add mode starts from an empty
        // object whose province stays empty until an area is picked.
        adsVo = isEdit ? (EntAddressVo) getIntent().getSerializableExtra("adsVo") : new EntAddressVo();
        ((TextView) findViewById(R.id.toolbar_title)).setText(isEdit ? "编辑收货地址" : "新增收货地址");
        if (isEdit) {
            etName.setText(adsVo.getLinkPerson());
            etMobile.setText(adsVo.getMobile());
            // The three parts are joined with no separator: province "A", city "B" and county "C"
            // show as "ABC".
            tvArea.setText(adsVo.getProvince() + adsVo.getCity() + adsVo.getCounty());
            etDetail.setText(adsVo.getDetailAddress());
            // Only the exact value "Y" ticks the box; any other value, including null, leaves it
            // unticked.
            cbDefault.setChecked("Y".equals(adsVo.getIsDefault()));
        }
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 500 is the one onActivityResult checks for.
                startActivityForResult(new Intent(context, CommonAddressActivity.class), 500);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // The checks run in order and only the first failure is reported. The area check reads
        // adsVo's province, not the text view, so either the edit-mode data or a picked area
        // satisfies it.
        if (StringUtils.isEmpty(name)) {
            showMessage("请输入收货人");
        } else if (StringUtils.isEmpty(mobile)) {
            showMessage("请输入联系电话");
        } else if (StringUtils.isEmpty(adsVo.getProvince())) {
            showMessage("请选择所在地区");
        } else if (StringUtils.isEmpty(detail)) {
            showMessage("请输入详细地址");
        } else {
            // Nothing typed is written to adsVo until every check has passed.
            adsVo.setLinkPerson(name);
            adsVo.setMobile(mobile);
            adsVo.setDetailAddress(detail);
            // The checkbox is stored as "Y" or "N".
            adsVo.setIsDefault(cbDefault.isChecked() ? "Y" : "N");
            if (isEdit) {
                mPresenter.editAds(adsVo);
            } else {
                mPresenter.addAds(adsVo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: request 500, result code 200 and a non-null intent.
        // Otherwise, for example when the picker is backed out of, the area stays as it was.
        if (requestCode == 500 && resultCode == 200 && data != null) {
            adsVo.setProvince(data.getStringExtra("address_pro"));
            adsVo.setCity(data.getStringExtra("address_city"));
            adsVo.setCounty(data.getStringExtra("address_dis"));
            tvArea.setText(adsVo.getProvince() + adsVo.getCity() + adsVo.getCounty());
        }
    }

    @Override
    protected DeliveryAddressDetailPresenter initPresent() {
        return new DeliveryAddressDetailPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void addSuccess() {
        // Adding and editing both close the screen the same way.
        killMyself();
    }

    @Override
    public void editSuccess() {
        killMyself();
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
        // Starting and finishing activities go through AppManager rather than the activity's own
        // methods.
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }
}
