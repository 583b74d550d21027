/*
 * Drives the screen for creating, viewing and editing a sale return slip, keeping one InvSaleVo as
 * the slip being built and a list of EntItemVo lines shown in a sliding list. initData picks one
 * of three starts from the intent: an existing slip loaded through the presenter (edit), a blank
 * slip filled from passed items and customer, or a slip copied from a passed sale slip whose
 * warehouse, actual-amount and add-item rows are then locked. User actions (date, warehouse and
 * item pickers, the line edit dialog, line deletion) write into invSaleVo and itemData, set
 * isChanged, and pass the current lines to the presenter's maths. Save and submit go through
 * checkRemark and checkData, then to the presenter's add, edit or settle calls, whose callbacks
 * show a toast and close the screen.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.InvWareVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.adapter.SlipSelectItemAdapter;
import com.ixdera.xzj.mvp.contract.order.sale.NewSaleReturnSlipContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.sale.NewSaleReturnSlipPresenter;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.dialog.DialogItemSelect;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import java.io.Serializable;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 销售退货单
 */
public class NewSaleReturnSlipActivity extends BaseActivity<NewSaleReturnSlipPresenter>
        implements NewSaleReturnSlipContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.et_backup_msg)
    EditText etBackupMsg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualFoot;
    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Last warehouse returned by the warehouse picker; its code, id and description are copied
     * onto invSaleVo.
     */
    private InvWareVo wareVoBean;

    private boolean print_flag = false;

    private EntOrgVo entOrgVo;



    private SlipSelectItemAdapter adapter;
    /**
     * Lines shown in the list: in the blank-new start it is the list from the ITEMS extra,
     * otherwise the detail list of invSaleVo, and picking or editing sets it back as the slip's
     * detail list.
     */
    private List<EntItemVo> itemData;
    /**
     * The slip being built or edited; every screen action writes into it, and it is what the
     * presenter receives for save, submit, delete and maths.
     */
    private InvSaleVo invSaleVo;

    /**
     * Sale slip handed in when a return is started from an existing sale; only initVo reads it.
     */
    private InvSaleVo invSaleVo_pass;

    private boolean isEdit = false;
    private EntItemVo cur_entItemVo;
    private final int FLAG_NORMAL_ADD = 2;
    private final int FLAG_SALE_RETURN_ADD=3;
    /**
     * Chosen start for a new slip; stays 0 when editing, so initItemList skips its maths call for
     * loaded slips.
     */
    private int flag;

    /**
     * Request codes that tell the warehouse, item and date picker results apart in
     * onActivityResult.
     */
    private final int REQUEST_FOR_WARE=0x7e;
    private final int REQUEST_FOR_SELECT_ITEM = 0x100;
    private final int REQUEST_FOR_DATE = 50001;
    /**
     * Marks that the slip differs from what was loaded; only saveEditSlipInfo and the back
     * handlers read it, and only in edit mode, so for a new slip its value changes nothing.
     */
    private boolean isChanged = false;

    @Override
    protected int initView() {
        return R.layout.activity_return_sale_slip;
    }

    @Override
    protected void initData() {
        // When IsEdit is true the invSaleVoBean extra is the slip to edit; when false the same key
        // may carry the source sale slip.
        isEdit = getIntent().getBooleanExtra("IsEdit",false);
        if(isEdit){
            invSaleVo = (InvSaleVo) getIntent().getSerializableExtra("invSaleVoBean");
            llDelete.setVisibility(View.VISIBLE);
            toolbarTitle.setText("销售退货详情");
            lvItems.setOnItemClickListener(this);
            // The details arrive later through bindData, which replaces invSaleVo and fills the
            // views via showData.
            mPresenter.getSlipDetail(invSaleVo);
        }else {
            invSaleVo_pass = (InvSaleVo) getIntent().getSerializableExtra("invSaleVoBean");
            invSaleVo = new InvSaleVo();

            // No passed sale slip means a blank return; the default warehouse is requested for the
            // login's default enterprise, and setDefaultWare fills it in.
            if(invSaleVo_pass == null){
                flag = FLAG_NORMAL_ADD;
                mPresenter.getDefaultWare(LoginManager.getInstance().getDefaultEnterpriseCode(),"Y");
            }else {
                flag = FLAG_SALE_RETURN_ADD;
                //禁止点击仓库、实收金额和添加商品
                setEnabled();
                // initVo runs before the switch below, which reads the customer fields it copied.
                initVo();
            }

            switch (flag){
                case FLAG_NORMAL_ADD:
                    toolbarTitle.setText("新建退货单");
                    invSaleVo = new InvSaleVo();
                    itemData = (List<EntItemVo>) getIntent().getSerializableExtra("ITEMS");
                    invSaleVo.setDetailList(itemData);
                    // CUS_VEN is dereferenced at once, so this start needs a customer in the
                    // intent; its description, code and id go onto the slip.
                    entOrgVo = (EntOrgVo) getIntent().getSerializableExtra("CUS_VEN");
                    invSaleVo.setNodeOrgDesc(entOrgVo.getOrgDesc());
                    invSaleVo.setNodeOrgCode(entOrgVo.getOrgCode());
                    invSaleVo.setNodeOrgId(entOrgVo.getOrgId());

                    tvDate.setText(GetTimeUtils.data());
                    invSaleVo.setBillDate(GetTimeUtils.data());
                    // Shows the lines and, for this start only, passes them to maths.
                    initItemList();
                    break;
                case FLAG_SALE_RETURN_ADD:
                    toolbarTitle.setText("新建退货单");
                    invSaleVo.setBillDate(GetTimeUtils.data());

                    // Rebuilds the customer object from the fields initVo copied, so entOrgVo
                    // holds the customer in both new-slip starts.
                    entOrgVo = new EntOrgVo();
                    entOrgVo.setOrgId(invSaleVo.getNodeOrgId());
                    entOrgVo.setOrgCode(invSaleVo.getNodeOrgCode());
                    entOrgVo.setOrgDesc(invSaleVo.getNodeOrgDesc());
                    // Totals are shown as copied from the sale slip; initItemList makes no maths
                    // call for this start.
                    showData();
                    break;
                default:
                    break;
            }

            // Set after the switch, so it overrides the enterprise code initVo copied from the
            // sale slip.
            invSaleVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
            tvCus.setText(invSaleVo.getNodeOrgDesc());

            lvItems.setOnItemClickListener(this);
            // The watcher is attached only for new slips; in edit mode a remark change is caught
            // by checkRemark before saving or leaving.
            etBackupMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    invSaleVo.setRemark(s.toString());
                    if (isEdit) {
                        isChanged = true;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Only a new slip built from a sale slip has the warehouse, actual-amount and add-item
            // rows disabled.
            if (flag == FLAG_SALE_RETURN_ADD) {
                setEnabled();
            }
        }
    }

    /**
     * Locks the rows so a return copied from a sale keeps that sale's warehouse and cannot pick
     * new items; lines can still be edited or removed from the list.
     */
    private void setEnabled() {
        llWare.setEnabled(false);
        llActualAmt.setEnabled(false);
        llAddItem.setEnabled(false);
    }

    /**
     * 初始化vo
     */
    private void initVo() {
        // Copies the sale slip's customer, warehouse, amounts and lines; the sale's bill number
        // becomes RefBillNo and the bill date is today.
        invSaleVo.setNodeOrgDesc(invSaleVo_pass.getNodeOrgDesc());
        invSaleVo.setNodeOrgCode(invSaleVo_pass.getNodeOrgCode());
        invSaleVo.setNodeOrgId(invSaleVo_pass.getNodeOrgId());
        invSaleVo.setInvTransDetails(invSaleVo_pass.getInvTransDetails());
        invSaleVo.setWareDesc(invSaleVo_pass.getWareDesc());
        invSaleVo.setEnterpriseCode(invSaleVo_pass.getEnterpriseCode());
        invSaleVo.setRefBillNo(invSaleVo_pass.getBillNo());
        invSaleVo.setBillDate(GetTimeUtils.data());
        invSaleVo.setWareCode(invSaleVo_pass.getWareCode());
        invSaleVo.setWareId(invSaleVo_pass.getWareId());

        invSaleVo.setIoAmt(invSaleVo_pass.getIoAmt());
        invSaleVo.setIoQty(invSaleVo_pass.getIoQty());
        // An empty or numerically zero discount is stored as BigDecimal.ZERO; compareTo ignores
        // scale, so a passed 0.00 also becomes ZERO.
        if (!StringUtils.isEmpty(invSaleVo_pass.getDisCount())&&invSaleVo_pass.getDisCount().compareTo(BigDecimal.ZERO)!=0){
            invSaleVo.setDisCount(invSaleVo_pass.getDisCount());
        }else{
            invSaleVo.setDisCount(BigDecimal.ZERO);
        }
        if (!StringUtils.isEmpty(invSaleVo_pass.getDisCountAmt())&&invSaleVo_pass.getDisCountAmt().compareTo(BigDecimal.ZERO)!=0){
            invSaleVo.setDisCountAmt(invSaleVo_pass.getDisCountAmt());
        }else {
            invSaleVo.setDisCountAmt(BigDecimal.ZERO);
        }
        invSaleVo.setTotalAmt(invSaleVo_pass.getTotalAmt());
        invSaleVo.setActualAmt(invSaleVo_pass.getActualAmt());
        invSaleVo.setDetailList(invSaleVo_pass.getDetailList());
    }


    /**
     * Fills header and footer from invSaleVo and rebuilds the list from its detail list; each
     * amount is set only when present, so a missing one leaves the view's previous text.
     */
    private void showData() {
        itemData = invSaleVo.getDetailList();
        tvWare.setText(invSaleVo.getWareDesc());
        tvDate.setText(invSaleVo.getBillDate());
        tvCus.setText(invSaleVo.getNodeOrgDesc());

        if (!StringUtils.isEmpty(invSaleVo.getTotalAmt())){
            ftvItemsAmt.setText(invSaleVo.getTotalAmt().toPlainString());
        }
        if (!StringUtils.isEmpty(invSaleVo.getIoQty())){
            // The line count goes to tvQty while the footer shows the slip's IoQty total, e.g. two
            // lines of 3 and 5 units show 2 and the stored IoQty.
            tvQty.setText(invSaleVo.getDetailList().size() + "");
            ftvItemQtyFoot.setText(invSaleVo.getIoQty().toPlainString());
        }
        if (!StringUtils.isEmpty(invSaleVo.getActualAmt())){
            ftvItemActualFoot.setText(invSaleVo.getActualAmt().toPlainString());
        }
        if (!StringUtils.isEmpty(invSaleVo.getRemark())){
            etBackupMsg.setText(invSaleVo.getRemark());
        }

        initItemList();
    }

    /**
     * Builds a new adapter on each call; showData calls it after every bindData.
     */
    private void initItemList() {
        adapter = new SlipSelectItemAdapter(context,itemData, new SlipSelectItemAdapter.BtnCallListener() {
            @Override
            public void delMethod(int position) {
                //删除
                NewSaleReturnSlipActivity.this.itemData.remove(position);
                // Removal was by position in itemData; the list is then redrawn, resized with
                // setListViewHeight and passed to maths with the shorter line set.
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems,context);
                mPresenter.maths(invSaleVo,itemData);
                isChanged = true;
            }
        });
        lvItems.setAdapter(adapter);
        ListViewUtils.setListViewHeight(lvItems,context);
        // Only the blank-new start calls maths here; loaded and copied slips keep the amounts they
        // came with.
        if (flag==FLAG_NORMAL_ADD){
            mPresenter.maths(invSaleVo,itemData);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembers the tapped line, since the dialog buttons in showDialog act on this object.
        cur_entItemVo = itemData.get(position);
        showDialog();
    }

    @Override
    protected NewSaleReturnSlipPresenter initPresent() {
        return new NewSaleReturnSlipPresenter(this,this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Submitting takes two presenter steps: the slip is added or edited first, and this callback
     * then settles it; a plain save ends here with a toast.
     */
    @Override
    public void addSlipSuccess(InvSaleVo invSaleVo, boolean isExecute) {
        if (isExecute) {
            mPresenter.settleSlip(invSaleVo);
        }
        else {
            showMessage("销售退货单已保存");
            killMyself();
        }
    }

    @Override
    public void executeSuccess(InvSaleVo invSaleVo) {
        showMessage("销售退货单已执行！");
        killMyself();
    }

    @Override
    public void deleteSuccess() {
        killMyself();
    }

    @Override
    public void setDefaultWare(InvWareVo invWareVo) {
        // Called for the blank-new start only, so isChanged is left alone.
        tvWare.setText(invWareVo.getWareDesc());
        invSaleVo.setWareCode(invWareVo.getWareCode());
        invSaleVo.setWareId(invWareVo.getWareId());
        invSaleVo.setWareDesc(invWareVo.getWareDesc());
    }

    @Override
    public void refreshSlipData() {
        // Shows the totals now on invSaleVo; toPlainString is called on IoQty, IoAmt and
        // ActualAmt, so each must be set when this runs.
        tvQty.setText(invSaleVo.getDetailList().size() + "");
        ftvItemQtyFoot.setText(invSaleVo.getIoQty().toPlainString());
        ftvItemsAmt.setText(invSaleVo.getIoAmt().toPlainString());
        ftvItemActualFoot.setText(invSaleVo.getActualAmt().toPlainString());
    }

    @Override
    public void bindData(InvSaleVo invSaleVo) {
        // Replaces the slip with the loaded one, so later edits, saves and deletes act on the
        // loaded object.
        this.invSaleVo = invSaleVo;
        showData();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(context,message);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Each close path in this class (after save, execute, delete, an unchanged edit or a
        // cancelled prompt) ends here.
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_delete, R.id.ll_date, R.id.ll_ware, R.id.tv_save, R.id.tv_submit, R.id.ll_address, R.id.ll_add_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                //删除销售退货单
                if (!DoubleClickUtils.isFastDoubleClick()){
                    mPresenter.deleteReturnSlip(invSaleVo);
                }
                break;
            case R.id.ll_date:
                //获取日期
                Intent i = new Intent(this, ViewPagerActivity.class);
                // The date picker opens at today's date, not at the slip's current bill date.
                i.putExtra("currentDate",GetTimeUtils.data());
                i.putExtra("title","单据日期");
                startActivityForResult(i, REQUEST_FOR_DATE);
                break;
            case R.id.ll_ware:
                Intent wareIntent = new Intent(this, WarehouseListActivity.class);
                wareIntent.putExtra("isSelect", true);
                startActivityForResult(wareIntent, REQUEST_FOR_WARE);
                break;
            case R.id.ll_add_item:
                Intent itemIntent = new Intent(this, ItemSelectActivity.class);
                // The current lines go to the picker as its starting selection; the returned list
                // replaces them in onActivityResult.
                itemIntent.putExtra("CACHE", (Serializable) invSaleVo.getDetailList());
                itemIntent.putExtra("isEdit", true);
                startActivityForResult(itemIntent, REQUEST_FOR_SELECT_ITEM);
                break;
            case R.id.tv_save:
                if(!DoubleClickUtils.isFastDoubleClick()){
                    // The remark is synced first, so an edit that only changed the remark counts
                    // as a change.
                    checkRemark();
                    saveSlip(false);
                }
                break;
            case R.id.tv_submit:
                if(!DoubleClickUtils.isFastDoubleClick()){
                    checkRemark();
                    saveSlip(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void titleBackEvent() {
        // A new slip always prompts; an edited slip prompts only when isChanged is set, otherwise
        // it closes at once.
        checkRemark();
        if (isEdit) {
            if (isChanged) {
                showSaveDialog();
            }else {
                killMyself();
            }
        }else {
            showSaveDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back; super.onBackPressed is not called, so the screen closes
        // only through killMyself.
        checkRemark();
        if (isEdit) {
            if (isChanged) {
                showSaveDialog();
            }else {
                killMyself();
            }
        }else {
            showSaveDialog();
        }
    }

    /**
     * Submit saves and executes through saveSlip(true); cancel closes without saving. The prompt
     * offers no save-without-execute choice.
     */
    private void showSaveDialog() {
        showAlertDialog("提示信息", "是否提交当前单据信息？", "提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                saveSlip(true);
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
     * 销售退货单 保存
     * @param isExecute 是否执行
     */
    private void saveSlip(boolean isExecute) {
        // A failed check shows its specific toast from checkData followed by this general one.
        if(checkData()){
            if(isEdit){
                // An edit with no change is not sent: it is executed as it is, or the user is
                // told so and the screen closes.
                saveEditSlipInfo(isExecute);
            }else{
                mPresenter.addReturnSlip(invSaleVo,isExecute);
            }
        }else {
            showMessage("信息不完整，请补全单据信息！");
        }
    }

    /**
     * 修改之后的 保存
     */
    private void saveEditSlipInfo(boolean isExecute) {
        // Example: opening a slip and pressing submit without touching it skips the edit call and
        // only settles it; pressing save in that state closes with a no-change toast.
        if(isChanged){
            mPresenter.editReturnSlip(invSaleVo, isExecute);
        }else if(isExecute){
            mPresenter.settleSlip(invSaleVo);
        }else{
            showMessage("单据信息没有变更！");
            killMyself();
        }
    }

    /**
     * 检查备注信息是否修改
     */
    private boolean checkRemark(){
        // Two remarks count as equal when both are empty, or both are non-empty and identical;
        // e.g. stored "a" with an empty field differs, so the empty text is stored and isChanged
        // is set.
        boolean changed = false;
        String remark = etBackupMsg.getText().toString();
        if (!(StringUtils.isEmpty(invSaleVo.getRemark()) && StringUtils.isEmpty(remark)
                || StringUtils.isNotEmpty(invSaleVo.getRemark()) && StringUtils.isNotEmpty(remark)
                && invSaleVo.getRemark().equals(remark))) {
            invSaleVo.setRemark(remark);
            isChanged = true;
            changed = true;
        }
        return changed;
    }

    /**
     * 保存时检查数据的正确性
     */
    private boolean checkData(){
        // Checks run in the order customer, warehouse, lines, and only the first missing one is
        // reported.
        boolean isTrue = false;

        if (invSaleVo.getNodeOrgDesc()==null){
            showMessage("请添加单据客户信息！");
        }
        else if (invSaleVo.getWareDesc()==null){
            showMessage("请添加单据仓库信息！");
        }else if (invSaleVo.getDetailList().size()==0){
            showMessage("请添加单据商品信息！");
        }else {
            isTrue = true;
        }
        return isTrue;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null bean leaves everything as it was; in edit mode a warehouse id that differs, or a
        // first one, marks the slip changed.
        if (resultCode == RESULT_OK&&requestCode==REQUEST_FOR_WARE&&data!=null) {
            wareVoBean = (InvWareVo) data.getSerializableExtra("bean");

            if (wareVoBean == null) {
                return;
            }
            if (isEdit) {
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
            List<EntItemVo> list = (ArrayList<EntItemVo>) data.getSerializableExtra("ITEMS");
            // An empty or missing list is ignored, so the picker cannot clear every line; itemData
            // is refilled in place, so it stays the list object handed to the adapter.
            if (list != null && list.size() > 0) {
                itemData.clear();
                itemData.addAll(list);
                invSaleVo.setDetailList(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems,context);
                mPresenter.maths(invSaleVo,itemData);
                isChanged = true;
            }
        }

        // In edit mode only a date that differs from the stored one, or a first date, marks the
        // slip changed.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_DATE) {
            String date = data.getStringExtra("date");
            if (date != null) {
                if (isEdit) {
                    if (StringUtils.isEmpty(invSaleVo.getBillDate()) || !invSaleVo.getBillDate().equals(date)) {
                        isChanged = true;
                    }
                }
                tvDate.setText(date);
                invSaleVo.setBillDate(date);
            }
        }

    }

    /**
     * OK lets the dialog calculate and write back into cur_entItemVo, then drops the line if its
     * quantity became zero; Delete drops it outright. Both then run maths, mark the slip changed
     * and redraw the list.
     */
    private void showDialog() {
        final DialogItemSelect dialog = new DialogItemSelect(this,cur_entItemVo,FunctionCode.SALE_TYPE);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.calculate();
                dialog.setData();
                //当前商品数量为0时从列表移除
                if (cur_entItemVo.getIoQty() == 0){
                    NewSaleReturnSlipActivity.this.itemData.remove(cur_entItemVo);
                }
                mPresenter.maths(invSaleVo,itemData);
                isChanged = true;
                invSaleVo.setDetailList(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems,context);
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSaleReturnSlipActivity.this.itemData.remove(cur_entItemVo);
                mPresenter.maths(invSaleVo,itemData);
                isChanged = true;
                invSaleVo.setDetailList(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems,context);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
