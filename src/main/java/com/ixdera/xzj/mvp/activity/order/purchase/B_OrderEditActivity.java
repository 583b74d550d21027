/*
 * Screen for creating or editing one purchase order, held in purOrderVo, and sending it to a
 * presenter that saves, edits, executes or deletes it. initData reads the "arguments" bundle. A
 * new order gets its supplier and items from the caller, and its default address and delivery
 * modes from the presenter. An existing order is loaded by bill number and comes back through
 * bindData. Child screens started for result return dates, addresses, items and item sets to
 * onActivityResult. Each change to the item list goes through resetQty, and isChanged decides
 * whether leaving or saving must write the order back.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
import com.ixdera.datamanager.db.entry.EntBillLocationVo;
import com.ixdera.datamanager.db.entry.Item.EntItemSetVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.order.purchase.PurOrderVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.GetTimeUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressListActivity;
import com.ixdera.xzj.mvp.adapter.OrderItemSelectAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.B_OrderContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.purchase.B_OrderPresenter;
import com.ixdera.xzj.service.OrderLocService;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.dialog.DialogItemSelect;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.ixdera.xzj.global.FunctionCode;

/**
 * Besides the presenter's view callbacks, it takes the item adapter's row callbacks (itemChange,
 * delMethod) and list row taps.
 */
