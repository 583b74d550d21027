/*
 * Creates a customer sales order, or, when started with IsEdit, loads an existing one so it can be
 * shipped or deleted. The user sets the arrival date, salesman, warehouse, delivery type, remark
 * and line items, then saves or ships the order. Server work goes through NewCusOrderPresenter,
 * and its results come back through the contract callbacks bindData, setDefaultWare, typeSuc,
 * edtSuccess and executeSuccess. Every handler reads and writes two shared fields: the order
 * object salOrderVo and the item list lists, which also backs the list adapter. isChanged records
 * edits: an untouched existing order closes at once on back, and any other exit may offer to save.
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
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.datamanager.db.entry.order.sale.SalOrderVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.activity.order.MemberSelectActivity;
import com.ixdera.xzj.mvp.adapter.CUSOrderItemAdapter;
import com.ixdera.xzj.mvp.adapter.SlipSelectItemAdapter;
import com.ixdera.xzj.mvp.contract.order.sale.NewCusOrderContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.sale.NewCusOrderPresenter;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.dialog.DialogForNumber;
import com.ixdera.xzj.ui.dialog.DialogItemSelect;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ListViewUtils;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * Both the presenter's view callbacks and list item taps land here. Request codes 1 to 4 in
 * onViewClicked are paired with the matching branches of onActivityResult.
 */
