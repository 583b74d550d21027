/*
 * Drives a form for creating or editing an item category. initData picks the mode from a
 * serialized "bean" extra: if present, the form is filled from it and isUpdate is set; if not, a
 * fresh ItemType with markup flag "Y" is used. The field itemType is shared working state: the
 * toggle writes its markup flag, and onActivityResult writes the parent code and description
 * chosen in ItemTypeSelectActivity. On confirm, checkInput caches the trimmed name, a new ItemType
 * is built from the form and working state, and it is sent as Gson JSON to the presenter's update
 * or create. The presenter's success callbacks show a toast and close the screen.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.item.NewItemTypeContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.item.NewItemTypePresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class NewItemTypeActivity extends BaseActivity<NewItemTypePresenter> implements NewItemTypeContract.View {
    /**
     * Request code for launching the parent picker; onActivityResult acts only on results with
     * this code and RESULT_OK.
     */
    public static final int REQUEST_CODE = 10001;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_disable)
    LinearLayout llDisable;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.et_type_name)
    EditText etTypeName;
    @BindView(R.id.tv_parent_type)
    TextView tvParentType;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tg_rate)
    ToggleButton tgRate;
    /**
     * Working copy, either the passed-in bean or a new instance; initData assigns it before any
     * handler reads it.
     */
    private ItemType itemType;
    /**
     * True only when a bean was supplied; it chooses update over create and decides whether the
     * picker receives the current item code.
     */
    private boolean isUpdate = false;

    @Override
    protected int initView() {
        return R.layout.activity_item_new_type;
    }

    @Override
    protected void initData() {
        itemType = (ItemType) getIntent().getSerializableExtra("bean");
        if (itemType == null) {
            itemType = new ItemType();
            // New categories default to markup "Y", and the toggle is checked to match.
            itemType.setIsMarkupRate("Y");
            tgRate.setChecked(true);
            isUpdate = false;
            // INVISIBLE hides the delete control in create mode but keeps its layout space.
            llDisable.setVisibility(View.INVISIBLE);
            toolbarTitle.setText("新增分类");
        } else {
            isUpdate = true;
            toolbarTitle.setText("修改分类");
            loadData();
        }

        // The listener is attached after loadData's setChecked call, so the initial state is not
        // routed through it; loadData sets the flag itself.
        tgRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    itemType.setIsMarkupRate("Y");
                else
                    itemType.setIsMarkupRate("N");
            }
        });
    }

    private void loadData() {
        tvParentType.setText(itemType.getParentItemTypeDesc());
        etTypeName.setText(itemType.getItemTypeDesc());
        etMark.setText(itemType.getCategoryDesc());

        // Any value other than exactly "Y", including null, is stored back as "N", so the flag
        // always matches the toggle.
        if ("Y".equals(itemType.getIsMarkupRate())) {
            tgRate.setChecked(true);
            itemType.setIsMarkupRate("Y");
        } else {
            tgRate.setChecked(false);
            itemType.setIsMarkupRate("N");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d(TAG, "请求码" + requestCode + ",结果码" + resultCode);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // This local shadows the field; this.itemType is the working copy being edited.
            ItemType itemType = (ItemType) data.getSerializableExtra("bean");
            // Only the picked type's code and description are copied, as parent code and parent
            // description.
            this.itemType.setParentItemTypeCode(itemType.getItemTypeCode());
            this.itemType.setParentItemTypeDesc(itemType.getItemTypeDesc());
            tvParentType.setText(itemType.getItemTypeDesc());
        }
    }

    @Override
    protected NewItemTypePresenter initPresent() {
        return new NewItemTypePresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void addSuccess() {
        showMessage("分类添加成功！");
        killMyself();
    }

    @Override
    public void editSuccess() {
        showMessage("分类保存成功！");
        killMyself();
    }

    @Override
    public void delSuccess() {
        showMessage("分类删除成功！");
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
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    /**
     * Set by checkInput and read by the confirm branch right after a successful check.
     */
    private String itemTypeDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_confirm, R.id.ll_disable, R.id.tv_parent_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                // Rapid repeated taps return early, so one tap sends one create or update.
                if (DoubleClickUtils.isFastDoubleClick())
                    return;
                if (!checkInput())
                    return;
                // A fresh object is filled instead of sending the working copy, so only the fields
                // set below carry values into the JSON.
                ItemType itemType = new ItemType();
                itemType.setEnterpriseCode(LoginManager.getInstance().getUser().getDefaultEnterpriseCode());
                itemType.setItemTypeDesc(itemTypeDesc);
                // A parent code that is empty or equal to "-1" is left unset, so no parent is
                // sent.
                if (StringUtils.isNotEmpty(this.itemType.getParentItemTypeCode()) && !this.itemType.getParentItemTypeCode().equals("-1")) {
                    itemType.setParentItemTypeCode(this.itemType.getParentItemTypeCode());
                }
                // Saved categories are always sent as enabled.
                itemType.setIsEnabled("Y");
                itemType.setCategoryDesc(etMark.getText().toString().trim());  // 设置分组描述

                itemType.setIsMarkupRate(this.itemType.getIsMarkupRate());

                Gson gson = new Gson();
                if (isUpdate) {
                    // Update also sends both the category code and the item code taken from the
                    // loaded bean.
                    itemType.setCategoryCode(this.itemType.getCategoryCode());
                    itemType.setItemTypeCode(this.itemType.getItemTypeCode());
                    mPresenter.updateItemType(gson.toJson(itemType));
                } else {
                    mPresenter.createItemType(gson.toJson(itemType));
                }
                break;
            case R.id.ll_disable:
                //执行删除操作
                if (this.itemType.getItemTypeCode() == null) {
                    killMyself();
                } else {
                    mPresenter.deleteItemType(this.itemType.getItemTypeCode(), this.itemType.getCategoryCode());
                }
                break;
            case R.id.tv_parent_type:
                Intent intent = new Intent(this, ItemTypeSelectActivity.class);
                // The picker receives "isChoice" = "Y"; in update mode it also receives the
                // current item code.
                intent.putExtra("isChoice", "Y");
                if (isUpdate) { //修改需要
                    intent.putExtra("itemTypeCode", this.itemType.getItemTypeCode());
                }
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    // 检查输入是否合法
    private boolean checkInput() {
        // Returns false and shows a toast when the trimmed name is empty. For example, "  " trims
        // to "", so the save stops.
        boolean result = true;
        itemTypeDesc = etTypeName.getText().toString().trim();

        if (TextUtils.isEmpty(itemTypeDesc)) {
            result = false;
            showMessage("请填写分类名称");
        }
        return result;
    }
}
