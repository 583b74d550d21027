/*
 * Builds an inbound stock slip of the "other" type, or edits an existing one, keeping the header
 * (warehouse, supplier, date, remark) and the item lines in one InvInOutWareVo that every handler
 * writes into. initData picks the mode from the IsEdit extra: edit mode loads the slip passed as
 * "bean" and asks the presenter for its lines, which come back through bindData, while new mode
 * starts an unsaved slip dated today. The item, date and supplier pickers are started for a result
 * and merged in onActivityResult. Each change to the item list is followed by the presenter's
 * maths call on the slip and list. Save, execute and delete go to the presenter, and isChanged
 * decides in edit mode whether an update is sent at all.
 */
package com.ixdera.xzj.mvp.activity.order.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Ware.InvInOutWareVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.utils.TimeUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.sale.ItemSelectActivity;
import com.ixdera.xzj.mvp.adapter.SlipSelectItemAdapter;
import com.ixdera.xzj.mvp.contract.order.other.NewOtherInWareContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.other.NewOtherInWarePresenter;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.dialog.DialogItemSelect;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 功能：其它入库
 */

public class NewOtherInWareActivity extends BaseActivity<NewOtherInWarePresenter> implements
        NewOtherInWareContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_cus_ven)
    LinearLayout llCusVen;
    @BindView(R.id.tv_amt_str)
    TextView tvAmtStr;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_cv_str)
    TextView tvCvStr;
    @BindView(R.id.tv_cus_ven)
    TextView tvCusVen;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.tv_io_ware)
    TextView tvIoWare;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualFoot;
    @BindView(R.id.et_backup_msg)
    EditText etBackupMsg;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Set once from the IsEdit extra and never changed afterwards; it selects create versus update
     * on save and enables deletion.
     */
    private boolean isEdit = false;
    /**
     * Marks any edit to lines, date, supplier or remark; in edit mode it lets back close silently
     * when false and turns save into an update when true.
     */
    private boolean isChanged = false;
    /**
     * Warehouse handed to the item selector; in new mode it comes from the "Ware" extra and may
     * stay null, in edit mode initWare rebuilds it from the slip header.
     */
    private InvWareVo wareVoBean;
    /**
     * The slip being built; the presenter, SlipUtil and all handlers read or write this one
     * object.
     */
    private InvInOutWareVo invInOutWareVo;
    /**
     * Backs the adapter and is also stored as the slip's invTransDetails in several places, so
     * both refer to the same list.
     */
    private ArrayList<EntItemVo> itemData;
    private SlipSelectItemAdapter adapter;
    /**
     * Line tapped in the list, which the edit dialog changes in place.
     */
    private EntItemVo cur_entItemVo;

    /**
     * Request codes that onActivityResult uses to tell the four pickers' results apart.
     */
    private final int REQUEST_FOR_WARE = 100;
    private final int REQUEST_FOR_SELECT_ITEM = 101;
    private final int REQUEST_FOR_DATE = 102;
    private final int REQUEST_FOR_VEN = 103;

    @Override
    protected int initView() {
        return R.layout.activity_in_out_ware_slip;
    }

    @Override
    protected void initData() {
        isEdit = getIntent().getBooleanExtra("IsEdit", false);
        tvAmtStr.setText("入库金额:");
        tvBottomText.setText("入库总金额:");
        tvCvStr.setText("供应商");
        itemData = new ArrayList<>();
        // Row delete from the adapter removes by position, then resizes the list, recalculates
        // through the presenter and marks the slip changed, in the same order as the other list
        // edits.
        adapter = new SlipSelectItemAdapter(context, itemData, new SlipSelectItemAdapter.BtnCallListener() {
            @Override
            public void delMethod(int position) {
                itemData.remove(position);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invInOutWareVo, itemData);
                isChanged = true;
            }
        });
        lvItems.setAdapter(adapter);
        if (isEdit) {
            toolbarTitle.setText("其它入库单据明细");
            llDelete.setVisibility(View.VISIBLE);
            // Edit mode assumes the "bean" extra holds a slip; initEditData and initWare both read
            // it straight away.
            invInOutWareVo = (InvInOutWareVo) getIntent().getSerializableExtra("bean");
            initEditData();
            initWare();
            // Lines are fetched separately and appended in bindData, so the list starts empty in
            // edit mode.
            mPresenter.netForItemDetails(invInOutWareVo);
        } else {
            toolbarTitle.setText("其它入库单据新增");
            // A new slip starts as inbound ("I") with status "N", the login's default enterprise
            // and today's date as bill date.
            invInOutWareVo = new InvInOutWareVo();
            invInOutWareVo.setIoFlag("I");
            invInOutWareVo.setStatus("N");
            invInOutWareVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
            invInOutWareVo.setBillDate(TimeUtils.data());
            tvDate.setText(invInOutWareVo.getBillDate());
            wareVoBean = (InvWareVo) getIntent().getSerializableExtra("Ware");
            // Items passed in by the caller prefill the list and are recalculated right away.
            List<EntItemVo> cache = (ArrayList<EntItemVo>) getIntent().getSerializableExtra("ITEMS");
            if (null != cache && cache.size() > 0) {
                itemData.addAll(cache);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invInOutWareVo, itemData);
            }
            // The warehouse is copied into the slip header only when one was passed; otherwise the
            // header has no warehouse fields.
            if (null != wareVoBean) {
                invInOutWareVo.setWareDesc(wareVoBean.getWareDesc());
                invInOutWareVo.setWareId(wareVoBean.getWareId());
                invInOutWareVo.setWareCode(wareVoBean.getWareCode());
                tvWare.setText(wareVoBean.getWareDesc());
            }
        }
        lvItems.setOnItemClickListener(this);
    }

    /**
     * Rebuilds a warehouse object from the slip header so the item selector receives the same
     * warehouse in edit mode as in new mode.
     */
    private void initWare() {
        wareVoBean = new InvWareVo();
        wareVoBean.setWareId(invInOutWareVo.getWareId());
        wareVoBean.setWareCode(invInOutWareVo.getWareCode());
        wareVoBean.setWareDesc(invInOutWareVo.getWareDesc());
    }

    /**
     * Fills the header views from the loaded slip; supplier and remark are shown only when
     * non-empty, then refreshSlipData shows the stored totals.
     */
    private void initEditData() {
        if (StringUtils.isNotEmpty(invInOutWareVo.getNodeOrgDesc())) {
            tvCusVen.setText("供应商:" + invInOutWareVo.getNodeOrgDesc());
        }
        tvWare.setText(invInOutWareVo.getWareDesc());
        tvDate.setText(invInOutWareVo.getBillDate());
        if (StringUtils.isNotEmpty(invInOutWareVo.getRemark())) {
            etBackupMsg.setText(invInOutWareVo.getRemark());
        }
        refreshSlipData();
    }

    /**
     * Appends rather than replaces, so a second delivery of lines would add them again; the list
     * then becomes the slip's detail list and its size is shown as the line count.
     */
    @Override
    public void bindData(List<EntItemVo> invInWareItems) {
        if (null != invInWareItems && invInWareItems.size() > 0) {
            itemData.addAll(invInWareItems);
            invInOutWareVo.setInvTransDetails(itemData);
            tvQty.setText("" + invInOutWareVo.getInvTransDetails().size());
            adapter.notifyDataSetChanged();
            ListViewUtils.setListViewHeight(lvItems, context);
        }
    }

    @Override
    public void deleteSuccess() {
        killMyself();
    }

    /**
     * The line count is shown only when the slip has a detail list; the slip's amount fills both
     * the amount field and the footer total.
     */
    @Override
    public void refreshSlipData() {
        if (invInOutWareVo.getInvTransDetails() != null) {
            tvQty.setText("" + invInOutWareVo.getInvTransDetails().size());
        }
        ftvItemsAmt.setText("" + invInOutWareVo.getIoAmt());
        ftvItemQtyFoot.setText("" + invInOutWareVo.getIoQty());
        ftvItemActualFoot.setText("" + invInOutWareVo.getIoAmt());
    }

    @Override
    protected NewOtherInWarePresenter initPresent() {
        return new NewOtherInWarePresenter(this, this);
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

    /**
     * Delete, supplier, save and execute are guarded against fast double taps; warehouse, add item
     * and date are not.
     */
    @OnClick({R.id.ll_ware, R.id.ll_add_item, R.id.ll_delete, R.id.ll_cus_ven, R.id.ll_date, R.id
            .tv_save, R.id.tv_io_ware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The warehouse cannot be changed here in either mode.
            case R.id.ll_ware://仓库信息
                showMessage("仓库信息不可更改！");
                break;
            case R.id.ll_add_item:
                // The current lines go as CACHE so the selector can start from them, and the
                // warehouse goes as bean.
                Intent itemIntent = new Intent(this, ItemSelectActivity.class);
                itemIntent.putExtra("CACHE", (Serializable) invInOutWareVo.getInvTransDetails());
                itemIntent.putExtra("isEdit", true);
                itemIntent.putExtra("SALE_TYPE", FunctionCode.OTHER_IN_WARE);
                itemIntent.putExtra("bean", wareVoBean);
                startActivityForResult(itemIntent, REQUEST_FOR_SELECT_ITEM);
                break;
            case R.id.ll_delete:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Deletion applies only in edit mode; a new slip is never sent to the
                    // presenter for deletion.
                    if (!isEdit) return;
                    mPresenter.deleteSlip(invInOutWareVo);
                }
                break;
            case R.id.ll_cus_ven:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(context, Cus_SupSelectActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", FunctionCode.OTHER_IN_WARE);
                    intent.putExtra("arguments", bundle);
                    startActivityForResult(intent, REQUEST_FOR_VEN);
                }
                break;
            case R.id.ll_date:
                Intent dateIntent = new Intent(this, ViewPagerActivity.class);
                // The date picker opens at the current date, not at the slip's bill date.
                dateIntent.putExtra("currentDate", GetTimeUtils.data());
                dateIntent.putExtra("title", "单据日期");
                startActivityForResult(dateIntent, REQUEST_FOR_DATE);
                break;
            case R.id.tv_save:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // checkRemark runs first so the typed remark is copied into the slip before it
                    // is validated and sent.
                    checkRemark();
                    saveSlip(false);
                }
                break;
            case R.id.tv_io_ware:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    checkRemark();
                    // Same path as save but with isExecute true, so the presenter also executes
                    // the slip.
                    saveSlip(true);
                }
                break;
        }
    }

    /**
     * The remark is checked first so an edited remark alone still counts as a change; an unchanged
     * slip in edit mode closes without asking.
     */
    @Override
    public void titleBackEvent() {
        checkRemark();
        if (isEdit && !isChanged) {
            killMyself();
        } else {
            showSaveDialog();
        }
    }

    /**
     * System back always asks, even for an unchanged slip in edit mode.
     */
    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    /**
     * Save copies the remark and runs a plain save (not execute); cancel closes and drops any
     * edits.
     */
    private void showSaveDialog() {
        showAlertDialog("提示信息", "是否保存当前单据信息？", "保存", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkRemark();
                saveSlip(false);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                killMyself();
            }
        });
    }

    /**
     * Updates the slip's remark from the text box and reports whether it differed. Both empty: no
     * change. Both non-empty: changed only when the text differs. Exactly one empty: always
     * changed, so stored "A" with an empty box clears the remark. Callers ignore the result and
     * rely on isChanged.
     */
    private boolean checkRemark() {
        boolean changed = false;
        String remark = etBackupMsg.getText().toString();
        if (!(StringUtils.isEmpty(invInOutWareVo.getRemark()) && StringUtils.isEmpty(remark))) {
            if (StringUtils.isNotEmpty(invInOutWareVo.getRemark()) && StringUtils.isNotEmpty(remark)) {
                if (!invInOutWareVo.getRemark().equals(remark)) {
                    invInOutWareVo.setRemark(remark);
                    isChanged = true;
                    changed = true;
                }
            } else {
                invInOutWareVo.setRemark(remark);
                isChanged = true;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Nothing is sent unless SlipUtil.checkSlipData accepts the slip; new slips are created,
     * existing ones go through saveEditSlipInfo.
     */
    private void saveSlip(boolean isExecute) {
        boolean flag = SlipUtil.checkSlipData(invInOutWareVo);
        if (flag) {
            if (!isEdit) {
                mPresenter.createInWareSlip(invInOutWareVo, isExecute);
            } else {
                saveEditSlipInfo(isExecute);
            }
        }
    }

    /**
     * Changed slip: update, executing as well when asked. Unchanged with execute: execute directly
     * with no update. Unchanged plain save: show a notice and close.
     */
    private void saveEditSlipInfo(boolean isExecute) {
        if (isChanged) {
            mPresenter.updateInWareSlip(invInOutWareVo, isExecute);
        } else {
            if (isExecute) {
                mPresenter.executeInWareSlip(invInOutWareVo);
            } else {
                showMessage("单据信息没有变更！");
                killMyself();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-empty result replaces the lines; an empty or missing list leaves the current
        // lines as they are.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_SELECT_ITEM && data != null) {
            List<EntItemVo> list = (ArrayList<EntItemVo>) data.getSerializableExtra("ITEMS");
            if (list != null && list.size() > 0) {
                itemData.clear();
                itemData.addAll(list);
                invInOutWareVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invInOutWareVo, itemData);
                // Only edit mode tracks the change here, since new mode always prompts on back.
                if (isEdit) {
                    isChanged = true;
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_DATE) {
            String date = data.getStringExtra("date");
            if (date == null) {
                return;
            }
            // In edit mode the slip counts as changed only when the picked date differs from the
            // stored bill date, e.g. picking the same date leaves isChanged as it was.
            if (isEdit) {
                if (!invInOutWareVo.getBillDate().equals(date)) {
                    isChanged = true;
                }
            }
            tvDate.setText(date);
            invInOutWareVo.setBillDate(date);
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_VEN) {
            EntOrgVo org = (EntOrgVo) data.getSerializableExtra("entVo");
            if (null != org) {
                // The supplier counts as changed when the slip had none or its id differs from the
                // picked one.
                if (isEdit) {
                    if (StringUtils.isEmpty(invInOutWareVo.getNodeOrgId())
                            || !invInOutWareVo.getNodeOrgId().equals(org.getOrgId())) {
                        isChanged = true;
                    }
                }
                // Both supplier views get the bare name, without the "供应商:" prefix that
                // initEditData adds.
                tvCus.setText(org.getOrgDesc());
                tvCusVen.setText(org.getOrgDesc());
                invInOutWareVo.setNodeOrgId(org.getOrgId());
                invInOutWareVo.setNodeOrgCode(org.getOrgCode());
                invInOutWareVo.setNodeOrgDesc(org.getOrgDesc());
            }
        }
    }

    /**
     * Keeps the tapped line for the edit dialog to work on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cur_entItemVo = itemData.get(position);
        showDialog();
    }

    /**
     * Opens the line editor; OK applies the edits and delete removes the line, and both
     * recalculate, mark the slip changed, reset its detail list and resize the view.
     */
    private void showDialog() {
        final DialogItemSelect dialog = new DialogItemSelect(NewOtherInWareActivity.this,
                cur_entItemVo, FunctionCode.OTHER_IN_WARE);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calculate and then setData apply the dialog's values to cur_entItemVo before its
                // quantity is checked.
                dialog.calculate();
                dialog.setData();
                // A line whose quantity is edited to 0 is dropped from the list rather than kept
                // with zero.
                if (cur_entItemVo.getIoQty() == 0) {
                    itemData.remove(cur_entItemVo);
                }
                mPresenter.maths(invInOutWareVo, itemData);
                isChanged = true;
                invInOutWareVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemData.remove(cur_entItemVo);
                mPresenter.maths(invInOutWareVo, itemData);
                isChanged = true;
                invInOutWareVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
