/*
 * Creates or edits one distributor: name, contact person, phone, province/city/district and an
 * active status held as "Y" or "N". The isAdd extra picks the mode, and edit mode fills the form
 * from the EntDistributorVo passed as "bean". Confirm runs checkChanged (edit mode only) and
 * checkNewData, copies the form into distributor with initDistributor, and asks the presenter to
 * create or edit it. createSuccess and editSuccess then close the screen after a delay. The
 * contact picker fills person and phone, the area picker fills the three area fields and the city
 * text, and back asks before unsaved input is dropped.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.datamanager.db.entry.entprise.EntDistributorVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.common.CommonAddressActivity;
import com.ixdera.xzj.mvp.contract.enterprise.DistributorDetailContractor;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.DistributorDetailPresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class DistributorDetailActivity extends BaseActivity<DistributorDetailPresenter> implements
        DistributorDetailContractor.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_connect_person)
    EditText etConnectPerson;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.ll_chose_local)
    LinearLayout llChoseLocal;
    @BindView(R.id.tg_status)
    ToggleButton tgStatus;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Bean sent to the presenter: a new one in add mode, otherwise the one passed in, which
     * initDistributor overwrites in place.
     */
    private EntDistributorVo distributor;
    private boolean isAdd = true;
    private String status = "Y";
    /**
     * Set only by the area picker result; all three stay null until a pick, and initDistributor
     * uses them only when district is non-null.
     */
    private EntAreaVo province;
    private EntAreaVo city;
    private EntAreaVo district;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int initView() {
        return R.layout.activity_distributor_detail;
    }

    @Override
    protected void initData() {
        // Keeps status at "Y" when the toggle is checked and "N" when it is not. setChecked fires
        // it only on a change, so setData sets "N" itself for an unchecked start.
        tgStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "Y";
                } else {
                    status = "N";
                }
            }
        });
        // A missing extra means edit mode, which then needs an EntDistributorVo under "bean".
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        if (!isAdd) {
            distributor = (EntDistributorVo) getIntent().getSerializableExtra("bean");
            setData();
        } else {
            distributor = new EntDistributorVo();
            // Status already starts at "Y", so checking the toggle keeps the two in line whether
            // or not the listener fires.
            tgStatus.setChecked(true);
        }
    }

    private void setData() {
        etName.setText(distributor.getDistributorDesc());
        etConnectPerson.setText(distributor.getLinkPerson());
        etTel.setText(distributor.getTelephone());
        // Shows the three names joined by spaces, such as "P C D"; checkChanged later looks for
        // the district name inside this text.
        tvCity.setText(distributor.getProvinceDesc() + " " + distributor.getCityDesc() + " " + distributor.getAreaDesc());
        etDetailAddress.setText(distributor.getDetailedAddress());
        if (distributor.getStatus().equals("Y")) {
            tgStatus.setChecked(true);
        } else {
            tgStatus.setChecked(false);
            status = "N";
        }
    }

    @Override
    protected DistributorDetailPresenter initPresent() {
        return new DistributorDetailPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return new RxPermissions(this);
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

    @OnClick({R.id.ll_confirm, R.id.ll_chose_local, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                saveDistributor();
                break;
            case R.id.ll_chose_local:
                getPhone();
                break;
            case R.id.tv_city:
                Intent i = new Intent(getApplicationContext(), CommonAddressActivity.class);
                startActivityForResult(i, 500);
                break;
        }
    }

    private void saveDistributor() {
        // Add mode validates and then creates. In edit mode an unchanged form is not sent: a toast
        // says nothing changed and the screen closes after the usual delay.
        if (isAdd) {
            if (checkNewData()) {
                initDistributor();
                mPresenter.createDistributor(distributor);
            }
        } else {
            if (checkChanged()) {
                if (checkNewData()) {
                    initDistributor();
                    mPresenter.editDistributor(distributor);
                }

            } else {
                ToastUtil.showToast(context, "配送商信息无变动！");
                killSelfDelayed();
            }
        }
    }

    private boolean checkNewData() {
        // Fields are checked in screen order and checking stops at the first empty one, so only
        // one toast shows; with both name and phone empty, only the name is reported.
        boolean f = true;
        if (StringUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast(context, "配送商名称不能为空！");
            f = false;
        } else if (StringUtils.isEmpty(etConnectPerson.getText().toString())) {
            ToastUtil.showToast(context, "配送商负责人不能为空！");
            f = false;
        } else if (StringUtils.isEmpty(etTel.getText().toString())) {
            ToastUtil.showToast(context, "配送商联系方式不能为空！");
            f = false;
        } else if (StringUtils.isEmpty(tvCity.getText().toString())) {
            ToastUtil.showToast(context, "配送商省市区信息不能为空！");
            f = false;
        } else if (StringUtils.isEmpty(etDetailAddress.getText().toString())) {
            ToastUtil.showToast(context, "配送商详细地址不能为空！");
            f = false;
        }
        return f;
    }

    private boolean checkChanged() {
        // True when any field differs from the loaded bean. The area counts as unchanged whenever
        // the shown text contains the stored district name, so a new pick whose district name is
        // the same is not seen as a change. Status compares the bean with the toggle-driven status
        // field.
        return !distributor.getDistributorDesc().equals(etName.getText().toString()) ||
                !distributor.getLinkPerson().equals(etConnectPerson.getText().toString()) ||
                !distributor.getTelephone().equals(etTel.getText().toString()) ||
                !tvCity.getText().toString().contains(distributor.getAreaDesc()) ||
                !distributor.getDetailedAddress().equals(etDetailAddress.getText().toString()) ||
                !distributor.getStatus().equals(status);
    }

    private void initDistributor() {
        // The enterprise code comes from the current login, and the text fields are stored
        // trimmed.
        distributor.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        distributor.setDistributorDesc(etName.getText().toString().trim());
        distributor.setLinkPerson(etConnectPerson.getText().toString().trim());
        distributor.setTelephone(etTel.getText().toString().trim());
        // Area codes and names change only after a pick made on this screen; without one, an
        // edited bean keeps the area it was loaded with.
        if (district != null) {
        distributor.setProvinceCode(province.getAreaCode());
        distributor.setProvinceDesc(province.getAreaDesc());
            distributor.setCityCode(city.getAreaCode());
            distributor.setCityDesc(city.getAreaDesc());
        distributor.setAreaCode(district.getAreaCode());
        distributor.setAreaDesc(district.getAreaDesc());
        }
        distributor.setDetailedAddress(etDetailAddress.getText().toString().trim());
        distributor.setStatus(status);
    }

    private void getPhone() {
        // From API 23, READ_CONTACTS must be granted at run time. The request uses code 2, and
        // onRequestPermissionsResult opens the picker once the permission is granted. Earlier
        // versions grant it at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
            } else {
                launchContactPage();
            }
        } else {
            launchContactPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array, leaves the screen as it was without opening the
        // picker.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchContactPage();
        }
    }

    private void launchContactPage() {
        // Asks the contacts provider's people list for one contact; the chosen row comes back as a
        // URI to onActivityResult under request code 0.
        Uri uri = Uri.parse("content://contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                // Case 0 is the contact pick; resultCode is not checked, only whether data came
                // back.
                if (data == null)
                    return;

                Uri uri_Search = data.getData();
                String[] contacts = getPhoneContacts(uri_Search);
                // getPhoneContacts returns null when nothing was found. Otherwise it returns a
                // two-slot array whose number slot is null if the contact has no phone row.
                if (contacts != null && contacts.length > 0) {
                    etConnectPerson.setText(contacts[0]);
                    etTel.setText(contacts[1]);
                }
                break;
            case 500:
                // 200 is the area picker's success code. The three area objects are stored even
                // when the text is left alone, which happens unless all three names are non-empty.
                if (resultCode == 200) {
                    province = (EntAreaVo) data.getSerializableExtra("province");
                    city = (EntAreaVo) data.getSerializableExtra("city");
                    district = (EntAreaVo) data.getSerializableExtra("district");
                    String province_str = data.getStringExtra("address_pro");
                    String city_str = data.getStringExtra("address_city");
                    String distract_str = data.getStringExtra("address_dis");

                    if (!StringUtils.isEmpty(province_str) && !StringUtils.isEmpty(city_str) &&
                            !StringUtils.isEmpty(distract_str)) {
                        tvCity.setText(province_str + " " + city_str + " " + distract_str);
                    }
                }

                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private String[] getPhoneContacts(Uri uri) throws IndexOutOfBoundsException {
        // Slot 0 receives the display name and slot 1 the first phone number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);

        if (cursor != null) {
            // An empty cursor is closed here, and the method falls through to return null.
            if (cursor.getCount() <= 0) {
                cursor.close();
            } else {
            try {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId =
                    cursor.getString(cursor
                            .getColumnIndex(BaseColumns._ID));

            Cursor phone = cr.query(Phone.CONTENT_URI,
                    null,
                    Phone.CONTACT_ID + "=" + ContactId,
                    null,
                    null);

            if (phone != null) {
                // Only the first phone row is read, so a contact with several numbers yields the
                // first one the provider returns.
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                }
                phone.close();
            }

            return contact;
            } finally {
                cursor.close();
            }
            }
        }
        return null;
    }

    @Override
    public void createSuccess() {
        ToastUtil.showToast(context, "配送商创建成功！");
        killSelfDelayed();
    }

    @Override
    public void editSuccess() {
        ToastUtil.showToast(context, "配送商修改成功！");
        killSelfDelayed();
    }

    private void killSelfDelayed() {
        // Posts killMyself to the looper of the thread that called this method after
        // GlobalConstant.showTime milliseconds, so the toast shown just before appears while the
        // screen is still open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }


    @Override
    public void onBackPressed() {
        // Add mode always asks, whatever has been typed.
        if (isAdd) {
            showSaveDialog();
        } else {
            // In edit mode back closes the screen at once when nothing was edited, else asks.
            boolean f = checkChanged();
            if (!f) {
                killMyself();
            } else {
                showSaveDialog();
            }
        }
    }

    private void showSaveDialog() {
        // Only the exit button closes the screen; cancel passes no listener.
        showAlertDialog("提示", "配送商信息尚未保存，确定退出吗？", "退出", (dialog, which) -> killMyself(), "取消", null);
    }
}
