/*
 * Screen for building or changing a purchase-return slip held in invSaleVo. The launching intent's
 * "arguments" bundle chooses one of three starts: a blank slip made from the passed items and
 * organization, a slip copied from an earlier bill through initVo, or an existing slip whose
 * header is passed and whose lines are asked for from the presenter. bindData replaces the slip
 * and redraws it when called. Every change to the lines (picker result, edit dialog, swipe delete)
 * changes itemData, runs the presenter's maths on invSaleVo, writes the list back and notifies the
 * adapter, while isEdit records that something changed. Leaving goes through showSaveDialog, and
 * save or settle requests go to the presenter, whose saveSuc and excutSuc callbacks end in a
 * delayed close.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.adapter.OrderItemSelectAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.O_OrderContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.purchase.O_OrderPresenter;
import com.ixdera.xzj.ui.SlideListView;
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
 * Acts as the presenter's view, as the click handler for list rows that opens the line editor, and
 * as the adapter's callback for swipe deletes.
 */
public class O_OrderEditActivity extends BaseActivity<O_OrderPresenter> implements O_OrderContract.View, AdapterView.OnItemClickListener, OrderItemSelectAdapter.BtnCallListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Last warehouse returned by WarehouseListActivity under request code 100; its code, id and
     * description are copied into invSaleVo at once.
     */
    private InvWareVo wareVoBean;
    @BindView(R.id.rl_ware)
    RelativeLayout rlWare;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.tv_suppler)
    TextView tvSuppler;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.et_order_msg)
    EditText etTips;

    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_order_ok)
    TextView tvOk;


    @BindView(R.id.tv_order_money)
    FormatTextView tvPrice;

    @BindView(R.id.tv_item_size)
    FormatTextView tvNumber;

    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView tvPay;

    /**
     * True for a slip not yet stored on the server; it picks create versus edit, settle or delete
     * calls and is reset from the intent in initData.
     */
    private boolean isAdd = true;
    /**
     * Set by any user change to remark, warehouse or lines; for an existing slip it alone decides
     * whether leaving shows the save prompt.
     */
    private boolean isEdit = false;

    /**
     * The slip every action reads and writes; each path of initData sets it before the listeners
     * below can fire.
     */
    private InvSaleVo invSaleVo;
    /**
     * Handed to the adapter once, so later edits change this list in place and call
     * notifyDataSetChanged instead of building a new one.
     */
    private List<EntItemVo> itemData;
    private OrderItemSelectAdapter adapter;
    private EntOrgVo entOrgVo;

    @Override
    protected int initView() {
        return R.layout.activity_o_order_edit;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.app_img_return_normal);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveDialog();
            }
        });

        // The "arguments" bundle is required: each read in this method dereferences it with no
        // null check.
        isAdd = getIntent().getBundleExtra("arguments").getBoolean("isAdd");

        entOrgVo = (EntOrgVo) getIntent().getBundleExtra("arguments").getSerializable("entVo");
        itemData = (List<EntItemVo>) getIntent().getBundleExtra("arguments").get("spro");

        if (isAdd) {
            boolean isBack = getIntent().getBundleExtra("arguments").getBoolean("isBack");

            if (isBack) {
                InvSaleVo vo = (InvSaleVo) getIntent().getBundleExtra("arguments").getSerializable("vo");
                initVo(vo);

                // A slip copied from an earlier bill keeps that bill's warehouse and lines, so the
                // warehouse row and the add button are disabled.
                rlWare.setEnabled(false);
                imgAdd.setEnabled(false);

            } else {
                // A blank slip takes its lines from "spro" and its supplier from entVo, so entVo
                // must be non-null on this path. The bill date is today.
                // The reply comes back through setDefaultWare, which writes into invSaleVo.
                mPresenter.getDefaultWare();
                invSaleVo = new InvSaleVo();
                invSaleVo.setInvTransDetails(itemData);
                invSaleVo.setNodeOrgDesc(entOrgVo.getOrgDesc());
                invSaleVo.setNodeOrgCode(entOrgVo.getOrgCode());
                invSaleVo.setNodeOrgId(entOrgVo.getOrgId());
                invSaleVo.setBillDate(GetTimeUtils.data());
                invSaleVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
            }
            // Both new-slip paths draw at once; an existing slip is drawn only when bindData runs.
            showData();
        } else {
            invSaleVo = (InvSaleVo) getIntent().getBundleExtra("arguments").get("saleVo");
            // Only the header comes from the intent here; the lines are requested from the
            // presenter.
            mPresenter.getReturnSlipDetail(invSaleVo);
        }

        lvItems.setOnItemClickListener(this);

        etTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke counts as an edit and goes straight into the slip, so saving
                // needs no separate read of the text box.
                isEdit = true;
                invSaleVo.setRemark(s.toString());
            }
        });
    }

    @Override
    protected O_OrderPresenter initPresent() {
        return new O_OrderPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Rebuilds the header labels and the line list from invSaleVo; the remark box is not filled
     * here.
     */
    private void showData() {
        itemData = invSaleVo.getInvTransDetails();
        tvWare.setText(invSaleVo.getWareDesc());
        tvSuppler.setText(invSaleVo.getNodeOrgDesc());
        initItemList();
    }

    /**
     * Totals are recomputed before binding so the footer matches the lines; the adapter is created
     * once with PURCHASE_BACK_BILL and only notified on later calls, and initSlideMode(0) is
     * applied again after each setAdapter.
     */
    private void initItemList() {
        ((O_OrderPresenter) mPresenter).maths(invSaleVo, itemData);
        if (adapter == null) {
            adapter = new OrderItemSelectAdapter(context, itemData, this, FunctionCode.PURCHASE_BACK_BILL);
        } else {
            adapter.notifyDataSetChanged();
        }
        lvItems.setAdapter(adapter);
        lvItems.initSlideMode(0);
    }

    /**
     * Starts a fresh slip from an earlier one: organization, lines, warehouse and amounts are
     * carried over, the earlier bill number becomes the reference and the bill date is reset to
     * today.
     */
    private void initVo(InvSaleVo passedVo) {
        invSaleVo = new InvSaleVo();
        invSaleVo.setNodeOrgDesc(passedVo.getNodeOrgDesc());
        invSaleVo.setNodeOrgCode(passedVo.getNodeOrgCode());
        invSaleVo.setNodeOrgId(passedVo.getNodeOrgId());
        invSaleVo.setInvTransDetails(passedVo.getInvTransDetails());
        invSaleVo.setWareDesc(passedVo.getWareDesc());

        invSaleVo.setEnterpriseCode(passedVo.getEnterpriseCode());
        invSaleVo.setRefBillNo(passedVo.getBillNo());//原单号
        invSaleVo.setBillDate(GetTimeUtils.data());

        invSaleVo.setWareCode(passedVo.getWareCode());
        invSaleVo.setWareId(passedVo.getWareId());

        invSaleVo.setIoAmt(passedVo.getIoAmt());
        invSaleVo.setIoQty(passedVo.getIoQty());
        // Both discount fields fall back to BigDecimal.ZERO when StringUtils reports them empty or
        // they compare equal to zero; for example a discount of 0.00 has compareTo(ZERO) == 0 and
        // is stored as ZERO.
        if (!StringUtils.isEmpty(passedVo.getDisCount())  && passedVo.getDisCount().compareTo(BigDecimal.ZERO) != 0) {
            invSaleVo.setDisCount(passedVo.getDisCount());
        }else{
            invSaleVo.setDisCount(BigDecimal.ZERO);
        }
        if(!StringUtils.isEmpty(passedVo.getDisCountAmt()) && passedVo.getDisCountAmt().compareTo(BigDecimal.ZERO) != 0){
            invSaleVo.setDisCountAmt(passedVo.getDisCountAmt());
        }else{
            invSaleVo.setDisCountAmt(BigDecimal.ZERO);
        }
        invSaleVo.setTotalAmt(passedVo.getTotalAmt());

        invSaleVo.setActualAmt(passedVo.getActualAmt());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.del_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirming deletes a saved slip on the server; a new one only closes.
        if (item.getItemId() == R.id.btn_del) {
            showAlertDialog("提示信息", "确定删除退货单？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isAdd) killMyself(); else mPresenter.deleteSlip(invSaleVo);
                    dialog.dismiss();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Returns true for every item, so no selection reaches the default menu handling.
        return true;
    }

    /**
     * Replaces the slip object as a whole and redraws from it.
     */
    @Override
    public void bindData(InvSaleVo invSaleVo) {
        this.invSaleVo = invSaleVo;
        showData();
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

    /**
     * Reached from the binding class for the three listed views; which presenter call runs depends
     * on isAdd.
     */
    @OnClick({R.id.tv_order_ok, R.id.img_add, R.id.rl_ware})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_ok:
                // 防止双击重复操作
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Validation must pass before any server call is made.
                    if (SlipUtil.checkSlipData(invSaleVo, FunctionCode.PURCHASE_TYPE)) {
                        // a saved slip is settled as it now stands; only a new one is created first
                        if (isAdd) mPresenter.addPurchaseSlip(invSaleVo, true); else mPresenter.settleSlip(invSaleVo);
                    } else {
                        showMessage("请检查、完善退货单单据信息！");
                    }
                }
                break;
            // The picker gets the current lines as "CACHE" and an organization; when entOrgVo is
            // null, as on the existing-slip path, the organization is rebuilt from the slip. Its
            // answer arrives under request code 200.
            case R.id.img_add:
                Intent intent2 = new Intent(this, I_ItemSelectActivity.class);
                intent2.putExtra("CACHE", (Serializable) invSaleVo.getInvTransDetails());
                if (entOrgVo != null) {
                    intent2.putExtra("entVo", entOrgVo);
                } else {
                    intent2.putExtra("entVo", SlipUtil.getOrgVoFromSlip(invSaleVo));
                }
                intent2.putExtra("isEdit", true);
                intent2.putExtra("order_type", FunctionCode.PURCHASE_BACK_BILL);
                startActivityForResult(intent2, 200);
                break;
            // The chosen warehouse comes back under request code 100.
            case R.id.rl_ware:
                Intent intent = new Intent(O_OrderEditActivity.this, WarehouseListActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * A new slip always prompts, even unchanged; an existing one prompts only after an edit. Save
     * validates and then runs create or edit, never settle; an invalid slip shows a toast and
     * keeps the screen open, and cancel closes without saving.
     */
    private void showSaveDialog() {
        if (isAdd || isEdit) {
            showAlertDialog("提示信息", "是否保存当前单据？", "保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (SlipUtil.checkSlipData(invSaleVo, FunctionCode.PURCHASE_TYPE)) {
                                if (isAdd) mPresenter.addPurchaseSlip(invSaleVo, false); else mPresenter.editPurchaseSlip(invSaleVo);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                showMessage("单据信息不完整，请检查！");
                            }
                        }
                    }, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            killMyself();
                        }
                    });
        } else {
            killMyself();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 accepts any result code as long as data is present, while 200 also needs
        // resultCode -1, Activity.RESULT_OK.
        if (requestCode == 100) {
            if (data != null) {
                wareVoBean = (InvWareVo) data.getSerializableExtra("bean");
                isEdit = true;
                tvWare.setText(wareVoBean.getWareDesc());
                invSaleVo.setWareCode(wareVoBean.getWareCode());
                invSaleVo.setWareId(wareVoBean.getWareId());
                invSaleVo.setWareDesc(wareVoBean.getWareDesc());
            }
        }
        if (requestCode == 200) {
            if (data != null && resultCode == -1) {
                List<EntItemVo> list = (ArrayList<EntItemVo>) data.getSerializableExtra("spro");
                // A missing or empty list is ignored, so the picker cannot remove every line;
                // clear and addAll keep the list object the adapter was given.
                if (list != null && list.size() > 0) {
                    itemData.clear();
                    itemData.addAll(list);
                    ((O_OrderPresenter) mPresenter).maths(invSaleVo, itemData);
                    invSaleVo.setInvTransDetails(itemData);
                    adapter.notifyDataSetChanged();
                    isEdit = true;
                }
            }
        }
    }

    @Override
    public void saveSuc(InvSaleVo invSaleVo, boolean isSettle) {
        if (isSettle) {
            mPresenter.settleSlip(invSaleVo);
        } else {
            ToastUtil.showToast(context, "采购退货单已保存");
            killSelfDelayed();
        }

    }

    @Override
    public void excutSuc(InvSaleVo vo) {
        killSelfDelayed();
    }

    /**
     * Waits GlobalConstant.showTime before closing so the toast can be seen; the no-argument
     * Handler uses the calling thread's Looper, so this must run on a thread that has one.
     */
    private void killSelfDelayed(){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }

    @Override
    public void setDefaultWare(InvWareVo invWareVo) {
        tvWare.setText(invWareVo.getWareDesc());
        invSaleVo.setWareCode(invWareVo.getWareCode());
        invSaleVo.setWareId(invWareVo.getWareId());
        invSaleVo.setWareDesc(invWareVo.getWareDesc());
    }

    @Override
    public void onBackPressed() {
        // Back goes through the save prompt before closing.
        showSaveDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showDialog(itemData.get(position));
    }

    /**
     * Opens DialogItemSelect in SALE_TYPE mode on one line. OK applies the dialog's values to that
     * entItemVo, then recomputes and redraws; delete removes the line whatever its values.
     */
    private void showDialog(final EntItemVo entItemVo) {
        final DialogItemSelect dialog = new DialogItemSelect(this, entItemVo, FunctionCode.SALE_TYPE);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.calculate();
                dialog.setData();
                // A line whose quantity becomes zero is removed rather than kept as an empty row.
                if (entItemVo.getIoQty() == 0) {
                    itemData.remove(entItemVo);
                }
                ((O_OrderPresenter) mPresenter).maths(invSaleVo, itemData);
                isEdit = true;
                invSaleVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        dialog.onClickDelete(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemData.remove(entItemVo);
                ((O_OrderPresenter) mPresenter).maths(invSaleVo, itemData);
                isEdit = true;
                invSaleVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                // The list's height is recalculated after a line is removed.
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void refreshSlipData() {
        tvNumber.setText(invSaleVo.getIoQty().toPlainString());
        tvPrice.setText(invSaleVo.getTotalAmt().toPlainString());
        tvPay.setText(invSaleVo.getIoAmt().toPlainString());
    }

    @Override
    public void delMethod(int position) {
        itemData.remove(position);
        ((O_OrderPresenter) mPresenter).maths(invSaleVo, itemData);
        isEdit = true;
        invSaleVo.setInvTransDetails(itemData);
        lvItems.slideBack();
        adapter.notifyDataSetChanged();
        ListViewUtils.setListViewHeight(lvItems, context);
    }
}