public class NewCusOrderActivity extends BaseActivity<NewCusOrderPresenter> implements NewCusOrderContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_cus)
    TextView tvCus;
    @BindView(R.id.tv_saler)
    TextView tvSaler;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.ll_saler)
    LinearLayout llSaler;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.ll_ware)
    LinearLayout llWare;
    @BindView(R.id.ftv_items_Amt)
    FormatTextView ftvItemsAmt;
    @BindView(R.id.ll_item_amt)
    LinearLayout llItemAmt;
    @BindView(R.id.ftv_item_qty_foot)
    FormatTextView ftvItemQtyFoot;
    @BindView(R.id.ftv_item_actual_foot)
    FormatTextView ftvItemActualFoot;
    @BindView(R.id.ll_foot_amt)
    LinearLayout llFootAmt;
    @BindView(R.id.et_backup_msg)
    EditText etBackupMsg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_actual_amt)
    LinearLayout llActualAmt;
    private CUSOrderItemAdapter adapter;
    /**
     * Backs the adapter and is only changed in place (add, remove, clear), so notifyDataSetChanged
     * sees every change. For a new order it is also the order's own item list, set in initOrder.
     */
    private List<EntItemVo> lists = new ArrayList<>();
    private EntOrgVo entOrgVo;
    private EntItemVo cur_entItemVo;
    private SalOrderVo salOrderVo;
    private boolean isGo = false;
    private String remark = "";
    /**
     * Set by any edit to the header, items or remark. Back navigation reads it, but only for an
     * existing order; a new order always goes through showSaveDialog.
     */
    private boolean isChanged = false;
    /**
     * Delivery-type dictionary. It stays null until typeSuc runs, and selectType ignores taps
     * until then.
     */
    private List<DictVo> dicts;
    /**
     * Allows a tap on an item to open the item edit dialog. setEnable keeps it equal to the
     * editable state of the form.
     */
    private boolean editItemFlag = true;
    private boolean isEdit = false;
    /**
     * Set only for a status "M" order that shows prices. It makes a tap on an item open the
     * ship-quantity dialog instead of the edit dialog.
     */
    private boolean normalOrder = false;
    /**
     * Cleared for "M" orders that carry a referenced enterprise bill and customer type "Z". While
     * it is false, showSlipData hides both amount rows instead of filling them.
     */
    private boolean showPrice = true;


    @Override
    protected int initView() {
        return R.layout.activity_sale_order_slip;
    }

    @Override
    protected void initData() {
        // The delivery types come back later through typeSuc and fill dicts.
        mPresenter.getDeliveryType();
        toolbarTitle.setText("新增客户订单");
        isEdit = getIntent().getBooleanExtra("IsEdit", false);  //是否修改订单
        // The swipe-delete callback removes the row by adapter position, redraws the list, hands
        // the order and list to the presenter's maths step, and marks the order changed.
        adapter = new CUSOrderItemAdapter(context, lists, new SlipSelectItemAdapter.BtnCallListener() {
            @Override
            public void delMethod(int position) {   //删除该行item
                lists.remove(position);
                adapter.notifyDataSetChanged();
                mPresenter.maths(salOrderVo, lists);
                isChanged = true;
            }

        });
        lvItems.setAdapter(adapter);
        // Mode 2 is the one setEnable(true) uses, and setEnable(false) switches to 0. So an order
        // starts with swipe actions on, and showData turns them off for status "M".
        lvItems.initSlideMode(2);
        // For a new order, the customer and the preselected items come from the "CUS_VEN" and
        // "ITEMS" extras. entOrgVo is dereferenced in initOrder, so the CUS_VEN extra has to be
        // present.
        if (!isEdit) {
            entOrgVo = (EntOrgVo) getIntent().getSerializableExtra("CUS_VEN");
            List<EntItemVo> cache = (List<EntItemVo>) getIntent().getSerializableExtra("ITEMS");
            salOrderVo = new SalOrderVo();
            if (cache != null) {
                lists.addAll(cache);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
            }
            // Runs after the cached items are added, so the item list given to the order already
            // holds them.
            initOrder();
            tvCus.setText(entOrgVo.getOrgDesc());
            tvDate.setText(salOrderVo.getArrivalDate());
            tvSaler.setText(salOrderVo.getSalUserDesc());
            tvSave.setText("保存");
            tvSubmit.setText("发货");
            // The warehouse flagged "Y" for the default enterprise is filled in later by
            // setDefaultWare.
            mPresenter.getDefaultWare(LoginManager.getInstance().getDefaultEnterpriseCode(), "Y");
        } else {
            toolbarTitle.setText("客户订单详情");
            // Adding items is blocked for an existing order.
            llAddItem.setEnabled(false);
            salOrderVo = (SalOrderVo) getIntent().getSerializableExtra("salOrder");
            // The full order arrives in bindData, which replaces this partial salOrderVo taken
            // from the intent.
            mPresenter.queryOrderDetail(salOrderVo.getBillNo());
            tvSubmit.setText("发货");
        }
        // Sits after both branches because it needs salOrderVo's node org id: initOrder sets it
        // for a new order, and the intent extra supplies it for an existing one.
        mPresenter.queryCusType(salOrderVo.getNodeOrgId());
        llSendType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType();
            }
        });
        lvItems.setOnItemClickListener(this);
    }


    /**
     * 显示订单信息
     */
    private void showData() {
        // Status "N" leaves save and ship enabled and resets ship quantities to the ordered
        // quantities. Status "M" disables save and locks the form through setEnable(false). Any
        // other status changes no buttons here.
        if (salOrderVo.getStatus().equals("N")) {
            tvSave.setEnabled(true);
            tvSubmit.setEnabled(true);
            initConQty();
        } else if (salOrderVo.getStatus().equals("M")) {
            tvSave.setEnabled(false);
            // A "Z" customer-type order that references an enterprise bill can't be shipped here
            // and shows no prices. Every other "M" order shows prices and ship quantities and
            // enables ship.
            if (StringUtils.isNotEmpty(salOrderVo.getRefEntBillNo()) && StringUtils.isNotEmpty(salOrderVo.getCusType()) && salOrderVo.getCusType().equals("Z")) {
                tvSubmit.setEnabled(false);
                showPrice = false;
                adapter.setShowPrice(false);
                llItemAmt.setVisibility(View.INVISIBLE);
                llFootAmt.setVisibility(View.INVISIBLE);
            } else {
                initConQty();
                showPrice = true;
                adapter.setShowPrice(true);
                adapter.setShowSendNumber(true);
                normalOrder = true;
                tvSubmit.setEnabled(true);
            }
            setEnable(false);
        }
        tvDate.setText(salOrderVo.getArrivalDate());
        tvCus.setText(salOrderVo.getNodeOrgDesc());
        tvSaler.setText(salOrderVo.getSalUserDesc());
        tvWare.setText(salOrderVo.getWareDesc());
        if (!StringUtils.isEmpty(salOrderVo.getRemark())) {
            remark = salOrderVo.getRemark();
            etBackupMsg.setText(salOrderVo.getRemark());
        }
        // The argument is ignored by showSlipData, which only redraws counts and totals from
        // salOrderVo.
        showSlipData(false);
    }

    /**
     * 初始化发货数量为订货数量
     */
    private void initConQty() {
        if (lists != null && lists.size() > 0) {
            for (EntItemVo vo : lists) {
                vo.setConQty(vo.getIoQty());
            }
        }
        adapter.notifyDataSetChanged();
        refreshSlipData();
    }

    /**
     * 设置item，按钮的enable状态
     */
    private void setEnable(boolean b) {
        llDate.setEnabled(b);
        llSendType.setEnabled(b);
        llActualAmt.setEnabled(b);
        llSaler.setEnabled(b);
        llWare.setEnabled(b);
        etBackupMsg.setEnabled(b);
        if (b) {
            lvItems.initSlideMode(2);
        } else {
            lvItems.initSlideMode(0);
        }
        editItemFlag = b;
    }

    /**
     * Fills a new order from the chosen customer and the logged-in user. Both dates are set to
     * today's date from GetTimeUtils, the discount to 100 and the status to "N".
     */
    private void initOrder() {
        salOrderVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        salOrderVo.setNodeOrgId(entOrgVo.getOrgId());
        salOrderVo.setNodeOrgCode(entOrgVo.getOrgCode());
        salOrderVo.setNodeOrgDesc(entOrgVo.getOrgDesc());

        salOrderVo.setSalUserDesc(LoginManager.getInstance().getUser().getPlaUserDesc());
        salOrderVo.setSalUserId(LoginManager.getInstance().getUser().getPlaUserId());
        salOrderVo.setBillDate(GetTimeUtils.data());
        salOrderVo.setArrivalDate(GetTimeUtils.data());
        salOrderVo.setDiscount(new BigDecimal("100"));
        salOrderVo.setStatus("N");
        // Passes the same list object, so later in-place changes to lists show through
        // salOrderVo.getItemList().
        if (lists != null)
            salOrderVo.setItemList(lists);
        mPresenter.maths(salOrderVo, lists);
    }

    /**
     * Writes the item count, the order's bill quantity and, when prices are shown, its actual and
     * total amounts. refreshSlipData writes the same footer quantity view from conQty, so
     * whichever of the two runs last decides what is shown.
     */
    @Override
    public void showSlipData(boolean isChanged) {
        if (salOrderVo.getItemList() != null)
            tvQty.setText(salOrderVo.getItemList().size() + "");
        ftvItemQtyFoot.setText(salOrderVo.getBillQty().toPlainString() + "");
        if (showPrice) {
            ftvItemActualFoot.setText(salOrderVo.getActualAmt().toPlainString());
            ftvItemsAmt.setText(salOrderVo.getTotalAmt().toPlainString());
        } else {
            llItemAmt.setVisibility(View.INVISIBLE);
            llFootAmt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * dicts is filled only by typeSuc, so a tap before the delivery type request has returned
     * does nothing.
     */
    private void selectType() {
        if (dicts == null) {
            return;
        }
        List<String> strss = new ArrayList<>();
        for (int i = 0; i < dicts.size(); i++) {
            strss.add(dicts.get(i).getListValue());
        }
        // Labels keep the order of dicts, so the index `which` picks both the label and the
        // matching dictionary code.
        final CharSequence[] strs = strss.toArray(new String[strss.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog always opens with the first entry checked, whatever delivery mode the order
        // already has.
        builder.setTitle("选择配送方式").setCancelable(true).setSingleChoiceItems(strs, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every index copies the chosen label and its dictionary code into the
                // order. Any choice marks the order changed.
                switch (which) {
                    case 0:
                        tvSendType.setText(strs[which]);
                        salOrderVo.setDeliveryMode(strs[which] + "");
                        salOrderVo.setDeliveryModeCode(dicts.get(which).getCode());
                        dialog.dismiss();
                        break;
                    case 1:
                        tvSendType.setText(strs[which]);
                        salOrderVo.setDeliveryMode(strs[which] + "");
                        salOrderVo.setDeliveryModeCode(dicts.get(which).getCode());
                        dialog.dismiss();
                        break;
                    case 2:
                    default:
                        tvSendType.setText(strs[which]);
                        salOrderVo.setDeliveryMode(strs[which] + "");
                        salOrderVo.setDeliveryModeCode(dicts.get(which).getCode());
                        dialog.dismiss();
                        break;
                }
                isChanged = true;
            }
        });
        builder.show();
    }


    @Override
    protected NewCusOrderPresenter initPresent() {
        return new NewCusOrderPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(SalOrderVo salOrderVo) {
        // The loaded order replaces the field before the check. With no items it returns early, so
        // showData never runs and the buttons keep their default state.
        this.salOrderVo = salOrderVo;
        if (salOrderVo == null || salOrderVo.getItemList() == null || salOrderVo.getItemList().size() == 0) {
            return;
        } else {
            // Items are appended without clearing first, and lists becomes a list separate from
            // the order's own item list until an item dialog reassigns it.
            lists.addAll(salOrderVo.getItemList());
            adapter.notifyDataSetChanged();
            ListViewUtils.setListViewHeight(lvItems, context);
        }
        tvQty.setText(salOrderVo.getItemList().size() + "");
        showData();
    }

    @Override
    public void setDefaultWare(InvWareVo wareVo) {
        tvWare.setText(wareVo.getWareDesc());
        setSlipWareInfo(wareVo);
    }

    /**
     * Copies the warehouse code, id and description into the order. Only the description is shown
     * on screen.
     */
    private void setSlipWareInfo(InvWareVo wareVo) {
        salOrderVo.setWareCode(wareVo.getWareCode());
        salOrderVo.setWareId(wareVo.getWareId());//获取仓库ID
        salOrderVo.setWareDesc(wareVo.getWareDesc());
    }


    @Override
    public void edtSuccess(SalOrderVo saleVo, boolean isSkip) {
        // isSkip true means save and then ship: executeOrder runs with the saved bill number, and
        // its result reaches executeSuccess, which closes the screen. false only confirms the save
        // and closes.
        if (isSkip) {//保存&&发货
            mPresenter.executeOrder(saleVo.getBillNo());
        } else {
            showMessage("订单已保存！");
            killMyself();
        }
    }


    @Override
    public void typeSuc(List<DictVo> dictVos) {
        // Each call replaces dicts with a fresh copy of the given list.
        dicts = new ArrayList<>();
        dicts.addAll(dictVos);
        if (!isEdit && !dicts.isEmpty()) {
            // A new order defaults to the first delivery type, if any. An existing order keeps
            // its own mode.
            salOrderVo.setDeliveryMode(dicts.get(0).getListValue());
            salOrderVo.setDeliveryModeCode(dicts.get(0).getCode());
        }
        tvSendType.setText(salOrderVo.getDeliveryMode());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setEditChange(boolean isChanged) {
        // Lets the presenter set or clear the edit flag, for example after a dialog it shows
        // itself.
        this.isChanged = isChanged;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item is kept in cur_entItemVo for showDialog to read and change. showData
        // sets normalOrder only in the branch that also calls setEnable(false), so after it at
        // most one of the two dialogs opens.
        cur_entItemVo = lists.get(position);
        if (editItemFlag) {
            showDialog();
        }
        if (normalOrder) {
            showNumberDialog(cur_entItemVo);
        }
    }

    /**
     * The item object itself is passed to the dialog. Both buttons only redraw the list and
     * rebuild the totals from conQty; they don't set isChanged.
     */
    private void showNumberDialog(final EntItemVo entItemVo) {
        final DialogForNumber dialog = new DialogForNumber(context, entItemVo);
        dialog.setTitle("发货数量");
        dialog.show();
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyDataSetChanged();
                refreshSlipData();
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
                refreshSlipData();
                dialog.dismiss();
            }
        });
    }

    /**
     * 刷新单据
     */
    private void refreshSlipData() {
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal actAmt = BigDecimal.ZERO;
        for (EntItemVo vo : lists) {
            qty = BigDecimal.valueOf(vo.getConQty()).add(qty);
            actAmt = BigDecimal.valueOf(vo.getConQty()).multiply(BigDecimal.valueOf(vo.getIoPrice())).add(actAmt);
        }
        qty = qty.setScale(2, BigDecimal.ROUND_HALF_UP);
        actAmt = actAmt.setScale(2, BigDecimal.ROUND_HALF_UP);
        salOrderVo.setConQty(qty);
        salOrderVo.setActualAmt(actAmt);
        ftvItemQtyFoot.setText(qty.toPlainString());
        ftvItemActualFoot.setText(actAmt.toPlainString());
    }

    private void showDialog() {
        final DialogItemSelect dialog = new DialogItemSelect(this, cur_entItemVo, FunctionCode.SALE_TYPE);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the dialog recompute and write its values into cur_entItemVo before the
                // quantity check below reads them.
                dialog.calculate();
                dialog.setData();
                // An ordered quantity of zero is treated like a delete, and the row is dropped.
                if (cur_entItemVo.getIoQty() == 0) {
                    lists.remove(cur_entItemVo);
                }
                mPresenter.maths(salOrderVo, lists);
                isChanged = true;
                // Points the order at lists again. For an existing order this is needed because
                // bindData copied the items into lists, a separate list, so without it the order
                // would keep the old items.
                salOrderVo.setItemList(lists);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {   //删除该行item
            @Override
            public void onClick(View v) {
                lists.remove(cur_entItemVo);
                mPresenter.maths(salOrderVo, lists);
                isChanged = true;
                salOrderVo.setItemList(lists);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.show();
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
     * ll_send_type is not in this list; that row gets its click listener in initData instead.
     */
    @OnClick({R.id.ll_ware, R.id.ll_add_item, R.id.ll_address, R.id.ll_date, R.id.ll_actual_amt, R.id.tv_save, R.id.tv_submit, R.id.ll_saler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ware:
                Intent intent = new Intent(this, WarehouseListActivity.class);
                intent.putExtra("isSelect", true);
                // The current warehouse id is passed on so the picker can mark the existing
                // choice.
                if (StringUtils.isNotEmpty(salOrderVo.getWareId())) {
                    intent.putExtra("WareId", salOrderVo.getWareId());
                }
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_add_item:
                Intent intent2 = new Intent(this, ItemSelectActivity.class);
                // The order's current items go to the picker as CACHE. Its result replaces the
                // whole list in onActivityResult (request 3).
                intent2.putExtra("CACHE", (Serializable) salOrderVo.getItemList());
                intent2.putExtra("isEdit", true);
                startActivityForResult(intent2, 3);
                break;
            case R.id.ll_address:
                break;
            case R.id.ll_date:
                Intent i = new Intent(this, ViewPagerActivity.class);
                // Today's date is passed as both the start date and the current date of the
                // picker.
                i.putExtra("startDate", GetTimeUtils.data());
                i.putExtra("currentDate", GetTimeUtils.data());
                i.putExtra("title", "单据日期");
                startActivityForResult(i, 1);
                break;
            case R.id.ll_actual_amt:
                mPresenter.showActualAmtDialog(salOrderVo);
                break;
            case R.id.tv_save:
                // A fast second tap is dropped, so a single press can't send two saves or deletes.
                if (DoubleClickUtils.isFastDoubleClick()) {
                } else {
                    // On an existing order the save button deletes the order instead of saving it.
                    if (isEdit) {   //删除未完成的订单
                        mPresenter.delOrder(salOrderVo.getBillNo());
                    } else {    //保存订单
                        // The remark must be copied into the order before checkSlipData validates
                        // it and createOrder sends it.
                        checkRemark();
                        boolean flag = SlipUtil.checkSlipData(salOrderVo, FunctionCode.SALE_TYPE);
                        if (flag) {
                            // Plain save passes false here, and the save prompt in showSaveDialog
                            // does the same; ship passes true.
                            mPresenter.createOrder(salOrderVo, false);
                        }
                    }
                }
                break;
            case R.id.tv_submit:
                if (DoubleClickUtils.isFastDoubleClick()) {
                } else {
                    checkRemark();
                    boolean flag = SlipUtil.checkSlipData(salOrderVo, FunctionCode.SALE_TYPE);
                    if (flag) {
                        //新增订单，默认发货数量等于数量
                        if (!isEdit) {
                            // A new order ships everything it ordered, because each conQty is set
                            // to its ioQty before the order is created.
                            initConQty();
                            mPresenter.createOrder(salOrderVo, true);
                        } else {    //修改订单,发货数量不能为0
                            // Only a "N" order gets its ship quantities reset; an "M" order keeps
                            // the values entered in the number dialog. The total must then be
                            // above zero: a total of 0 shows a message and nothing is sent.
                            if (salOrderVo.getStatus().equals("N")) {
                                initConQty();
                            }
                            if (salOrderVo.getConQty().compareTo(BigDecimal.ZERO) <= 0) {
                                showMessage("单据发货数量不能为零！");
                                return;
                            }
                            mPresenter.editOrder(salOrderVo, true);
                        }
                    }
                }
                break;
            case R.id.ll_saler:
                Intent i2 = new Intent(this, MemberSelectActivity.class);
                i2.putExtra("From", 800);
                startActivityForResult(i2, 2);
                break;
            case R.id.ll_send_type:
                selectType();
                break;

        }
    }

    @Override
    public void titleBackEvent() {
        // Runs first so that an edited remark counts as a change in the decision below.
        checkRemark();//检查备注
        if (isEdit && !isChanged) {
            killMyself();
        } else {
            showSaveDialog();
        }
    }

    @Override
    public void onBackPressed() {
        checkRemark();
        if (isEdit && !isChanged) {
            killMyself();
        } else {
            showSaveDialog();
        }
    }

    private void showSaveDialog() {
        // If the order fails validation there is nothing to save, so the screen closes without
        // asking.
        boolean flag = SlipUtil.checkSlipData(salOrderVo, FunctionCode.SALE_TYPE);
        if (!flag) {
            killMyself();
        } else {
            showAlertDialog("提示信息", "是否保存当前单据信息？", "保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (isEdit) {
                        mPresenter.editOrder(salOrderVo, false);
                    } else
                        mPresenter.createOrder(salOrderVo, false);
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    killMyself();
                }
            });
        }
    }

    /**
     * Copies the remark field into the order when it differs from the order's remark; both empty,
     * or equal text, leaves it alone. For example, order remark "x" and an emptied field store ""
     * and set isChanged. It returns whether anything was copied.
     */
    private boolean checkRemark() {
        boolean z = false;
        String remark = etBackupMsg.getText().toString();
        if ((StringUtils.isEmpty(salOrderVo.getRemark()) && StringUtils.isEmpty(remark)) ||
                (StringUtils.isNotEmpty(salOrderVo.getRemark()) && StringUtils.isNotEmpty(remark) && salOrderVo.getRemark().equals(remark))) {
        } else {
            salOrderVo.setRemark(remark);
            isChanged = true;
            z = true;
        }
        return z;
    }

    private void createSaleSlip() {
        Intent intent = new Intent(this, NewSaleSlipActivity.class);
        intent.putExtra("tag", "O");
        intent.putExtra("salOrder", salOrderVo);
        startActivity(intent);
        killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK and a matching request code; a cancelled picker changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {  //日期
            String date = data.getStringExtra("date");
            if (date != null) {
                // On an existing order, only a date different from the stored one marks the order
                // changed.
                if (isEdit && (StringUtils.isEmpty(salOrderVo.getArrivalDate()) || !salOrderVo.getArrivalDate().equals(date))) {
                    isChanged = true;
                }
                tvDate.setText(date);
                salOrderVo.setArrivalDate(date);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {   //选择人
            EntUserVo entUserVo = (EntUserVo) data.getSerializableExtra("data");
            if (entUserVo != null) {
                // The salesman counts as changed when its description differs; the id is then
                // taken from the picked user.
                if (isEdit && (StringUtils.isEmpty(salOrderVo.getSalUserDesc()) || !entUserVo.getUserDesc().equals(salOrderVo.getSalUserDesc()))) {
                    isChanged = true;
                }
                tvSaler.setText(entUserVo.getUserDesc());
                salOrderVo.setSalUserDesc(entUserVo.getUserDesc());
                salOrderVo.setSalUserId(entUserVo.getUserId());
            }

        } else if (resultCode == RESULT_OK && requestCode == 3) {   //添加商品
            List<EntItemVo> list = (ArrayList<EntItemVo>) data.getSerializableExtra("ITEMS");
            // An empty or missing result is ignored, so the item picker can't clear every item. A
            // non-empty one replaces the items, then the list height, the maths step and the
            // change flag are updated.
            if (list != null && list.size() > 0) {
                lists.clear();
                lists.addAll(list);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                mPresenter.maths(salOrderVo, lists);
                isChanged = true;
            }
        } else if (resultCode == RESULT_OK && requestCode == 4) {   //选择仓库
            if (data == null)
                return;
            InvWareVo wareVoBean = (InvWareVo) data.getSerializableExtra("bean");
            if (wareVoBean != null) {
                // The warehouse counts as changed when its id differs from the stored one.
                if (isEdit && (StringUtils.isEmpty(salOrderVo.getWareId()) || !salOrderVo.getWareId().equals(wareVoBean.getWareId()))) {
                    isChanged = true;
                }
                tvWare.setText(wareVoBean.getWareDesc());
                salOrderVo.setWareCode(wareVoBean.getWareCode());
                salOrderVo.setWareId(wareVoBean.getWareId());//获取仓库ID
                salOrderVo.setWareDesc(wareVoBean.getWareDesc());
            }
        }

    }


    @Override
    public void executeSuccess(InvSaleVo invSaleVo) {
        killMyself();
    }
}
