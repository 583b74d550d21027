/*
 * Creates or edits one customer or supplier record (an EntOrgVo). The mode ("type") and role
 * ("role") come from the intent's "arguments" bundle. initData reads them, then isShow either
 * builds a fresh record or loads the passed one into the form through showData. The address,
 * level, source and type pickers write into entOrgVo at once, while the save menu item first runs
 * checkData to copy the text fields in. It then calls an add or edit method on the presenter,
 * chosen by mode, role and isSy. The presenter answers through setDefaultLevel, setLevel,
 * showCusSourceDialog and doneSuccess; doneSuccess flags a reload and closes the screen.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictionaryVo;
import com.ixdera.datamanager.db.entry.EntAreaVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.sale.SalLevelVo;
import com.ixdera.utils.RegularUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.CommonAddressActivity;
import com.ixdera.xzj.mvp.activity.scan.CommonScanActivity;
import com.ixdera.xzj.mvp.contract.enterprise.Cus_SupContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.Cus_SupPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;

public class Cus_SupEditActivity extends BaseActivity<Cus_SupPresenter> implements Cus_SupContract.View {


    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_ads_dict)
    EditText etDict;
    @BindView(R.id.et_link_name)
    EditText etLname;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.layout_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.layout_cus_setup)
    LinearLayout llCus;
    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.rl_cus_type)
    RelativeLayout rlCusType;

    @BindView(R.id.tv_cus_level)
    TextView tvCusLevel;
    @BindView(R.id.tv_cus_source)
    TextView tvCusSource;
    @BindView(R.id.rl_cus_level)
    RelativeLayout rlCusLevel;
    @BindView(R.id.rl_cus_source)
    RelativeLayout rlCusSource;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    @BindView(R.id.tv_cus_type)
    TextView tvCusType;

    @BindView(R.id.rl_bind)
    RelativeLayout rlBind;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar myToolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_cus_sup)
    TextView tvCusSup;
    @BindView(R.id.v_cus_line)
    View vCusLine;

    private AppContext app;


    private int DO_EDIT = 1;//1為新增2為編輯
    private int ROLE_TYPE = 1;// 1 為客戶 2為供應商

    /**
     * Becomes true when the user taps the "also become the other role" button, or when an edited
     * record has org type "N". Nothing in this class sets it back to false. On save it makes a new
     * record active in both roles and sends org type "C,V" for an edit.
     */
    private boolean isSy = false;


    /**
     * The record being built or edited, and the object handed to every presenter call. Pickers,
     * checkData and the status buttons all change it in place. It is null until initData (edit
     * mode) or isShow (add mode) assigns it.
     */
    private EntOrgVo entOrgVo;

    @Override
    protected int initView() {
        return R.layout.activity_cus_sup_edit;
    }

    @Override
    protected void initData() {
        // Kept so that doneSuccess can set the reload flag on the application object.
        app = (AppContext) getApplication();

        // The toolbar's own title is blanked, so the only heading is tvTitle, which isShow fills
        // with a role-specific text.
        myToolbar.setTitle("");

        setSupportActionBar(myToolbar);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                killMyself();
            }
        });

        // The caller must supply the "arguments" bundle with "type" and "role". "vo" is read only
        // in edit mode, where it must hold the record being edited.
        DO_EDIT = getIntent().getBundleExtra("arguments").getInt("type");
        ROLE_TYPE = getIntent().getBundleExtra("arguments").getInt("role");

        if (DO_EDIT == 2) {
            entOrgVo = (EntOrgVo) getIntent().getBundleExtra("arguments").getSerializable("vo");
        }

        // Must run after DO_EDIT, ROLE_TYPE and (in edit mode) entOrgVo are set, because it
        // branches on them and creates entOrgVo in add mode.
        isShow();
    }

    @OnClick({R.id.tv_cus_type,
            R.id.tv_address,
            R.id.tv_cus_source,
            R.id.tv_cus_level,
            R.id.rl_cus_level,
            R.id.rl_bind,
            R.id.tv_cus_sup,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Request code 1. onActivityResult accepts this picker's answer only when the
                // result code is 200 and the data carries "province", "city" and "district".
                Intent i = new Intent(getApplicationContext(), CommonAddressActivity.class);
                startActivityForResult(i, 1);
                break;
            case R.id.tv_cus_source:
                // The presenter loads the source dictionary and hands it back through
                // showCusSourceDialog.
                mPresenter.getCusSources();
                break;
            case R.id.rl_bind:
                // The bind chooser is offered only while the record has no referenced enterprise.
                // isShow hides this row in add mode, so entOrgVo here is the record passed in for
                // editing.
                if (StringUtils.isEmpty(entOrgVo.getRefEnt())) {
                    showBindDialog2();
                }

                break;
            case R.id.tv_cus_level:
            case R.id.rl_cus_level:
                // Request code 500 with "isChose" set. onActivityResult reads the picked level
                // from the "vo" extra.
                Intent intent2 = new Intent(this, CustomerLevelActivity.class);
                intent2.putExtra("isChose", true);
                startActivityForResult(intent2, 500);
                break;
            case R.id.tv_cus_type:

                selectCusDia();

                break;
            case R.id.tv_cus_sup:
                // Hiding the button after one tap makes the flag one-way for this screen. Only the
                // customer role shows a confirmation toast.
                isSy = true;

                if (ROLE_TYPE == 1) {
                    ToastUtil.showToast(context, "设置成功");
                }

                tvCusSup.setVisibility(View.GONE);
                break;
        }

    }


    @Override
    public void showCusSourceDialog(List<DictionaryVo> list) {

        // Labels are built in list order, so a dialog index maps directly to the same dictionary
        // entry.
        final String[] radioItems = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            radioItems[i] = list.get(i).getDictionaryDetail();
        }
        AlertDialog.Builder radioDialog = new AlertDialog.Builder(this);
        radioDialog.setTitle("客户来源");//单选框标题
        // -1 starts with nothing checked. Each tap writes the label into customeType and onto the
        // screen at once, so the OK button only closes the dialog and cannot undo a choice.
        radioDialog.setSingleChoiceItems(radioItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                entOrgVo.setCustomeType(radioItems[i]);
                tvCusSource.setText(radioItems[i]);
            }
        });
        radioDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }

        });
        radioDialog.create().show();
    }


    private void showBindDialog2() {
        // The dialog is shown before its content is set, and the window content is replaced twice.
        // The inflated chooser view, whose three buttons get the listeners below, is the one that
        // ends up displayed.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_dialog_role);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_menu_chose_dialog, null);
        dialog.getWindow().setContentView(view);

        TextView tvScan = (TextView) view.findViewById(R.id.tv_scan);
        TextView tvTel = (TextView) view.findViewById(R.id.tv_telephone);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                toScan();
            }
        });
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Opens the member screen in bind mode for this org, with bind type "V" for the
                // supplier role and "C" for every other role. Request code 200.
                Intent i = new Intent(Cus_SupEditActivity.this, MemberNewActivity.class);
                i.putExtra("IsBind", true);

                if (ROLE_TYPE == 2) {
                    i.putExtra("bind_type", "V");
                } else {
                    i.putExtra("bind_type", "C");
                }

                i.putExtra("orgId", entOrgVo.getOrgId());
                startActivityForResult(i, 200);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void toScan() {

        // The camera permission is requested first. The scanner opens only if onNext reports it
        // granted; a denial just returns.
        getRxPermissions()
                .request(Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            return;
                        }
                        Intent j = new Intent(Cus_SupEditActivity.this, CommonScanActivity.class);
                        // The scanner is told 500 for the customer role and 400 otherwise, plus
                        // the org id. This editor is then finished, so the scanner does not return
                        // to it.
                        j.putExtra("Type", ROLE_TYPE == 1 ? 500 : 400);
                        j.putExtra("orgId", entOrgVo.getOrgId());
                        launchActivity(j);
                        finish();
                    }
                });

    }

    private void isShow() {

        // The order section is hidden in every mode and role.
        llOrder.setVisibility(View.GONE);


        if (DO_EDIT == 1) {//如果是新增
            // The default level comes back through setDefaultLevel, which stores the level id on
            // entOrgVo and shows its description.
            mPresenter.getDefaultCusLevel();

            entOrgVo = new EntOrgVo();

            // A new record belongs to the logged-in user's default enterprise.
            entOrgVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());


            llOrder.setVisibility(View.GONE);
            rlBind.setVisibility(View.GONE);

        } else {//如果是编辑

            // In edit mode the name is shown but cannot be focused, so it cannot be changed.
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);

            // Edit mode relies on getOrgType() being non-null. "V" (supplier only) hides the
            // customer settings. "N" is treated as already both roles: isSy is preset and the
            // toggle button is hidden.
            if (entOrgVo.getOrgType().equals("V")) {//供应商没有客户属性
                llCus.setVisibility(View.GONE);
            } else if (entOrgVo.getOrgType().equals("N")) {
                isSy = true;
                tvCusSup.setVisibility(View.GONE);
            }

            showData();

        }


        // In the customer role the source row and its separator are shown. In the supplier role
        // the whole customer settings block is hidden, whatever the mode.
        if (ROLE_TYPE == 1) {
            tvTitle.setText("客户编辑");
            tvCusSup.setText("设置同时成为供应商");
            vCusLine.setVisibility(View.VISIBLE);
            rlCusSource.setVisibility(View.VISIBLE);
        } else if (ROLE_TYPE == 2) {
            tvTitle.setText("供应商编辑");
            tvCusSup.setText("设置同时成为客户");
            llCus.setVisibility(View.GONE);

        }


    }

    private void showData() {
        // Copies the record into the widgets. The address line is filled only when a province
        // description exists, formatted "province-city-area" like the one built in
        // onActivityResult.
        etName.setText(entOrgVo.getOrgDesc());
        if (!StringUtils.isEmpty(entOrgVo.getProvinceDesc())) {
            tvAddress.setText(entOrgVo.getProvinceDesc() + "-" + entOrgVo.getCityDesc() + "-" + entOrgVo.getAreaDesc());
        }

        if (!StringUtils.isEmpty(entOrgVo.getCustomeType())) {
            tvCusSource.setText(entOrgVo.getCustomeType());
        }
        etDict.setText(entOrgVo.getAddress());
        etLname.setText(entOrgVo.getLinkPerson());
        etPhone.setText(entOrgVo.getTelephone());
        // Only the level id is stored on the record. The presenter resolves its description and
        // shows it through setLevel.
        mPresenter.getCustomerLevel(entOrgVo.getLevelId());

        if (ROLE_TYPE == 1) {
            etNote.setText(entOrgVo.getRemarkCus());

            // Maps the stored type code to its label: "O" offline customer, "L" cooperating
            // customer, "P" potential customer. Any other code leaves the label unchanged.
            // selectCusDia uses the same code table.
            if ("O".equals(entOrgVo.getCusType())) {
                tvCusType.setText("线下客户");
            } else if ("L".equals(entOrgVo.getCusType())) {
                tvCusType.setText("合作客户");
            } else if ("P".equals(entOrgVo.getCusType())) {
                tvCusType.setText("潜在客户");
            }

        } else {
            // In the supplier role the note field shows the supplier remark instead of the
            // customer remark.
            etNote.setText(entOrgVo.getRemarkVen());
        }


        if (!StringUtils.isEmpty(entOrgVo.getEnterpriseDesc())) {
            // Shows the name of the bound enterprise, when there is one.
            tvBind.setText(entOrgVo.getEnterpriseDesc());//绑定企业
        }
    }

    private boolean checkData() {
        // Checks name, detail address, contact person and phone, in that order. The first failure
        // shows a toast and returns false. Fields that passed before it are already written into
        // entOrgVo.
        String title = etName.getEditableText().toString();
        if (StringUtils.isEmpty(title)) {
            ToastUtil.showToast(context, "客户或供应商名称不能为空");
            return false;
        } else {
            entOrgVo.setOrgDesc(title);
        }

        String dict = etDict.getEditableText().toString();
        if (StringUtils.isEmpty(dict)) {
            ToastUtil.showToast(context, "请填写客户或供应商详细地址");
            return false;
        } else {
            entOrgVo.setAddress(dict);
        }
        String name = etLname.getEditableText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast(context, "请填写联系人姓名");
            return false;
        } else {
            entOrgVo.setLinkPerson(name);
        }
        String phone = etPhone.getEditableText().toString();

        // The phone must pass RegularUtils.isMobileExact. Any other text fails the check, whether
        // or not the field is empty.
        if (!RegularUtils.isMobileExact(phone)) {
            ToastUtil.showToast(context, "请正确填写联系人电话");
            return false;
        } else {
            entOrgVo.setTelephone(phone);
        }

        // A customer without a picked type is saved as "O".
        if (ROLE_TYPE == 1 && StringUtils.isEmpty(entOrgVo.getCusType())) {
            entOrgVo.setCusType("O");
        }

        String note = etNote.getEditableText().toString();
        // The note is the current role's, the field showData() reads it from.
        if (ROLE_TYPE == 1) {
            entOrgVo.setRemarkCus(note);
        } else {
            entOrgVo.setRemarkVen(note);
        }


        return true;
    }

    private void selectCusDia() {
        // Dialog index to code: 0 potential "P", 1 cooperating "L", 2 offline "O". The dialog can
        // be cancelled, which leaves the previous type in place.
        CharSequence[] strs = {"潜在客户", "合作客户", "线下客户"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择客户类型").setCancelable(true).setItems(strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:

                        tvCusType.setText("潜在客户");
                        entOrgVo.setCusType("P");
                        break;
                    case 1:

                        tvCusType.setText("合作客户");
                        entOrgVo.setCusType("L");
                        break;
                    case 2:

                        tvCusType.setText("线下客户");
                        entOrgVo.setCusType("O");
                        break;
                }
            }
        });
        builder.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cus_sup_menu, menu);

        // Only in edit mode, menu item 0 shows the current role's status. "A" gets the enabled
        // icon; any other value, including null, gets the disabled icon.
        if (DO_EDIT == 2) {
            if (ROLE_TYPE == 1) {
                if ("A".equals(entOrgVo.getStatusCus())) {
                    menu.getItem(0).setIcon(R.mipmap.app_img_enabled_pressed);
                } else {
                    menu.getItem(0).setIcon(R.mipmap.app_img_disabled_normal);
                }
            } else {
                if ("A".equals(entOrgVo.getStatusVen())) {
                    menu.getItem(0).setIcon(R.mipmap.app_img_enabled_pressed);
                } else {
                    menu.getItem(0).setIcon(R.mipmap.app_img_disabled_normal);
                }

            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save path. Nothing is sent unless checkData passes. In add mode with isSy set, both
        // statuses become "A" and the customer type defaults to "O", which covers a supplier-role
        // screen creating a record that is also a customer; addCustomerSupplier is then used.
        // Without isSy, only the current role's status is set before addCustomer or addSupplier.
        if (item.getItemId() == R.id.btn_add) {
            if (checkData()) {
                if (DO_EDIT == 1) {
                    if (isSy) {
                        entOrgVo.setStatusCus("A");
                        entOrgVo.setStatusVen("A");
                        if (StringUtils.isEmpty(entOrgVo.getCusType())) {
                            entOrgVo.setCusType("O");
                        }
                        mPresenter.addCustomerSupplier(entOrgVo);
                    } else {
                        if (ROLE_TYPE == 1) {
                            entOrgVo.setStatusCus("A");
                            mPresenter.addCustomer(entOrgVo);
                        } else if (ROLE_TYPE == 2) {
                            entOrgVo.setStatusVen("A");
                            mPresenter.addSupplier(entOrgVo);
                        }
                    }

                } else if (DO_EDIT == 2) {
                    if (ROLE_TYPE == 1) {

                        // The org type sent is rebuilt from the flag. Example: editing a supplier
                        // with type "N" got isSy in isShow, so it is saved as "C,V"; a plain
                        // supplier is saved as "V".
                        if (isSy) {
                            entOrgVo.setOrgType("C,V");
                        } else {
                            entOrgVo.setOrgType("C");
                        }

                        mPresenter.editCustomer(entOrgVo);
                    } else if (ROLE_TYPE == 2) {
                        if (isSy) {
                            entOrgVo.setOrgType("C,V");
                        } else {
                            entOrgVo.setOrgType("V");
                        }

                        mPresenter.editSupplier(entOrgVo);
                    }
                }

            }
        } else if (item.getItemId() == R.id.btn_stop && DO_EDIT == 2) {
            // Stop/start works only in edit mode. After confirmation it switches the current
            // role's status from "A" to "S", or from anything else to "A". A record of type "N" is
            // first turned into "C,V" so it is sent with an explicit type.
            if (ROLE_TYPE == 1) {
                if ("A".equals(entOrgVo.getStatusCus())) {
                    showAlertDialog("提示", "确定禁用该客户?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Disabling the customer role changes only the customer status. The
                            // supplier status is sent unchanged.
                            if (entOrgVo.getOrgType().equals("N")) {
                                entOrgVo.setOrgType("C,V");
                            }
                            entOrgVo.setStatusCus("S");
                            mPresenter.editCustomer(entOrgVo);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                } else {
                    showAlertDialog("提示", "确定启用该客户?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (entOrgVo.getOrgType().equals("N")) {
                                entOrgVo.setOrgType("C,V");
                            }

                            entOrgVo.setStatusCus("A");
                            mPresenter.editCustomer(entOrgVo);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                }

            } else {
                if ("A".equals(entOrgVo.getStatusVen())) {
                    showAlertDialog("提示", "确定禁用该供应商?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Same "N" to "C,V" rewrite as the customer branch. Disabling here
                            // changes only the supplier status before editSupplier is called.
                            if (entOrgVo.getOrgType().equals("N")) {
                                entOrgVo.setOrgType("C,V");
                            }

                            entOrgVo.setStatusVen("S");
                            mPresenter.editSupplier(entOrgVo);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                } else {
                    showAlertDialog("提示", "确定启用该供应商?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Re-enabling a supplier sets only the supplier status back to "A".
                            // The customer status is sent unchanged.
                            if (entOrgVo.getOrgType().equals("N")) {
                                entOrgVo.setOrgType("C,V");
                            }

                            entOrgVo.setStatusVen("A");
                            mPresenter.editSupplier(entOrgVo);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                }

            }
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The level picker answers request 500 with the chosen level under "vo".
        if (requestCode == 500 && resultCode == RESULT_OK) {
            SalLevelVo level = (SalLevelVo) data.getSerializableExtra("vo");
            entOrgVo.setLevelId(level.getLevelId());
            tvCusLevel.setText(level.getLevelDesc());
        }

        // The address picker answers with result code 200 rather than RESULT_OK, and all three
        // extras must be present. Codes and descriptions go into entOrgVo, and the label is
        // rebuilt in the same "province-city-area" form as showData.
        if (requestCode == 1 && resultCode == 200) {
            EntAreaVo province_vo = (EntAreaVo) data.getSerializableExtra("province");
            EntAreaVo city_vo = (EntAreaVo) data.getSerializableExtra("city");
            EntAreaVo district_vo = (EntAreaVo) data.getSerializableExtra("district");

            entOrgVo.setProvinceCode(province_vo.getAreaCode());
            entOrgVo.setProvinceDesc(province_vo.getAreaDesc());
            entOrgVo.setCityCode(city_vo.getAreaCode());
            entOrgVo.setCityDesc(city_vo.getAreaDesc());
            entOrgVo.setAreaCode(district_vo.getAreaCode());
            entOrgVo.setAreaDesc(district_vo.getAreaDesc());
            tvAddress.setText(province_vo.getAreaDesc() + "-" + city_vo.getAreaDesc() + "-" + district_vo.getAreaDesc());
        }
    }

    @Override
    protected Cus_SupPresenter initPresent() {
        // The presenter gets this activity both as its context and as the contract view it calls
        // back.
        return new Cus_SupPresenter(this, this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are shown as toasts.
        ToastUtil.showToast(context, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The activity is finished through AppManager rather than directly.
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions wrapper is created on each call, as used by toScan.
        return new RxPermissions(this);
    }

    @Override
    public void setDefaultLevel(SalLevelVo vo) {
        // The default level is stored on the record and shown, so a new record that is saved
        // unchanged keeps it.
        entOrgVo.setLevelId(vo.getLevelId());
        tvCusLevel.setText(vo.getLevelDesc());
    }

    @Override
    public void setLevel(SalLevelVo vo) {
        // Only the label is updated, because the id already on the record is the one that was
        // looked up.
        tvCusLevel.setText(vo.getLevelDesc());
    }

    @Override
    public void doneSuccess() {
        // Marks the application so other screens reload their data, then closes this editor.
        app.setLoadData(true);

        killMyself();
    }

    @Override
    public void bindData(List<SalLevelVo> vo) {

    }
}
