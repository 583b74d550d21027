/*
 * Edits a purchase slip in one of two modes. In the first, a new slip is built from the supplier
 * and items passed in the "arguments" bundle. In the second, the presenter loads an existing slip
 * and hands it back through bindData. One InvSaleVo is the working copy: warehouse, delivery mode,
 * remark, paid amount and item lines are all written into it. Each item change reruns the
 * presenter's maths on it, and refreshSlipData shows its totals. The isEdit flag records user
 * changes so that leaving asks to save only when needed, and saveSuc either settles the saved slip
 * or closes the screen after a delay.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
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
import com.ixdera.xzj.mvp.contract.order.purchase.I_OrderContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.purchase.I_OrderPresenter;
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
 *  进货单编辑
 *
 */

public class I_OrderEditActivity extends BaseActivity<I_OrderPresenter> implements I_OrderContract.View, AdapterView.OnItemClickListener, OrderItemSelectAdapter.BtnCallListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.rl_ware)
    RelativeLayout rlWare;
    @BindView(R.id.tv_suppler)
    TextView tvSuppler;
    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.et_order_msg)
    EditText etTips;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_send_type)
    TextView tvType;


    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_order_money)
    FormatTextView tvPrice;
    @BindView(R.id.tv_item_size)
    FormatTextView tvNumber;
    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView tvPay;
    @BindView(R.id.tv_order_ok)
    TextView tvFin;
    @BindView(R.id.ll_order_pay)
    LinearLayout llPay;


    /**
     * Created once in initItemList and bound to the itemData list object, so item changes are made
     * to that list in place and then announced with notifyDataSetChanged.
     */
    private OrderItemSelectAdapter adapter;
    /**
     * Supplier passed in as "entVo"; in add mode it fills the slip's org fields and is handed on
     * to the item selection screen.
     */
    private EntOrgVo entOrgVo;//进货对象
    /**
     * Last warehouse returned by WarehouseListActivity under request code 100.
     */
    private InvWareVo wareVoBean;//仓库对象
    /**
     * True creates the slip through saveOrder; false edits it through editOrder and lets the menu
     * delete it.
     */
    private boolean isAdd = true;//是否是新增进货单

    /**
     * Item lines shown in the list; in add mode this same list object is set as the slip's detail
     * list.
     */
    private List<EntItemVo> itemData = new ArrayList<>();

    private InvSaleVo invSaleVo;//进货单对象
    /**
     * Delivery modes received in typeSuc; stays null until the presenter answers, and while null
     * selectType does nothing.
     */
    private List<DictVo> dicts;

    /**
     * Set by every user change (remark, warehouse, items, pay amount, delivery mode);
     * showSaveDialog closes an existing slip without asking while it is false.
     */
    private boolean isEdit = false;


    @Override
    protected int initView() {
        return R.layout.activity_i_order_edit;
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


        // The bundle always carries "isAdd", the supplier "entVo" and the chosen items "spro"; an
        // existing slip also comes as "saleVo".
        isAdd = getIntent().getBundleExtra("arguments").getBoolean("isAdd");
        entOrgVo = (EntOrgVo) getIntent().getBundleExtra("arguments").getSerializable("entVo");
        itemData = (List<EntItemVo>) getIntent().getBundleExtra("arguments").get("spro");


        // Delivery modes are requested in both modes; the list arrives in typeSuc.
        mPresenter.getType();
        // A new slip takes the supplier's org desc, code and id, the current date and the default
        // enterprise code; the default warehouse arrives later in setDefaultWare.
        if (isAdd) {
            mPresenter.getDefaultWare();
            invSaleVo = new InvSaleVo();
            invSaleVo.setInvTransDetails(itemData);
            invSaleVo.setNodeOrgDesc(entOrgVo.getOrgDesc());
            invSaleVo.setNodeOrgCode(entOrgVo.getOrgCode());
            invSaleVo.setNodeOrgId(entOrgVo.getOrgId());
            invSaleVo.setBillDate(GetTimeUtils.data());
            invSaleVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
            tvSuppler.setText(invSaleVo.getNodeOrgDesc());
            initItemList();
        } else {
            // For an existing slip the bundle object is only used to ask for the details; the full
            // slip comes back through bindData, which calls showData.
            invSaleVo = (InvSaleVo) getIntent().getBundleExtra("arguments").get("saleVo");
            mPresenter.getSlipDetail(invSaleVo);
        }

        lvItems.setOnItemClickListener(this);

        etTips.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every text change, typed or set from code, marks the slip edited and copies the text
            // into the remark.
            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                invSaleVo.setRemark(s.toString());
            }
        });


    }

    private void showData() {
        itemData = invSaleVo.getInvTransDetails();
        tvWare.setText(invSaleVo.getWareDesc());
        tvSuppler.setText(invSaleVo.getNodeOrgDesc());
        if (StringUtils.isNotEmpty(invSaleVo.getRemark())) {
            // setText fires the watcher above, which would set isEdit; saving and restoring the
            // flag keeps loading a remark from counting as a user edit.
            boolean edited = isEdit;
            etTips.setText(invSaleVo.getRemark());
            isEdit = edited;
        }

        initItemList();

    }

    /**
     * In add mode the presenter's maths is run on the slip and items; in edit mode the totals
     * already on the loaded slip are shown directly. The adapter is built on first call and only
     * refreshed afterwards.
     */
    private void initItemList() {
        if (isAdd) {
            mPresenter.maths(invSaleVo, itemData);
        } else {
            refreshSlipData();
        }

        if (adapter == null) {
            adapter = new OrderItemSelectAdapter(context, itemData, this, FunctionCode.PURCHASE_IN_BILL);
        } else
            adapter.notifyDataSetChanged();

        lvItems.setAdapter(adapter);
        lvItems.initSlideMode(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.del_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_del) {
            // An existing slip is deleted after confirmation; a new slip has nothing to delete, so
            // the save prompt is shown instead.
            if (!isAdd) {
                showAlertDialog("提示信息", "确定删除该进货单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deletePurchaseSlip(invSaleVo);
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                showSaveDialog();
            }
        }
        return true;
    }

    @Override
    public void bindData(InvSaleVo invSaleVo) {
        this.invSaleVo = invSaleVo;
        showData();
    }

    @Override
    public void setDefaultWare(InvWareVo invWareVo) {
        // Writes the same three warehouse fields (code, id, desc) that a pick from
        // WarehouseListActivity writes.
        tvWare.setText(invWareVo.getWareDesc());

        invSaleVo.setWareCode(invWareVo.getWareCode());
        invSaleVo.setWareId(invWareVo.getWareId());
        invSaleVo.setWareDesc(invWareVo.getWareDesc());
    }

    @Override
    protected I_OrderPresenter initPresent() {
        return new I_OrderPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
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
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);
    }

    @OnClick({R.id.tv_order_ok, R.id.img_add, R.id.rl_type, R.id.rl_ware, R.id.ll_order_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_ok:
                // Fast repeat clicks are ignored; the slip must pass checkSlipData for purchases,
                // and passing true makes saveSuc go on to settle the saved slip.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (SlipUtil.checkSlipData(invSaleVo, FunctionCode.PURCHASE_TYPE)) {
                        if (isAdd) {
                            mPresenter.saveOrder(invSaleVo, true);
                        } else {
                            mPresenter.editOrder(invSaleVo, true);
                        }
                    } else {
                        showMessage("单据信息不完整，请检查！");
                    }
                }
                break;
            case R.id.img_add:
                // CACHE carries the current detail lines so the selection screen starts from them;
                // the new list returns under request code 200.
                Intent intent2 = new Intent(this, I_ItemSelectActivity.class);
                intent2.putExtra("order_type", FunctionCode.PURCHASE_IN_BILL);
                intent2.putExtra("CACHE", (Serializable) invSaleVo.getInvTransDetails());
                intent2.putExtra("isEdit", true);
                if (isAdd) {
                    intent2.putExtra("entVo", entOrgVo);
                } else {
                    //编辑要设置已存在的数据
                    intent2.putExtra("entVo", SlipUtil.getOrgVoFromSlip(invSaleVo));
                }
                intent2.putExtra("order_type", FunctionCode.PURCHASE_IN_BILL);
                startActivityForResult(intent2, 200);
                break;
            case R.id.rl_type:
                selectType();
                break;
            case R.id.rl_ware:
                Intent intent = new Intent(this, WarehouseListActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_order_pay:
                // The slip is marked edited as soon as the pay dialog opens, whether or not the
                // amount is then changed.
                isEdit = true;
                mPresenter.showActualAmtDialog(invSaleVo);
                break;
            default:
                break;
        }
    }


    private void showSaveDialog() {
        // Only an unchanged existing slip closes straight away; a new slip always prompts, even
        // when untouched.
        if (!isAdd && !isEdit) {
            killMyself();
        } else {
            showAlertDialog("提示信息", "是否保存当前单据？", "保存", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passing false makes saveSuc only show a toast and close, without settling;
                    // if the slip is incomplete the dialog closes and the screen stays open for
                    // correction.
                    if (SlipUtil.checkSlipData(invSaleVo, FunctionCode.PURCHASE_TYPE)) {
                        if (isAdd) {
                            mPresenter.saveOrder(invSaleVo, false);
                        } else {
                            mPresenter.editOrder(invSaleVo, false);
                        }
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        showMessage("单据信息不完整，请检查！");
                    }
                }
            }, "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel discards any unsaved changes and closes the screen.
                    dialog.dismiss();
                    killMyself();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Warehouse pick: any non-null result with a "bean" extra is applied, whatever the result
        // code.
        if (requestCode == 100 && data != null) {
            wareVoBean = (InvWareVo) data.getSerializableExtra("bean");
            isEdit = true;
            tvWare.setText(wareVoBean.getWareDesc());
            invSaleVo.setWareCode(wareVoBean.getWareCode());
            invSaleVo.setWareId(wareVoBean.getWareId());
            invSaleVo.setWareDesc(wareVoBean.getWareDesc());
        }

        // Item selection is applied only on RESULT_OK with a non-empty list; an empty or missing
        // list leaves the current lines unchanged.
        if (requestCode == 200 && data != null) {
            if (resultCode == RESULT_OK) {
                List<EntItemVo> list = (ArrayList<EntItemVo>) data.getSerializableExtra("spro");
                if (list != null && list.size() > 0) {
                    // The list is refilled in place rather than replaced so the adapter, which
                    // holds this list object, sees the new lines.
                    itemData.clear();
                    itemData.addAll(list);
                    mPresenter.maths(invSaleVo, itemData);
                    invSaleVo.setInvTransDetails(itemData);

                    adapter.notifyDataSetChanged();
                    isEdit = true;
                }
            }
        }
    }

    @Override
    public void saveSuc(InvSaleVo invSaleVo, boolean isSettle) {
        // isSettle is true only from the confirm button, so that path settles the slip next; the
        // save-prompt path ends here with a toast and a delayed close.
        if (isSettle) {
            mPresenter.settleSlip(invSaleVo);
        } else {
            ToastUtil.showToast(context, "采购单已保存");
            killSelfDelayed();
        }
    }

    @Override
    public void excutSuc(InvSaleVo invSaleVo) {
        // Called once the presenter's action on the slip has finished; the screen closes after the
        // standard delay.
        killSelfDelayed();
    }

    private void killSelfDelayed() {
        // The Handler is created on the UI thread and finishes the activity after
        // GlobalConstant.showTime milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same save prompt as the toolbar's return arrow.
        showSaveDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as an index into itemData.
        showDialog(itemData.get(position));
    }

    private void showDialog(final EntItemVo entItemVo) {
        final DialogItemSelect dialog = new DialogItemSelect(this, entItemVo, FunctionCode.SALE_TYPE);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // calculate then setData write the dialog's values into entItemVo; a quantity of
                // exactly 0.0 then drops the line, e.g. editing a line's quantity to 0 removes it
                // before maths totals the remaining lines.
                dialog.calculate();
                dialog.setData();

                if (entItemVo.getIoQty() == 0.0) {
                    itemData.remove(entItemVo);
                }

                mPresenter.maths(invSaleVo, itemData);
                isEdit = true;
                invSaleVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deleting changes the line count, so the list height is recomputed as in
                // delMethod.
                itemData.remove(entItemVo);
                mPresenter.maths(invSaleVo, itemData);
                isEdit = true;
                invSaleVo.setInvTransDetails(itemData);
                adapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(lvItems, context);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 配送方式选择显示
     */
    @Override
    public void typeSuc(List<DictVo> dictVos) {
        // If the slip has no delivery mode and the list is not empty, the first entry becomes the
        // default; a loaded slip that already has a mode keeps it.
        dicts = new ArrayList<>();
        dicts.addAll(dictVos);

        if (StringUtils.isEmpty(invSaleVo.getDeliveryMode()) && !dicts.isEmpty()) {
            invSaleVo.setDeliveryMode(dicts.get(0).getListValue());
            invSaleVo.setDeliveryModeCode(dicts.get(0).getCode());
            tvType.setText(invSaleVo.getDeliveryMode());

        } else {
            tvType.setText(invSaleVo.getDeliveryMode());
        }
    }

    private void selectType() {
        if (dicts == null) {
            return;
        }
        // Labels are collected in dicts order, so the chosen index maps straight back to
        // dicts.get(which) for the code. The first item is always shown as checked, whatever mode
        // the slip has.
        List<String> strss = new ArrayList<>();
        for (int i = 0; i < dicts.size(); i++) {
            strss.add(dicts.get(i).getListValue());
        }

        final CharSequence strs[] = strss.toArray(new String[strss.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择配送方式").setCancelable(true)
                .setSingleChoiceItems(strs, 0, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isEdit = true;
                        // Every index, including ones past 2, stores the chosen label and its dict
                        // code and closes the dialog.
                        switch (which) {
                            case 0:
                                tvType.setText(strs[which]);
                                invSaleVo.setDeliveryMode(strs[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;

                            case 1:
                                tvType.setText(strs[which]);
                                invSaleVo.setDeliveryMode(strs[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;
                            case 2:
                                tvType.setText(strs[which]);
                                invSaleVo.setDeliveryMode(strs[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;

                            default:
                                tvType.setText(strs[which]);
                                invSaleVo.setDeliveryMode(strs[which].toString());
                                invSaleVo.setDeliveryModeCode(dicts.get(which).getCode());
                                dialog.dismiss();
                                break;

                        }
                    }
                });
        builder.show();
    }

    @Override
    public void refreshSlipData() {
        // Shows quantity, total and actual amount as stored on the slip, so callers must set or
        // recompute them on invSaleVo first.
        tvNumber.setText(invSaleVo.getIoQty().toPlainString());
        tvPrice.setText(invSaleVo.getTotalAmt().toPlainString());
        tvPay.setText(invSaleVo.getActualAmt().toPlainString());
    }

    @Override
    public void delMethod(int position) {
        // Called by the adapter with the swiped row's position; slideBack closes that row before
        // the list and its height are refreshed.
        isEdit = true;
        itemData.remove(position);
        mPresenter.maths(invSaleVo, itemData);
        invSaleVo.setInvTransDetails(itemData);
        lvItems.slideBack();
        adapter.notifyDataSetChanged();
        ListViewUtils.setListViewHeight(lvItems, context);
    }
}
