/*
 * Runs the screen for creating, viewing or editing a single sales slip (an InvSaleVo) and reports
 * user edits to NewSaleSlipPresenter. initData picks edit mode or one of three creation modes from
 * the launching intent. In edit mode the presenter loads the slip and bindData fills the form. In
 * creation modes initSlipData fills the slip from intent extras. The field invSaleVo, its detail
 * list itemData and the isChanged flag are shared state: pickers, dialogs and activity results
 * write to them. Save and submit validate the slip, hand it to the presenter, and the
 * addSlipSuccess and executeSuccess callbacks close the screen, optionally printing over Bluetooth
 * first.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.app.AlertDialog;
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

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.adapter.SlipSelectItemAdapter;
import com.ixdera.xzj.mvp.contract.order.sale.NewSaleSlipContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.sale.NewSaleSlipPresenter;
import com.ixdera.xzj.print.BluetoothUtil;
import com.ixdera.xzj.print.SaleSlipPrint;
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
 * Acts as the View side of NewSaleSlipContract, so the presenter pushes loaded data and results
 * back through the overridden callbacks below. It also listens for taps on item rows.
 */
public class NewSaleSlipActivity extends BaseActivity<NewSaleSlipPresenter> implements
        NewSaleSlipContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualAmt;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.et_backup_msg)
    EditText etBackupMsg;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    /**
     * Read from the "my_print" preference with a default of false. It is only checked after a slip
     * has been executed successfully.
     */
    private boolean print_flag = false;

    /**
     * The three creation-mode flags are only compared for equality, so they just need to differ
     * from each other.
     */
    private final int FLAG_NORMAL_ADD = 0x0016; // 普通新建
    private final int FLAG_RE_SALE = 0x0021; // 由已有销售单重新建单
    private final int FLAG_SALE_ORDER = 0x002C; // 新建配送单/配送通知转入

    /**
     * These request codes tell the results apart in onActivityResult, so each one must stay
     * distinct from the others.
     */
    private final int REQUEST_FOR_WARE = 0x007e; // 仓库选择的请求码
    private final int REQUEST_FOR_SELECT_ITEM = 0x0100; // 商品选择的请求码
    private final int REQUEST_FOR_DATE = 0xc351;

    private InvSaleVo invSaleVo; // 销售单
    /**
     * In creation mode this is the slip passed in through the intent. When it is non-null the
     * screen is in re-sale mode, and resetSlip2New copies from it into the fresh invSaleVo.
     */
    private InvSaleVo invSaleVo_pass;
    private SalOrderVo salOrder;// 销售订单
    private EntOrgVo entOrgVo;
    /**
     * Set by onItemClick before showDialog opens, and read by that dialog's OK and delete
     * listeners.
     */
    private EntItemVo cur_entItemVo;
    /**
     * The list the adapter displays. In edit and re-sale modes it is the slip's own detail list
     * from getDetailList, so removing rows here changes the slip's list directly.
     */
    private List<EntItemVo> itemData; // 商品列表

    /**
     * Stays null until typeSuc delivers delivery types, so selectType does nothing before then.
     */
    private List<DictVo> dicts;

    private int flag; // 新建添加的标识

    private InvWareVo wareVoBean; // 选择的仓库

    private SlipSelectItemAdapter adapter;

    private boolean isEdit = false; // 是否是编辑状态
    /**
     * Decides whether back navigation asks to save, and whether saving an edited slip calls
     * editSaleSlip or skips it.
     */
    private boolean isChanged = false; // 是否有变动

    @Override
    protected int initView() {
        return R.layout.activity_sale_slip;
    }

    @Override
    protected void initData() {
        isEdit = getIntent().getBooleanExtra("IsEdit", false);
        if (isEdit) {
            llDelete.setVisibility(View.VISIBLE);
            toolbarTitle.setText("销售单详情");
            invSaleVo = (InvSaleVo) getIntent().getSerializableExtra("invSaleVoBean");
            // Here the intent's slip only identifies what to load. bindData later replaces
            // invSaleVo and itemData with the object it receives.
            mPresenter.getSlipDetail(invSaleVo);
            print_flag = SPUtil.getInstance().getBoolean("my_print", false);
            mPresenter.getDeliveryType();
        } else {
            print_flag = SPUtil.getInstance().getBoolean("my_print", false);
            invSaleVo_pass = (InvSaleVo) getIntent().getSerializableExtra("invSaleVoBean");
            // The empty slip must exist before initOperateType runs, because resetSlip2New copies
            // the passed slip into it.
            invSaleVo = new InvSaleVo();
            initOperateType();
            // Runs only after initOperateType has set flag, because initSlipData switches on it.
            initSlipData();
        }
        // The row-click listener is registered in both edit and creation modes.
        lvItems.setOnItemClickListener(this);
    }

    private void initOperateType() {
        if (invSaleVo_pass == null) {
            flag = FLAG_NORMAL_ADD;
            String order = getIntent().getStringExtra("tag");
            // Only a "tag" extra equal to "O" selects order mode. The empty check keeps a missing
            // extra from reaching equals.
            if (!StringUtils.isEmpty(order)&&order.equals("O")) {
                flag = FLAG_SALE_ORDER;
                salOrder = (SalOrderVo) getIntent().getSerializableExtra("salOrder");
                // In order mode the user cannot add items, and the delivery mode row is locked
                // further down.
                llAddItem.setEnabled(false);//配送单/配送通知单不允许增加商品
                if(StringUtils.isNotEmpty(salOrder.getDeliveryAddress())){
                    llAddress.setVisibility(View.VISIBLE);
                    // The delivery address is stored as receiver, phone and address separated by
                    // commas. For example "A,B,C" fills all three fields, while "A,B," splits to
                    // two parts because split drops trailing empty strings, so the address field
                    // is set to an empty string.
                    String deliveryAddress[] = salOrder.getDeliveryAddress().split(",");
                    tvReceiver.setText(deliveryAddress[0]);
                    tvReceiverTel.setText(deliveryAddress.length > 1 ? deliveryAddress[1] : "");
                    tvReceiverAddress.setText(deliveryAddress.length > 2 ? deliveryAddress[2] : "");
                }
                llSendType.setClickable(false);
                llSendType.setEnabled(false);
            }
        } else {
            flag = FLAG_RE_SALE;
            // Re-sale mode builds the new slip from the passed slip through the presenter.
            mPresenter.resetSlip2New(invSaleVo_pass, invSaleVo);
            String type = getIntent().getStringExtra("type");
            if (type != null) {
                // An "exchange" type links the new slip to the original bill number. A non-empty
                // refBillNo later locks quantity edits and most fields once that slip is opened
                // for editing.
                if (type.equals("exchange")) {
                    invSaleVo.setRefBillNo(invSaleVo_pass.getBillNo());
                }
            }
        }
    }

    /**
     * 初始化单据信息，主要根据不同的建单类型处理相应操作
     */
    private void initSlipData() {
        // Each branch fills the slip from its own source: intent extras, the copied slip, or the
        // sales order.
        switch (flag) {
            case FLAG_NORMAL_ADD:
                toolbarTitle.setText("新建销售单");
                // Normal mode replaces the slip created in initData with a new instance, so
                // nothing set on the earlier object carries over.
                invSaleVo = new InvSaleVo();
                // Items come from the "ITEMS" extra and the customer from "CUS_VEN". The customer
                // is dereferenced right away, so that extra must be present.
                itemData = (List<EntItemVo>) getIntent().getSerializableExtra("ITEMS");
                invSaleVo.setDetailList(itemData);
                entOrgVo = (EntOrgVo) getIntent().getSerializableExtra("CUS_VEN");
                invSaleVo.setNodeOrgDesc(entOrgVo.getOrgDesc());
                invSaleVo.setNodeOrgCode(entOrgVo.getOrgCode());
                invSaleVo.setNodeOrgId(entOrgVo.getOrgId());
                // Bill date and arrival date both start as today's string from
                // GetTimeUtils.data(). The date row displays the arrival date.
                invSaleVo.setBillDate(GetTimeUtils.data());
                invSaleVo.setArrivalDate(GetTimeUtils.data());
                tvDate.setText(GetTimeUtils.data());
                // The default warehouse is requested for the current enterprise, and
                // setDefaultWare writes it into the slip.
                mPresenter.getDefaultWare(LoginManager.getInstance().getDefaultEnterpriseCode(), "Y");
                initItemList();
                break;
            case FLAG_RE_SALE:
                toolbarTitle.setText("新建销售单");
                tvDate.setText(GetTimeUtils.data());
                invSaleVo.setBillDate(GetTimeUtils.data());
                tvCus.setText(invSaleVo.getNodeOrgDesc());
                // The customer object is rebuilt from the fields copied into the slip, so it
                // matches the copied customer.
                entOrgVo = new EntOrgVo();
                entOrgVo.setOrgId(invSaleVo.getNodeOrgId());
                entOrgVo.setOrgCode(invSaleVo.getNodeOrgCode());
                entOrgVo.setOrgDesc(invSaleVo.getNodeOrgDesc());
                invSaleVo.setBillDate(GetTimeUtils.data());
                invSaleVo.setArrivalDate(GetTimeUtils.data());
                showData();
                break;
            case FLAG_SALE_ORDER:
                toolbarTitle.setText("新建销售单");
                //添加下单后的仓库
                if(StringUtils.isEmpty(salOrder.getWareDesc())){
                    mPresenter.getDefaultWare(LoginManager.getInstance().getDefaultEnterpriseCode(), "Y");
                }else{
                    InvWareVo mWareVo = new InvWareVo(salOrder.getWareId(), salOrder.getWareCode(), salOrder.getWareDesc());
                    setDefaultWare(mWareVo);
                }

                if (salOrder != null) {
                    // exchangeObj fills invSaleVo from the order, and showData then displays the
                    // copied fields.
                    mPresenter.exchangeObj(salOrder, invSaleVo);
                    showData();
                }
                break;
        }
        // Delivery types are fetched in every creation mode. typeSuc then picks a default mode if
        // the slip has none.
        mPresenter.getDeliveryType();
        // Set after the switch so that the slip object chosen by any branch receives the
        // enterprise code.
        invSaleVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        tvCus.setText(invSaleVo.getNodeOrgDesc());
    }

    /**
     * Shows the fields already copied into invSaleVo. Each total is written only when it is
     * non-empty, so missing values leave the labels unchanged.
     */
    private void showData() {
        itemData = invSaleVo.getDetailList();
        tvWare.setText(invSaleVo.getWareDesc());
        tvDate.setText(invSaleVo.getArrivalDate());
        if (!StringUtils.isEmpty(invSaleVo.getTotalAmt())) {
            ftvItemsAmt.setText(invSaleVo.getTotalAmt().toPlainString());
        }
        if (!StringUtils.isEmpty(invSaleVo.getIoQty())) {
            // tvQty shows the number of item lines, while the footer shows the summed quantity.
            tvQty.setText("" + invSaleVo.getDetailList().size());
            ftvItemQtyFoot.setText(invSaleVo.getIoQty().toPlainString());
        }
        if (!StringUtils.isEmpty(invSaleVo.getActualAmt())) {
            ftvItemActualAmt.setText(invSaleVo.getActualAmt().toPlainString());
        }
        if (!StringUtils.isEmpty(invSaleVo.getDeliveryMode())) {
            tvSendType.setText(invSaleVo.getDeliveryMode());
        }
        initItemList();
    }

    /**
     * Builds a new adapter over itemData on every call. The delete callback removes the row,
     * resizes the list, recomputes through maths and marks the slip changed.
     */
    private void initItemList() {
        adapter = new SlipSelectItemAdapter(context, itemData, new SlipSelectItemAdapter.BtnCallListener() {

            @Override
            public void delMethod(int position) {
                itemData.remove(position);
                adapter.notifyDataSetChanged();
                // The list height is recalculated after each change to the row count.
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invSaleVo, itemData);
                isChanged = true;
            }
        });
        lvItems.setAdapter(adapter);
        // Slide mode 2 is used here. bindData switches it to 0 for exchange-linked slips.
        lvItems.initSlideMode(2);
        ListViewUtils.setListViewHeight(lvItems, context);
        // Only normal and order modes recompute totals here. Re-sale mode shows the copied totals
        // through showData, and edit mode shows loaded totals through refreshSlipData.
        if(flag == FLAG_NORMAL_ADD || flag == FLAG_SALE_ORDER) {
            mPresenter.maths(invSaleVo, itemData);
        }
    }

    @Override
    protected NewSaleSlipPresenter initPresent() {
        return new NewSaleSlipPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns null, so no permission helper is supplied to the presenter.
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
    public void addSlipSuccess(InvSaleVo invSaleVo, boolean isExecute) {
        if(isExecute){
            mPresenter.executeSaleSlip(invSaleVo);
        }else{
            showMessage("销售单已保存");
            killMyself();
        }
    }

    @Override
    public void executeSuccess(InvSaleVo invSaleVo) {
        // The slip is printed only when the print preference is on. The screen closes either way.
        showMessage("销售单已执行！");
        if (print_flag) {
            new BluetoothUtil(this).initAdapter(new SaleSlipPrint(invSaleVo, SaleSlipPrint.TYPE_SALE_SLIP));
        }
        killMyself();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_ware, R.id.ll_add_item, R.id.ll_delete, R.id.ll_date, R.id.ll_actual_amt,
            R.id.tv_save, R.id.tv_submit, R.id.ll_send_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ware:// 仓库选择
                Intent wareIntent = new Intent(NewSaleSlipActivity.this, WarehouseListActivity.class);
                wareIntent.putExtra("isSelect", true);
                // Passes the current warehouse id to the picker only when one is set.
                if (StringUtils.isNotEmpty(invSaleVo.getWareId())) {
                    wareIntent.putExtra("WareId", invSaleVo.getWareId());
                }
                startActivityForResult(wareIntent, REQUEST_FOR_WARE);
                break;
            case R.id.ll_add_item: // 添加商品事件
                Intent itemIntent = new Intent(NewSaleSlipActivity.this, ItemSelectActivity.class);
                // The current details go out as "CACHE", and the picker's result comes back
                // through REQUEST_FOR_SELECT_ITEM.
                itemIntent.putExtra("CACHE", (Serializable) invSaleVo.getDetailList());
                itemIntent.putExtra("isEdit", true);
                itemIntent.putExtra("EntOrgVo", SlipUtil.getOrgVoFromSlip(invSaleVo));
                startActivityForResult(itemIntent, REQUEST_FOR_SELECT_ITEM);
                break;
            case R.id.ll_delete: // 销售单删除
                // The fast-double-click guard keeps one tap from sending a second delete.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    mPresenter.deleteSaleSlip(invSaleVo);
                }
                break;
            case R.id.ll_date: // 单据日期
                Intent dateIntent = new Intent(NewSaleSlipActivity.this, ViewPagerActivity.class);
                // The date picker opens on today and uses today as its start date.
                dateIntent.putExtra("currentDate", GetTimeUtils.data());
                dateIntent.putExtra("startDate", GetTimeUtils.data());
                dateIntent.putExtra("title", "单据日期");
                startActivityForResult(dateIntent, REQUEST_FOR_DATE);
                break;
            case R.id.ll_actual_amt: // 实际金额
                mPresenter.showActualAmtDialog(invSaleVo);
                break;
            case R.id.tv_save: // 保存单据
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // checkRemark runs first so that typed remark text is stored in the slip
                    // before validation and saving.
                    checkRemark();
                    saveSlip(false);
                }
                break;
            case R.id.tv_submit: // 提交单据
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    checkRemark();
                    saveSlip(true);
                }
                break;
            case R.id.ll_send_type: // 配送方式
                selectType();
                break;
        }
    }

    @Override
    public void titleBackEvent() {
        checkRemark();
        if (isEdit && !isChanged) {
            killMyself();
        } else {
            showSaveDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses follow the same rule as the toolbar back button.
        checkRemark();
        if (isEdit && !isChanged) {
            killMyself();
        } else {
            showSaveDialog();
        }
    }

    /**
     * Copies the remark box into the slip when the two differ, treating null and empty as equal.
     * For example, stored null with typed "" changes nothing; stored "a" with typed "a" changes
     * nothing; stored "a" with typed "" stores "" and marks the slip changed. It can set isChanged
     * to true but never clears it.
     */
    private boolean checkRemark() {
        boolean isChange = false;
        String nowRemark = etBackupMsg.getText().toString();
        if ((!StringUtils.isEmpty(invSaleVo.getRemark()) || !StringUtils.isEmpty(nowRemark))
                && (!StringUtils.isNotEmpty(invSaleVo.getRemark()) || !StringUtils.isNotEmpty(nowRemark) || !invSaleVo.getRemark().equals(nowRemark))) {
            invSaleVo.setRemark(nowRemark);
            isChange = true;
            isChanged = isChange;
        }
        return isChange;
    }

    private void showSaveDialog() {
        // Choosing save stores the slip without executing it. Choosing cancel discards edits and
        // closes.
        showAlertDialog("提示信息", "是否保存当前单据信息？", "保存", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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

    private void saveSlip(boolean isExecute) {
        // Nothing is sent unless SlipUtil.checkSlipData accepts the slip for the sale type. New
        // slips go to saveSaleSlip, and edited ones go through saveEditSlipInfo.
        if (SlipUtil.checkSlipData(invSaleVo, FunctionCode.SALE_TYPE)) {
            if (isEdit) {
                saveEditSlipInfo(isExecute);
            } else {
                mPresenter.saveSaleSlip(invSaleVo, isExecute);
            }
        } else {
            showMessage("信息不完整，请补全单据信息！");
        }
    }

    private void saveEditSlipInfo(boolean isExecute) {
        // An unchanged edited slip skips the edit call. Submit executes it directly, while save
        // only reports that nothing changed and closes.
        if (isChanged) {
            mPresenter.editSaleSlip(invSaleVo, isExecute);
        } else {
            if(isExecute){
                mPresenter.executeSaleSlip(invSaleVo);
            }else{
                showMessage("单据信息没有变更！");
                killMyself();
            }
        }
    }

    @Override
    public void setEditChange(boolean isChange) {
        // Lets the presenter set or clear the change flag from its side.
        this.isChanged = isChange;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result block checks its request code, so the three pickers never interfere with
        // each other.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_WARE && data != null) { //选择仓库
            wareVoBean = (InvWareVo) data.getSerializableExtra("bean");
            if (wareVoBean == null) {
                return;
            }
            if (isEdit) { // 如果是编辑单据，检测保存仓库是否有变更
                // An edited slip counts as changed when it had no warehouse or the new warehouse
                // id differs from the old one.
                if (StringUtils.isEmpty(invSaleVo.getWareId()) || !invSaleVo.getWareId().equals(wareVoBean.getWareId())) {
                    isChanged = true;
                }
            }
            tvWare.setText(wareVoBean.getWareDesc());
            invSaleVo.setWareCode(wareVoBean.getWareCode());
            invSaleVo.setWareId(wareVoBean.getWareId());
            invSaleVo.setWareDesc(wareVoBean.getWareDesc());
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_SELECT_ITEM && data != null) {

            // The list is refilled in place, so the adapter, which holds this same list, only
            // needs a notify. An empty or missing result is ignored, so this path cannot clear all
            // items.
            List<EntItemVo> addItems = (ArrayList<EntItemVo>) data.getSerializableExtra("ITEMS");
            if (addItems != null && addItems.size() > 0) {
                itemData.clear();
                itemData.addAll(addItems);
                invSaleVo.setDetailList(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(invSaleVo, itemData);
                isChanged = true;
            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_DATE) {
            String data_str = data.getStringExtra("date");
            if (data_str != null) {
                // In edit mode the slip is marked changed only when the arrival date actually
                // differs or was empty before.
                if (isEdit && (StringUtils.isEmpty(invSaleVo.getArrivalDate()) || !invSaleVo.getArrivalDate().equals(data_str))) { // 如果是编辑单据，检测保存单据日期是否有变更
                    isChanged = true;
                }
                tvDate.setText(data_str);
                invSaleVo.setArrivalDate(data_str);
            }
        }
    }

    private void selectType() {
        // Before typeSuc runs there are no options, so a tap does nothing.
        if (dicts == null) {
            return;
        }
        List<String> strList = new ArrayList<String>();
        for (int i = 0; i < dicts.size(); i++) {
            strList.add(dicts.get(i).getListValue());
        }
        final CharSequence[] itemNames = strList.toArray(new String[strList.size()]); // 创建弹出框选项数据
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建Builder
        // The first option is preselected. Tapping any index stores the label and the dictionary
        // code at that same index.
        builder.setTitle("选择配送方式").setCancelable(true)
                .setSingleChoiceItems(itemNames, 0, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                tvSendType.setText(itemNames[which]);
                                invSaleVo.setDeliveryMode(itemNames[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;
                            case 1:
                                tvSendType.setText(itemNames[which]);
                                invSaleVo.setDeliveryMode(itemNames[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;
                            case 2:
                                tvSendType.setText(itemNames[which]);
                                invSaleVo.setDeliveryMode(itemNames[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;
                            default:
                                tvSendType.setText(itemNames[which]);
                                invSaleVo.setDeliveryMode(itemNames[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;
                        }
                        // Every pick marks the slip changed, even when the same mode is chosen
                        // again.
                        isChanged = true;
                    }
                });
        builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is remembered first. Edited slips linked to an earlier bill then return
        // without opening the quantity dialog.
        cur_entItemVo = itemData.get(position);
        if (isEdit && invSaleVo != null && StringUtils.isNotEmpty(invSaleVo.getRefBillNo())) { // 换货不能修改数量
            return;
        }
        showDialog();
    }

    @Override
    public void setDefaultWare(InvWareVo mWareVo) {
        // Shows the warehouse and copies its code, id and description into the slip.
        tvWare.setText(mWareVo.getWareDesc());
        setSlipWareInfo(mWareVo);
    }

    private void setSlipWareInfo(InvWareVo mWareVo) {
        invSaleVo.setWareCode(mWareVo.getWareCode());
        invSaleVo.setWareId(mWareVo.getWareId());
        invSaleVo.setWareDesc(mWareVo.getWareDesc());
    }

    @Override
    public void typeSuc(List<DictVo> dicts) {
        // Keeps a copy of the delivery types. Only new slips that have no delivery mode get the
        // first entry as their default.
        this.dicts = new ArrayList<DictVo>();
        this.dicts.addAll(dicts);
        if (!isEdit && StringUtils.isEmpty(invSaleVo.getDeliveryMode()) && !this.dicts.isEmpty()) { // 默认配送方式
            invSaleVo.setDeliveryMode(this.dicts.get(0).getListValue());
            invSaleVo.setDeliveryModeCode(this.dicts.get(0).getCode());
            tvSendType.setText(invSaleVo.getDeliveryMode());
        }
    }

    @Override
    public void refreshSlipData() {
        tvQty.setText("" + invSaleVo.getDetailList().size());
        ftvItemQtyFoot.setText(invSaleVo.getIoQty().toPlainString());
        ftvItemsAmt.setText(invSaleVo.getTotalAmt().toPlainString());
        ftvItemActualAmt.setText(invSaleVo.getActualAmt().toPlainString());
    }

    @Override
    public void bindData(InvSaleVo invSaleVo) {
        // Adopts the loaded slip as invSaleVo and its detail list as itemData, so later edits
        // modify the loaded object.
        this.invSaleVo = invSaleVo;
        itemData = invSaleVo.getDetailList();
        tvCus.setText(invSaleVo.getNodeOrgDesc());
        tvWare.setText(invSaleVo.getWareDesc());
        tvDate.setText(invSaleVo.getArrivalDate());

        refreshSlipData();

        if (StringUtils.isNotEmpty(invSaleVo.getDeliveryAddress())) {
            llAddress.setVisibility(View.VISIBLE);
            String deliveryAddress[] = invSaleVo.getDeliveryAddress().split(",");
            tvReceiver.setText(deliveryAddress[0]);
            tvReceiverTel.setText(deliveryAddress.length > 1 ? deliveryAddress[1] : "");
            tvReceiverAddress.setText(deliveryAddress.length > 2 ? deliveryAddress[2] : "");
        }
        if (StringUtils.isNotEmpty(invSaleVo.getDeliveryMode())) {
            tvSendType.setText(invSaleVo.getDeliveryMode());
        }
        if (StringUtils.isNotEmpty(invSaleVo.getRemark())) {
            etBackupMsg.setText(invSaleVo.getRemark());
        }
        // The adapter is rebuilt so the list shows the newly bound details.
        initItemList();

        // Slips linked to an earlier bill become read-only apart from submit and delete: item
        // sliding is off, pickers are disabled and the save button is hidden.
        if (StringUtils.isNotEmpty(invSaleVo.getRefBillNo())) {// 如果是换货
            tvSendType.setEnabled(false);
            llAddItem.setEnabled(false);
            lvItems.initSlideMode(0);
            llWare.setEnabled(false);
            llDate.setEnabled(false);
            llActualAmt.setEnabled(false);
            etBackupMsg.setEnabled(false);
            tvSave.setVisibility(View.GONE);
            llSendType.setEnabled(false);
        }
    }

    private void showDialog() {
        // Opens the item editor for the tapped row.
        final DialogItemSelect dialog = new DialogItemSelect(this, cur_entItemVo, FunctionCode.SALE_TYPE);
        dialog.setTitle("商品修改");

        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calculate and then setData write the dialog's values into cur_entItemVo. A
                // quantity of zero then removes the item from the slip.
                dialog.calculate();
                dialog.setData();
                if (cur_entItemVo.getIoQty() == 0) {
                    itemData.remove(cur_entItemVo);
                }

                // Totals are recomputed, the slip gets the list back, and the list is redrawn and
                // resized.
                mPresenter.maths(invSaleVo, itemData);
                isChanged = true;
                invSaleVo.setDetailList(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting from the dialog removes the tapped item and repeats the same recompute
                // and refresh steps.
                itemData.remove(cur_entItemVo);
                mPresenter.maths(invSaleVo, itemData);
                isChanged = true;
                invSaleVo.setDetailList(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void deleteSuccess() {
        killMyself();
    }
}