public class B_OrderEditActivity extends BaseActivity<B_OrderPresenter> implements B_OrderContract.View, OrderItemSelectAdapter.BtnCallListener
        , AdapterView.OnItemClickListener {

    /**
     * Built over lists; it is rebuilt in bindData because lists is replaced there.
     */
    private OrderItemSelectAdapter adapter;
    @BindView(R.id.lv_items)
    SlideListView lvItem;
    @BindView(R.id.ftv_atc_Amt)
    FormatTextView tvPay;
    @BindView(R.id.tv_item_size)
    TextView tvNum;
    @BindView(R.id.tv_order_money)
    FormatTextView tvMoney;
    @BindView(R.id.tv_suppler)
    TextView tvProvider;
    @BindView(R.id.tv_receiver)
    TextView tvAdsName;
    @BindView(R.id.tv_receiver_tel)
    TextView tvAdsTel;
    @BindView(R.id.tv_receiver_address)
    TextView tvAdsDt;
    @BindView(R.id.et_order_msg)
    EditText etTips;
    @BindView(R.id.tv_order_save)
    TextView tvSave;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_arrival_date)
    TextView tvArrivalDate;
    @BindView(R.id.tv_send_type)
    TextView tvs_type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Order lines shown in the list. It is mostly changed in place (clear, addAll, remove) so it
     * stays the same object the adapter was given; bindData and proType 1 creation assign a new
     * list instead.
     */
    private List<EntItemVo> lists = new ArrayList<>();
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    /**
     * Set by every user edit and read by save, execute and close to choose between writing back,
     * executing directly or closing without a prompt.
     */
    private boolean isChanged = false;
    /**
     * True when creating a new order, false when editing one loaded by bill number.
     */
    private boolean isAdd = true;
    @BindView(R.id.ll_address)
    LinearLayout llAds;
    @BindView(R.id.tv_tips)
    TextView adsTips;
    EntAddressVo adsVo;
    /**
     * Request code matched in onRequestPermissionsResult to restart the location service.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    private EntOrgVo entOrgVo;
    private PurOrderVo purOrderVo;
    @BindView(R.id.rl_arrival_date)
    RelativeLayout rlData;
    /**
     * Item sets chosen for a proType 2 order; each set contributes its detail items times its
     * size.
     */
    private List<EntItemSetVo> datas;
    /**
     * Delivery modes from the presenter, in the order shown by selectType, so a dialog index is
     * also an index into this list.
     */
    private List<DictVo> dicts = new ArrayList<>();
    /**
     * 1 means individual items and 2 means item sets; Bundle.getInt gives 0 when the extra is
     * absent, which matches neither branch.
     */
    private int proType = 0;

    @Override
    protected int initView() {
        return R.layout.activity_b_order_edit;
    }

    @Override
    protected void initData() {
        // Requested before anything else; the location service starts here or after the permission
        // result.
        getPersimmions();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.app_img_return_normal);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        // The "arguments" bundle must be present, since every read below dereferences it.
        isAdd = getIntent().getBundleExtra("arguments").getBoolean("isAdd");
        proType = getIntent().getBundleExtra("arguments").getInt("proType");
        if (isAdd) {
            entOrgVo = (EntOrgVo) getIntent().getBundleExtra("arguments").getSerializable("entVo");
            if (proType == 1) {
                // The caller's list becomes lists directly; rows can be tapped for editing only in
                // this mode.
                lists = (List<EntItemVo>) getIntent().getBundleExtra("arguments").getSerializable("spro");
                adapter = new OrderItemSelectAdapter(this, lists, this, FunctionCode.PURCHASE_Y_BILL);
                lvItem.setAdapter(adapter);
                lvItem.initSlideMode(2);
            } else if (proType == 2) {
                // Sets are flattened into per-item lines before the adapter is built over lists.
                datas = (List<EntItemSetVo>) getIntent().getBundleExtra("arguments").getSerializable("spro_g");
                setListData();
                adapter = new OrderItemSelectAdapter(this, lists, this, FunctionCode.PURCHASE_Y_BILL);
                lvItem.setAdapter(adapter);
                lvItem.initSlideMode(0);
                // For set orders the save button is disabled, leaving execute or the close prompt
                // to write the order.
                tvSave.setEnabled(false);
            }
            // entOrgVo must be non-null in add mode; it supplies the supplier label and
            // initOrder's supplier fields.
            tvProvider.setText(entOrgVo.getOrgDesc());
            tvArrivalDate.setText(GetTimeUtils.data_1());
            // Runs after lists is filled, because it attaches lists and computes totals, and
            // before getAds, because adsSuc reads purOrderVo's status.
            initOrder();
            mPresenter.getAds();
        } else {//订单编辑
            purOrderVo = (PurOrderVo) getIntent().getBundleExtra("arguments").getSerializable("purOrder");
            // The passed order only supplies the bill number; bindData replaces purOrderVo with
            // the server copy.
            mPresenter.queryOrderDetail(purOrderVo.getBillNo());
        }
        // Fetched in both modes; typeSuc picks a default only for new orders.
        mPresenter.getType();
        llAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(B_OrderEditActivity.this, DeliveryAddressListActivity.class);
                i1.putExtra("isChoice", true);
                // Request code 3 is handled in onActivityResult as a chosen delivery address.
                startActivityForResult(i1, 3);
            }
        });
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType();
            }
        });
        lvItem.setOnItemClickListener(this);
        //备注信息过滤
        etTips.addTextChangedListener(new TextWatcher() {
            // onTextChanged records where the latest insertion started and how long it was, so
            // afterTextChanged can cut exactly that span. Example: pasting 2 characters at offset
            // 3 gives start 3, count 2, and delete(3, 5).
            private int editStart;
            private int editCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStart = start;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs on the whole text, but only the newly inserted span is removed.
                if (s.length() > 0 && StringUtils.isEMOJIChar(s.toString())) {
                    // The just inserted text holding the emoji or other rejected character is cut
                    // where it was entered.
                    s.delete(editStart, editStart + editCount);
                    ToastUtil.showToast(context, "备注信息不能包含EMOJI表情！");
                } else if (s.length() > 0 && !StringUtils.isNormal(s.toString())) {
                    s.delete(editStart, editStart + editCount);
                    ToastUtil.showToast(context, "备注信息不能包含特殊字符！");
                } else {
                    // This also runs for programmatic setText calls, which is why bindData saves
                    // and restores isChanged around one.
                    isChanged = true;
                    purOrderVo.setRemark(s.toString());
                }
            }
        });

    }

    /**
     * Quantity per line is the item quantity times the set size, and equal item codes across sets
     * are summed. Example: set A of size 2 holds item X with qty 3, giving X 6; set B of size 1
     * holds X with qty 4, raising X to 10. The item objects from datas are modified and added as
     * they are.
     */
    private void setListData() {
        for (EntItemSetVo vo : datas) {
            for (EntItemVo item : vo.getDetailList()) {
                if (lists.size() > 0) {
                    addList(item, vo);
                } else {
                    item.setIoQty(item.getQty() * vo.getSize());
                    lists.add(item);
                }
            }
        }
    }

    /**
     * Adds the scaled quantity to every line with the same item code, or appends the item as a new
     * line when none matches. item.getItemCode() must be non-null.
     */
    private void addList(EntItemVo item, EntItemSetVo vo) {
        boolean tag = true;
        for (int i = 0; i < lists.size(); i++) {
            if (item.getItemCode().equals(lists.get(i).getItemCode())) {
                lists.get(i).setIoQty(lists.get(i).getIoQty() + item.getQty() * vo.getSize());
                tag = false;
            }
        }
        if (tag) {
            item.setIoQty(item.getQty() * vo.getSize());
            lists.add(item);
        }
    }

    private void startLocService() {
        Intent intent = new Intent(context, OrderLocService.class);
        startService(intent);
    }

    /**
     * Location permissions are queued whenever not granted. Storage and phone-state permissions
     * are queued only through addPermission. With nothing to request, or below API 23, the
     * location service starts at once.
     */
    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                startLocService();
            }
        } else {
            startLocService();
        }
    }

    /**
     * Queues the permission and returns false only when it is not granted and no rationale should
     * be shown; returns true when it is already granted or a rationale is due.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        boolean result = true;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(permission)) {
                permissionsList.add(permission);
                result = false;
            }
        }

        return result;
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // The location service is started whatever the user answered.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            }
            startLocService();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Builds a fresh order from the chosen supplier with today's bill and arrival dates. A proType
     * 1 remark comes from the note field, and a proType 2 remark is composed from the sets.
     */
    private void initOrder() {
        purOrderVo = new PurOrderVo();
        purOrderVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());//设置企业编码
        purOrderVo.setNodeOrgId(entOrgVo.getOrgId());//设置供应商id
        purOrderVo.setNodeOrgCode(entOrgVo.getOrgCode());//设置供应商code
        purOrderVo.setNodeOrgDesc(entOrgVo.getOrgDesc());//设置供应商名称
        purOrderVo.setRefEnt(entOrgVo.getRefEnt());//关联企业
        purOrderVo.setBillDate(GetTimeUtils.data());//创建日期
        purOrderVo.setArrivalDate(GetTimeUtils.data_1());//到货日期
        if (proType == 1) {
            purOrderVo.setRemark(etTips.getEditableText().toString());//备注信息
        } else if (proType == 2) {
            setRemark();
        }
        // Attaches lists and computes the totals that checkData later requires to be above zero.
        if (lists != null) {
            purOrderVo.setItemList(lists);
            resetQty();
        }
    }

    /**
     * Joins each set as name, "x", size, a line break and its remark, with a line break between
     * sets. Example: set A size 2 remark r1 and set B size 1 remark r2 give
     * "Ax2\r\nr1\r\nBx1\r\nr2". The note field is then locked.
     */
    private void setRemark() {
        StringBuilder strBuilder = new StringBuilder();
        for(EntItemSetVo vo:datas){
            if(strBuilder==null || strBuilder.length()==0){
                strBuilder.append(vo.getSetName()).append("x").append(vo.getSize()).append("\r\n").append(vo.getRemark());
            }else{
                strBuilder.append("\r\n").append(vo.getSetName()).append("x").append(vo.getSize()).append("\r\n").append(vo.getRemark());
            }
        }
        String remark = strBuilder.toString();
        purOrderVo.setRemark(remark);
        etTips.setText(remark);
        etTips.setEnabled(false);
    }

    @OnClick({R.id.tv_order_ok, R.id.img_add, R.id.rl_type, R.id.rl_arrival_date, R.id.tv_order_save,R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent i1 = new Intent(this, DeliveryAddressListActivity.class);
                i1.putExtra("isChoice", true);
                startActivityForResult(i1, 3);
                break;
            // An empty status means the order was never saved, so it is saved with the execute
            // flag and doSuc executes it. A changed existing order is edited with the flag and
            // editSuc executes it. Otherwise it is executed directly by bill number.
            case R.id.tv_order_ok://立即执行订单
                if (DoubleClickUtils.isFastDoubleClick()) return;
                if(checkData()){
                    if (StringUtils.isEmpty(purOrderVo.getStatus())) {//新订单->立即执行
                        mPresenter.saveOrder(purOrderVo, true);
                        return;
                    }
                    if(!isAdd && isChanged){
                        mPresenter.editOrderNew(purOrderVo, true);
                        return;
                    }
                    mPresenter.excuteOrder(purOrderVo.getBillNo());
                }
                break;
            case R.id.img_add://添加商品
                if (proType == 1) {
                    Intent intent = new Intent(context, B_ItemSelectActivity.class);
                    intent.putExtra("order_type", FunctionCode.PURCHASE_Y_BILL);
                    intent.putExtra("isEdit", true);
                    if (isAdd) {
                        intent.putExtra("isAddEdit", isAdd);
                    } else {
                        // In edit mode no supplier was passed in, so one is rebuilt from the
                        // order's supplier fields for the item picker.
                        entOrgVo = new EntOrgVo();
                        intent.putExtra("isAddEdit", false);
                        entOrgVo.setOrgCode(purOrderVo.getNodeOrgCode());
                        entOrgVo.setOrgDesc(purOrderVo.getNodeOrgDesc());
                        entOrgVo.setOrgId(purOrderVo.getNodeOrgId());
                        entOrgVo.setRefEnt(purOrderVo.getRefEnt());
                    }
                    intent.putExtra("entVo", entOrgVo);
                    intent.putExtra("items", (Serializable) new ArrayList<EntItemVo>());
                    intent.putExtra("select", (Serializable) new ArrayList<EntItemVo>());
                    // The current lines go along as "CACHE"; the picker's answer comes back under
                    // request code 200 as "spro".
                    intent.putExtra("CACHE", (Serializable) lists);
                    startActivityForResult(intent, 200);
                } else if (proType == 2) {
                    Intent intent = new Intent(context, B_GroupSelectActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("isAddEdit", isAdd);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ent", entOrgVo);
                    bundle.putSerializable("group", (Serializable) datas);
                    bundle.putSerializable("select", (Serializable) new ArrayList<EntItemSetVo>());
                    intent.putExtra("arguments", bundle);
                    // Set picker result comes back under request code 300 as "spro_g".
                    startActivityForResult(intent, 300);
                }
                break;
            case R.id.rl_type://选择配送方式
                selectType();
                break;
            case R.id.rl_arrival_date://选择到货日期
                Intent j = new Intent(this, ViewPagerActivity.class);
                j.putExtra("startDate", GetTimeUtils.data());
                j.putExtra("currentDate", GetTimeUtils.data());
                j.putExtra("title", "到货日期");
                // Request code 2 returns the chosen day as "date".
                startActivityForResult(j, 2);
                break;
            case R.id.tv_order_save://保存订单
                if(checkData()) {
                    // New orders are always saved. Existing ones are written only when changed;
                    // otherwise the user is told nothing changed.
                    if (isAdd) {
                        mPresenter.saveOrder(purOrderVo, false);
                    } else if (isChanged) {
                        mPresenter.editOrderNew(purOrderVo, false);
                    } else {
                        showMessage("单据未改变！");
                    }
                }
                break;
        }
    }

    //数据校验
    private boolean checkData(){
        boolean b= false;
        if(purOrderVo.getItemList()!=null || purOrderVo.getDetailList()!=null) {
            if (purOrderVo.getDeliveryAddress() == null) {
                Toast.makeText(this, "请选择送货地址！", Toast.LENGTH_SHORT).show();
                return b;
            }
            if(purOrderVo.getBillQty()!=null && purOrderVo.getBillQty().compareTo(BigDecimal.ZERO)>0){
                b= true;
                if (purOrderVo.getNodeOrgDesc() == null || purOrderVo.getBillDate() == null || purOrderVo.getDeliveryAddress() == null) {
                    b= false;
                } else {
                    b= true;
                    if (StringUtils.isEmpty(purOrderVo.getDeliveryMode())) {
                        Toast.makeText(this, "请选择配送方式！", Toast.LENGTH_SHORT).show();
                        b= false;
                    }
                }
            }else{
                Toast.makeText(this, "请添加单据商品", Toast.LENGTH_SHORT).show();
                b= false;
            }
        }
        return b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched by request code: 2 is a date, 200 is item lines, 300 is item
        // sets, 3 is an address. A cancelled result changes nothing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            isChanged = true;
            String date = data.getStringExtra("date");
            tvArrivalDate.setText(date);
            purOrderVo.setArrivalDate(date);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            List<EntItemVo> list = (ArrayList<EntItemVo>) data.getSerializableExtra("spro");
            if (list != null) {
                // Contents are replaced in place so the list object given to the adapter still
                // holds the picked items.
                lists.clear();
                lists.addAll(list);
                adapter.notifyDataSetChanged();
                resetQty();
                isChanged = true;
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            List<EntItemSetVo> list = (ArrayList<EntItemSetVo>) data.getSerializableExtra("spro_g");
            if (list != null) {
                // Lines are rebuilt from scratch because setListData adds onto whatever lists
                // holds; the remark is recomposed from the new sets.
                lists.clear();
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                datas.clear();
                datas.addAll(list);
                setListData();
                adapter.notifyDataSetChanged();
                resetQty();
                setRemark();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            adsTips.setVisibility(View.GONE);
            isChanged = true;
            EntAddressVo adsVo = (EntAddressVo) data.getSerializableExtra("adsVo");
            tvAdsName.setText("收货人：" + adsVo.getLinkPerson());
            tvAdsTel.setText(adsVo.getMobile());
            tvAdsDt.setText(adsVo.getProvince() + adsVo.getCity() + adsVo.getCounty() + adsVo.getDetailAddress());
            // Stored as four comma-joined fields: person, mobile, the joined region and detail
            // address, and the default flag. bindData and adsSuc split on commas and show the
            // first three.
            purOrderVo.setDeliveryAddress(adsVo.getLinkPerson() + "," + adsVo.getMobile() + ","
                    + adsVo.getProvince() + adsVo.getCity() + adsVo.getCounty() + adsVo.getDetailAddress() + "," + adsVo.getIsDefault());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.del_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.btn_del) {
            if (DoubleClickUtils.isFastDoubleClick()) return true;
            // An existing order is deleted on the server by bill number; a new, unsaved one just
            // closes the screen.
            if (!isAdd) {
                mPresenter.delOrder(purOrderVo.getBillNo());
            } else {
                AppManager.getAppManager(context).finishActivity(this);
            }
        }
        return true;
    }

    /**
     * Adapter callback after a row edits its own quantity; totals are recomputed from lists.
     */
    @Override
    public void itemChange() {
        isChanged = true;
        adapter.notifyDataSetChanged();
        resetQty();
    }

    @Override
    protected B_OrderPresenter initPresent() {
        return new B_OrderPresenter(this, this);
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
        // Set orders close without asking. Saved, unchanged orders also close. Everything else
        // asks whether to save.
        if (proType==2) {
            AppManager.getAppManager(context).finishActivity(this);
        } else if (!StringUtils.isEmpty(purOrderVo.getStatus()) && !isChanged) {
            AppManager.getAppManager(context).finishActivity(this);
        } else {
            showAlertDialog("提示信息", "是否保存当前单据？", "保存",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If validation fails, only the dialog closes and the screen stays. On
                            // success, doSuc or editSuc closes it after a delay.
                            if(checkData()) {
                                if (!isAdd && isChanged) {
                                    mPresenter.editOrderNew(purOrderVo, false);
                                }else{
                                    mPresenter.saveOrder(purOrderVo,false);
                                }
                            }
                            dialog.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AppManager.getAppManager(context).finishActivity(B_OrderEditActivity.this);
                        }
                    });
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions is created on every call.
        return new RxPermissions(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same save prompt as the toolbar arrow.
        killMyself();
    }

    @Override
    public void doSuc(PurOrderVo purOrderVo, boolean isSettle) {
        // The server's returned order replaces the local one so its bill number can be used for
        // execution.
        if (isSettle) {//立即执行
            this.purOrderVo = purOrderVo;
            mPresenter.excuteOrder(purOrderVo.getBillNo());
        } else {
            ToastUtil.showToast(context, "要货单已保存");
            killSelfDelayed();
        }
    }

    /**
     * Finishes after GlobalConstant.showTime milliseconds, once the saved toast has been shown.
     */
    private void killSelfDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppManager.getAppManager(context).finishActivity(B_OrderEditActivity.this);
            }
        }, GlobalConstant.showTime);

    }

    @Override
    public void adsSuc(EntAddressVo data) {
        // A null default address shows the tip; the order then has no address, so checkData will
        // stop saving.
        if (data == null) {
            adsTips.setVisibility(View.VISIBLE);
            ToastUtil.showToast(context, "请添加默认收货地址");
        } else {
            adsVo = data;
            tvAdsName.setText("收货人：" + adsVo.getLinkPerson());
            tvAdsTel.setText(adsVo.getMobile());
            tvAdsDt.setText(adsVo.getProvince() + adsVo.getCity() + adsVo.getCounty() + adsVo.getDetailAddress());
            // Only an unsaved order takes the default address. A saved order keeps its stored
            // address, and its split fields overwrite the labels just filled, the name without the
            // prefix.
            if (StringUtils.isEmpty(purOrderVo.getStatus())) {
                purOrderVo.setDeliveryAddress(adsVo.getLinkPerson() + "," + adsVo.getMobile() + ","
                        + adsVo.getProvince() + adsVo.getCity() + adsVo.getCounty() + adsVo.getDetailAddress() + "," + adsVo.getIsDefault());
            } else {
                if (StringUtils.isNotEmpty(purOrderVo.getDeliveryAddress())) {
                    String[] sts = purOrderVo.getDeliveryAddress().split(",");
                    tvAdsName.setText(sts[0]);
                    tvAdsTel.setText(sts.length > 1 ? sts[1] : "");
                    tvAdsDt.setText(sts.length > 2 ? sts[2] : "");
                }
            }
        }
    }

    @Override
    public void typeSuc(List<DictVo> dictVos) {
        dicts.addAll(dictVos);
        // A new order defaults to the first delivery mode, if the server list has one.
        // dicts is only appended to, so each call adds entries again.
        if (isAdd) {
            if (!dicts.isEmpty()) {
                purOrderVo.setDeliveryMode(dicts.get(0).getListValue());
                purOrderVo.setDeliveryModeCode(dicts.get(0).getCode());
                tvs_type.setText(dicts.get(0).getListValue());
            }
        } else {
            // An existing order shows its stored mode; the list is still kept for selectType.
            tvs_type.setText(purOrderVo.getDeliveryMode());
        }
    }

    /**
     * Unlike doSuc, purOrderVo is not replaced; only the returned bill number is used to execute.
     */
    @Override
    public void editSuc(PurOrderVo purOrderVo, boolean isSettle) {
        if (isSettle) {
            mPresenter.excuteOrder(purOrderVo.getBillNo());
        } else {
            showMessage("要货单已保存");
            killSelfDelayed();
        }
    }

    /**
     * The order is marked changed as soon as the picker opens, even if it is cancelled. With no
     * modes loaded, nothing is shown.
     */
    private void selectType() {
        isChanged = true;
        if (dicts != null && dicts.size() > 0) {
            List<String> strss = new ArrayList<>();
            for (int i = 0; i < dicts.size(); i++) {
                strss.add(dicts.get(i).getListValue());
            }
            final CharSequence[] strs = strss.toArray(new String[strss.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // No entry is preselected (-1); the chosen index selects both the label and the code
            // in dicts.
            builder.setTitle("选择配送方式").setCancelable(true).setSingleChoiceItems(strs, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Any entry sets the delivery mode and closes the dialog.
                    switch (which) {
                        case 0:
                            tvs_type.setText(strs[which]);
                            purOrderVo.setDeliveryMode(strs[which].toString());
                            purOrderVo.setDeliveryModeCode(dicts.get(which).getCode());
                            dialog.dismiss();
                            break;
                        case 1:
                            tvs_type.setText(strs[which]);
                            purOrderVo.setDeliveryMode(strs[which].toString());
                            purOrderVo.setDeliveryModeCode(dicts.get(which).getCode());
                            dialog.dismiss();
                            break;
                        case 2:
                        default:
                            tvs_type.setText(strs[which]);
                            purOrderVo.setDeliveryMode(strs[which].toString());
                            purOrderVo.setDeliveryModeCode(dicts.get(which).getCode());
                            dialog.dismiss();
                            break;
                    }
                }
            });
            builder.show();
        }
    }

    @Override
    public void bindData(PurOrderVo purOrder) {
        // The order loaded from the server replaces the local one, and its item list becomes
        // lists. The adapter is attached whenever the list exists, even when it is empty.
        this.purOrderVo = purOrder;
        mPresenter.exchangeOrderVo2(purOrderVo);
        tvProvider.setText(purOrderVo.getNodeOrgDesc());
        tvs_type.setText(purOrderVo.getDeliveryMode());
        lists = purOrderVo.getItemList();
        adapter = new OrderItemSelectAdapter(this, lists, this, FunctionCode.PURCHASE_Y_BILL);
        if (lists != null) {
            lvItem.setAdapter(adapter);
            lvItem.initSlideMode(2);
        }
        if (StringUtils.isNotEmpty(purOrderVo.getDeliveryAddress())) {
            String[] sts = purOrderVo.getDeliveryAddress().split(",");
            tvAdsName.setText(sts[0]);
            tvAdsTel.setText(sts.length > 1 ? sts[1] : "");
            tvAdsDt.setText(sts.length > 2 ? sts[2] : "");
            tvs_type.setText(purOrderVo.getDeliveryMode());
        }
        // setText fires the note watcher, which would set isChanged, so the earlier value is
        // restored afterwards.
        boolean changed = isChanged;
        etTips.setText(purOrderVo.getRemark());
        isChanged = changed;
        // Without a stored arrival date, the bill date is shown instead.
        if (StringUtils.isNotEmpty(purOrderVo.getArrivalDate())) {
            tvArrivalDate.setText(purOrderVo.getArrivalDate());
        } else {
            tvArrivalDate.setText(purOrderVo.getBillDate());
        }
        resetQty();
        mPresenter.getLatestItems(purOrderVo);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only proType 1 rows open the edit dialog; set lines can only change through the set
        // picker.
        if (proType == 1) {
            showDialog(lists.get(position));
        }
    }

    private void showDialog(final EntItemVo entItemVo) {
        final DialogItemSelect dialog = new DialogItemSelect(this, entItemVo, FunctionCode.PURCHASE_Y_BILL);
        dialog.setTitle("商品修改");
        // After the dialog's calculate and setData, a line whose quantity is 0 is removed before
        // the totals are recomputed.
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.calculate();
                dialog.setData();
                if (entItemVo.getIoQty() == 0) {
                    lists.remove(entItemVo);
                }
                resetQty();
                isChanged = true;
                purOrderVo.setItemList(lists);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the line outright, recomputes totals and hands lists back to the order.
                lists.remove(entItemVo);
                resetQty();
                isChanged = true;
                purOrderVo.setItemList(lists);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sums quantities and quantity times sale price over every line. The order's quantity and
     * three amounts are stored rounded half-up to 2 decimals, while the labels show the unrounded
     * sum. Example: qty 2 at 3.5 and qty 1 at 10 give quantity 3.00 and amount 17.00; the count
     * label says 2 kinds, since it counts lines, not units.
     */
    private void resetQty() {
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal totalMoney = BigDecimal.ZERO;
        for (EntItemVo entItemVo : lists) {
            qty = qty.add(BigDecimal.valueOf(entItemVo.getIoQty()));
            totalMoney = totalMoney.add(BigDecimal.valueOf(entItemVo.getIoQty()).multiply(BigDecimal.valueOf(entItemVo.getSalPrice())));
        }
        purOrderVo.setBillQty(qty.setScale(2, BigDecimal.ROUND_HALF_UP));
        purOrderVo.setBillAmt(totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        purOrderVo.setTotalAmt(totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        purOrderVo.setActualAmt(totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        tvNum.setText("共计" + lists.size() + "类商品");
        tvMoney.setText(totalMoney + "");
        tvPay.setText(totalMoney + "");
    }

    private void removeItem(EntItemVo entItemVo) {
        lists.remove(entItemVo);
        adapter.notifyDataSetChanged();
        resetQty();
    }

    @Override
    public void delMethod(int i) {
        isChanged = true;
        removeItem(lists.get(i));
        lvItem.slideBack();
    }

    @Override
    public void executeSuc() {
        // The executed order's enterprise, related enterprise and bill number are posted on the
        // default EventBus before the screen closes at once.
        EntBillLocationVo vo = new EntBillLocationVo();
        vo.setEnterpriseCode(purOrderVo.getEnterpriseCode());
        vo.setRefEnt(purOrderVo.getRefEnt());
        vo.setPurOrderBillNo(purOrderVo.getBillNo());
        EventBus.getDefault().post(vo);
        ToastUtil.showToast(context, "要货单已执行！");
        AppManager.getAppManager(context).finishActivity(this);
    }
}
