/*
 * Builds or edits an outbound stock slip: one InvInOutWareVo plus the item rows shown in a sliding
 * list. Saving, deleting, line loading and total calculation go to NewOtherOutWarePresenter, which
 * reports back through bindData, refreshSlipData and deleteSuccess. initData reads the "IsEdit"
 * extra. In edit mode the slip comes in as "bean" and its lines are fetched; otherwise a fresh
 * slip is seeded, with an optional warehouse and cached items. Customer, items and date come back
 * from child screens through onActivityResult. Every edit path raises isChanged, which in edit
 * mode decides whether saving updates, executes or just closes.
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
import com.ixdera.xzj.mvp.contract.order.other.NewOtherOutWareContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.other.NewOtherOutWarePresenter;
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

public class NewOtherOutWareActivity extends BaseActivity<NewOtherOutWarePresenter> implements NewOtherOutWareContract.View,
        AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.ll_cus_ven)
    LinearLayout llCusVen;
    @BindView(R.id.tv_cus_ven)
    TextView tvCusVen;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.tv_cv_str)
    TextView tvCvStr;
    @BindView(R.id.tv_amt_str)
    TextView tvAmtStr;
    @BindView(R.id.tv_io_ware)
    TextView tvIoWare;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.et_backup_msg)
    EditText etBackupMsg;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualFoot;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;


    /**
     * The slip every edit writes into; saveSlip and the delete button pass this object to the
     * presenter.
     */
    private InvInOutWareVo invInOutWareVo;

    /**
     * Backing list of the adapter. Item selection and the edit dialog also install it as the
     * slip's detail list through setInvTransDetails, so both then refer to the same list.
     */
    private ArrayList<EntItemVo> itemData;
    private SlipSelectItemAdapter adapter;

    /**
     * Warehouse passed to ItemSelectActivity as "bean". In edit mode initWare rebuilds it from the
     * slip's warehouse fields.
     */
    private InvWareVo wareVoBean;
    /**
     * Row picked by a list tap; the dialog callbacks in showDialog read and remove it.
     */
    private EntItemVo cur_entItemVo;

    /**
     * Fixed once in initData from the "IsEdit" extra; it chooses between update/execute and create
     * when saving.
     */
    private boolean isEdit = false;
    /**
     * Set by deletes, item and dialog edits, and remark edits in either mode; set by date and
     * customer changes only in edit mode. saveEditSlipInfo and titleBackEvent branch on it.
     */
    private boolean isChanged = false;

    private final int REQUEST_FOR_WARE = 100;
    /**
     * onActivityResult matches these request codes to tell which child screen returned.
     */
    private final int REQUEST_FOR_SELECT_ITEM = 101;
    private final int REQUEST_FOR_DATE = 102;
    private final int REQUEST_FOR_CUS = 103;

    @Override
    protected int initView() {
        return R.layout.activity_in_out_ware_slip;
    }

    @Override
    protected void initData() {
        isEdit = getIntent().getBooleanExtra("IsEdit", false);
        tvAmtStr.setText("出库金额:");
        tvBottomText.setText("出库总金额:");
        tvCvStr.setText("客户");
        tvIoWare.setText("出库");
        itemData = new ArrayList<>();
        // Row delete removes by position, recalculates the list height for the new row count, asks
        // the presenter to recompute totals and marks the slip changed.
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
        // Order matters: initEditData fills the views from the passed slip, and initWare copies
        // its warehouse so later item selection can pass it on. netForItemDetails then loads the
        // lines, which arrive in bindData.
        if (isEdit) {
            toolbarTitle.setText("其它出库单据明细");
            llDelete.setVisibility(View.VISIBLE);
            invInOutWareVo = (InvInOutWareVo)
                    getIntent().getSerializableExtra("bean");
            initEditData();
            initWare();
            mPresenter.netForItemDetails(invInOutWareVo);
        } else {
            toolbarTitle.setText("其他出库单新增");
            // A new slip gets fixed flag and status codes, the login's default enterprise code and
            // today's date from TimeUtils.
            invInOutWareVo = new InvInOutWareVo();
            invInOutWareVo.setIoFlag("O");
            invInOutWareVo.setStatus("N");
            invInOutWareVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
            invInOutWareVo.setBillDate(TimeUtils.data());
            tvDate.setText(invInOutWareVo.getBillDate());
            wareVoBean = (InvWareVo) getIntent().getSerializableExtra("Ware");
            // Optional preselected rows; they are shown and totalled through maths before the user
            // touches anything.
            List<EntItemVo> cache = (ArrayList<EntItemVo>) getIntent().getSerializableExtra("ITEMS");
            if (cache != null && cache.size() > 0) {
                itemData.addAll(cache);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invInOutWareVo, itemData);
            }
            // A warehouse handed in by the caller is copied onto the slip and shown; without it
            // the warehouse fields stay unset.
            if (wareVoBean != null) {
                invInOutWareVo.setWareDesc(wareVoBean.getWareDesc());
                invInOutWareVo.setWareId(wareVoBean.getWareId());
                invInOutWareVo.setWareCode(wareVoBean.getWareCode());
                tvWare.setText(wareVoBean.getWareDesc());
            }
        }
        lvItems.setOnItemClickListener(this);
    }


    private void initWare() {//若在已保存单据请求过来的，把仓库id与其他信息放在wareBean中便于二次新增时使用
        wareVoBean = new InvWareVo();
        wareVoBean.setWareId(invInOutWareVo.getWareId());
        wareVoBean.setWareCode(invInOutWareVo.getWareCode());
        wareVoBean.setWareDesc(invInOutWareVo.getWareDesc());
    }

    /**
     * Only a non-empty customer and remark overwrite the layout defaults; refreshSlipData then
     * fills count and totals from the slip.
     */
    private void initEditData() {
        if (StringUtils.isNotEmpty(invInOutWareVo.getNodeOrgDesc()))
            tvCusVen.setText("客户:" + invInOutWareVo.getNodeOrgDesc());
        tvWare.setText(invInOutWareVo.getWareDesc());
        tvDate.setText(invInOutWareVo.getBillDate());
        if (StringUtils.isNotEmpty(invInOutWareVo.getRemark()))
            etBackupMsg.setText(invInOutWareVo.getRemark());
        refreshSlipData();
    }

    @Override
    public void bindData(List<EntItemVo> invInWareItems) {
        if (invInWareItems != null && invInWareItems.size() > 0) {
            itemData.addAll(invInWareItems);
            invInOutWareVo.setInvTransDetails(itemData);
            tvQty.setText(invInOutWareVo.getInvTransDetails().size() + "");
            adapter.notifyDataSetChanged();
            ListViewUtils.setListViewHeight(lvItems, context);
        }
    }

    @Override
    public void deleteSuccess() {
        killMyself();
    }

    @Override
    public void refreshSlipData() {
        if (invInOutWareVo.getInvTransDetails() != null) {
            tvQty.setText(invInOutWareVo.getInvTransDetails().size() + "");
        }
        ftvItemsAmt.setText(invInOutWareVo.getIoAmt() + "");
        ftvItemQtyFoot.setText(invInOutWareVo.getIoQty() + "");
        ftvItemActualFoot.setText(invInOutWareVo.getIoAmt() + "");
    }

    @Override
    protected NewOtherOutWarePresenter initPresent() {
        return new NewOtherOutWarePresenter(this, this);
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
     * Customer, save, execute and delete ignore fast double taps. Save stores without executing;
     * the outbound button stores and executes. Item selection receives the current lines as
     * "CACHE" and the warehouse, so it starts from the existing selection.
     */
    @OnClick({R.id.ll_ware, R.id.ll_add_item, R.id.ll_delete, R.id.ll_cus_ven, R.id.ll_date, R.id.tv_save, R.id.tv_io_ware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ware:
                // The warehouse cannot be changed from this screen; tapping it only shows a
                // message.
                showMessage("仓库信息不可更改！");
                break;
            case R.id.ll_cus_ven:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(context, Cus_SupSelectActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", FunctionCode.OTHER_OUT_WARE);
                    intent.putExtra("arguments", bundle);
                    startActivityForResult(intent, REQUEST_FOR_CUS);
                }
                break;
            case R.id.ll_add_item:
                Intent addItem = new Intent(this, ItemSelectActivity.class);
                addItem.putExtra("CACHE", (Serializable) invInOutWareVo.getInvTransDetails());
                addItem.putExtra("isEdit", true);
                addItem.putExtra("bean", wareVoBean);
                addItem.putExtra("SALE_TYPE", FunctionCode.OTHER_OUT_WARE);
                startActivityForResult(addItem, REQUEST_FOR_SELECT_ITEM);
                break;
            case R.id.ll_date:
                Intent intent = new Intent(this, ViewPagerActivity.class);
                // The picker opens on the current date from GetTimeUtils, not on the slip's own
                // date.
                intent.putExtra("currentDate", GetTimeUtils.data());
                intent.putExtra("title", "单据日期");
                startActivityForResult(intent, REQUEST_FOR_DATE);
                break;
            case R.id.tv_save:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    checkRemark();//备份信息
                    saveSlip(false);
                }
                break;
            case R.id.tv_io_ware:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    checkRemark();
                    saveSlip(true);
                }
                break;
            case R.id.ll_delete:
                // Delete works only in edit mode; the presenter then calls deleteSuccess, which
                // finishes the screen.
                if (!DoubleClickUtils.isFastDoubleClick() && isEdit) {
                    mPresenter.deleteSlip(invInOutWareVo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void titleBackEvent() {
        // The title back closes silently only for an unchanged slip in edit mode. checkRemark runs
        // first, so a remark edit counts toward isChanged. The system back key always asks.
        checkRemark();
        if (isEdit && !isChanged) {
            killMyself();
        } else {
            showSaveDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key always asks, whatever isChanged says.
        showSaveDialog();
    }

    /**
     * Choosing save routes through saveSlip(false). If checkSlipData rejects the slip, nothing is
     * sent and the screen stays open. Cancel discards edits and finishes.
     */
    private void showSaveDialog() {
        showAlertDialog("提示信息", "是否保存当前单据信息？", "保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkRemark();
                saveSlip(false);//保存单据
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
     * SlipUtil.checkSlipData gates every save; on false nothing is sent. A new slip is always
     * created through createOutWareSlip with the execute flag, while an edited slip is dispatched
     * by saveEditSlipInfo.
     */
    private void saveSlip(boolean isExecute) {
        boolean flag = SlipUtil.checkSlipData(invInOutWareVo);
        if (flag) {
            if (isEdit) {
                saveEditSlipInfo(isExecute);
            } else {
                mPresenter.createOutWareSlip(invInOutWareVo, isExecute);
            }
        }
    }


    /**
     * Changed slips are updated, with the flag telling the presenter whether to execute too. An
     * unchanged slip is only executed when asked; a plain save of an unchanged slip just shows a
     * message and closes.
     */
    private void saveEditSlipInfo(boolean isExecute) {
        if (isChanged) {
            mPresenter.updateOutWareSlip(invInOutWareVo, isExecute);
        } else if (isExecute) {
            mPresenter.executeOutWareSlip(invInOutWareVo);
        } else {
            showMessage("单据信息没有变更！");
            killMyself();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Item selection replaces the whole list with the returned "ITEMS". An empty or missing
        // result is ignored, so lines cannot be cleared this way.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_SELECT_ITEM && data != null) {
            List<EntItemVo> itemVos = (ArrayList<EntItemVo>) data.getSerializableExtra("ITEMS");
            if (itemVos != null && itemVos.size() > 0) {
                itemData.clear();
                itemData.addAll(itemVos);
                invInOutWareVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invInOutWareVo, itemData);
                // In new mode isChanged is not set here, because a new slip is always created on
                // save regardless of the flag.
                if (isEdit) isChanged = true;
            }
        }
        // A date counts as a change only when it differs from the slip's stored date; picking the
        // same date leaves isChanged false.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_DATE) {
            String date = data.getStringExtra("date");
            if (date == null) return;
            if (isEdit) {
                if (!invInOutWareVo.getBillDate().equals(date))
                    isChanged = true;
            }
            tvDate.setText(date);
            invInOutWareVo.setBillDate(date);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_CUS) {
            EntOrgVo orgVo = (EntOrgVo) data.getSerializableExtra("entVo");
            if (orgVo != null) {
                if (isEdit) {
                    // A change is flagged when the slip had no customer id yet or the chosen id
                    // differs.
                    if (StringUtils.isEmpty(invInOutWareVo.getNodeOrgId()) || !invInOutWareVo.getNodeOrgId().equals(orgVo.getOrgId()))
                        isChanged = true;
                }
                // Both views get the bare name here, whereas initEditData prefixes the label on
                // tvCusVen.
                tvCus.setText(orgVo.getOrgDesc());
                tvCusVen.setText(orgVo.getOrgDesc());
                invInOutWareVo.setNodeOrgId(orgVo.getOrgId());
                invInOutWareVo.setNodeOrgCode(orgVo.getOrgCode());
                invInOutWareVo.setNodeOrgDesc(orgVo.getOrgDesc());
            }
        }
    }

    /**
     * Copies the remark field into the slip only when it differs from the stored one, with null
     * and empty treated as equal. For example, stored empty and field "abc" sets the remark and
     * raises isChanged; both empty does nothing. Returns whether the remark was copied.
     */
    private boolean checkRemark() {
        boolean isChange = false;
        String etRemark = etBackupMsg.getText().toString();
        if (StringUtils.isEmpty(invInOutWareVo.getRemark()) && StringUtils.isEmpty(etRemark)) {
        } else {
            if (StringUtils.isNotEmpty(invInOutWareVo.getRemark()) && StringUtils.isNotEmpty(etRemark)
                    && invInOutWareVo.getRemark().equals(etRemark)) {
            } else {
                invInOutWareVo.setRemark(etRemark);
                isChanged = true;
                isChange = true;
            }
        }
        return isChange;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembers the tapped row so the dialog callbacks act on that same object.
        cur_entItemVo = itemData.get(position);
        showDialog();
    }

    /**
     * 弹出商品修改对话框
     */
    private void showDialog() {
        // After calculate and setData, the row's quantity is read back. A quantity of 0 removes
        // the row, so confirming a zero quantity acts like a delete. Totals are then recomputed
        // and the list is reinstalled on the slip.
        final DialogItemSelect dialog = new DialogItemSelect(this, cur_entItemVo,FunctionCode.OTHER_OUT_WARE);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.calculate();
                dialog.setData();
                if (cur_entItemVo.getIoQty() == 0) itemData.remove(cur_entItemVo);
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
                // Removes the row by identity rather than by position, then refreshes totals, the
                // slip's details and the list height just as the OK path does.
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
