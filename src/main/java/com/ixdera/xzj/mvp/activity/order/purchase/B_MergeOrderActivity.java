/*
 * Builds a new purchase order from a supplier organisation, an item list and an order string
 * passed in the intent's "arguments" bundle, and merges it once saved. initData reads the extras,
 * then initOrder creates purOrderVo, then the presenter loads the default address and delivery
 * modes. The callbacks adsSuc, typeSuc, onActivityResult and the remark watcher write into that
 * one shared purOrderVo. Confirming runs checkData and saveOrder; doSuc swaps in the saved order
 * and calls mergeOrder; executeSuc posts a location event and closes the screen.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.ixdera.xzj.global.FunctionCode;

/**
 * 采购单编辑界面
 */
public class B_MergeOrderActivity extends BaseActivity<B_OrderPresenter> implements B_OrderContract.View {


    @BindView(R.id.lv_items)
    SlideListView lvItem;

    @BindView(R.id.img_add)
    ImageView imgAdd;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_item_size)
    TextView tvNum;

    @BindView(R.id.tv_order_money)
    FormatTextView tvMoney;

    @BindView(R.id.tv_order_save)
    TextView tvSave;

    @BindView(R.id.et_order_msg)
    EditText etTips;

    @BindView(R.id.tv_suppler)
    TextView tvProvider;

    @BindView(R.id.ftv_atc_Amt)
    FormatTextView tvPay;

    @BindView(R.id.rl_arrival_date)
    RelativeLayout rlData;

    @BindView(R.id.tv_arrival_date)
    TextView tvArrivalDate;

    @BindView(R.id.ll_address)
    LinearLayout llAds;

    @BindView(R.id.tv_receiver)
    TextView tvAdsName;

    @BindView(R.id.tv_receiver_tel)
    TextView tvAdsTel;

    @BindView(R.id.tv_receiver_address)
    TextView tvAdsDt;

    @BindView(R.id.tv_tips)
    TextView adsTips;

    @BindView(R.id.tv_send_type)
    TextView tvs_type;

    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    /**
     * Set only by adsSuc; onActivityResult declares its own local of the same name, so a picked
     * address does not replace this field.
     */
    EntAddressVo adsVo;

    private OrderItemSelectAdapter adapter;

    /**
     * Replaced in initData by the bundle's "spro" list. The adapter and resetQty share this same
     * list object, so item edits made through the adapter show up in the totals.
     */
    private List<EntItemVo> lists = new ArrayList<>();

    /**
     * Created by initOrder and replaced in doSuc by the order the presenter returns; every later
     * callback works on whichever object is current.
     */
    private PurOrderVo purOrderVo;

    private String permissionInfo;

    /**
     * Request code that onRequestPermissionsResult matches against, to tell its own permission
     * request apart.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    private EntOrgVo entOrgVo;

    /**
     * Delivery-mode entries from typeSuc; an entry's index here is the same as its row index in
     * the selectType dialog.
     */
    private List<DictVo> dicts = new ArrayList<>();

    /**
     * Taken from the bundle's "orders" string and attached to the saved order in doSuc, just
     * before the merge.
     */
    private String orderStr;



    @Override
    protected int initView() {
        return R.layout.activity_b_order_edit;
    }

    @Override
    protected void initData() {
        // Runs first so the location service is started either right here or from
        // onRequestPermissionsResult, once the user answers.
        getPersimmions();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.app_img_return_normal);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                killMyself();
            }
        });
        // getBundleExtra returns null when the "arguments" bundle is missing, and these chained
        // calls would then throw; entVo must also be present, because its description is shown
        // below and initOrder copies its ids.
        entOrgVo = (EntOrgVo) getIntent().getBundleExtra("arguments").getSerializable("entVo");
        lists = (List<EntItemVo>) getIntent().getBundleExtra("arguments").getSerializable("spro");
        orderStr =  getIntent().getBundleExtra("arguments").getString("orders");
        // The adapter gets the same list reference stored in lists, not a copy of it.
        adapter = new OrderItemSelectAdapter(this, lists, null, FunctionCode.PURCHASE_Y_BILL);
        lvItem.setAdapter(adapter);
        lvItem.initSlideMode(0);
        tvSave.setEnabled(false);
        tvProvider.setText(entOrgVo.getOrgDesc());
        // Shows the same default arrival date that initOrder stores, so the label and the order
        // agree until the date picker returns.
        tvArrivalDate.setText(GetTimeUtils.data_1());
        // initOrder must come before getAds and getType, because their callbacks write into the
        // purOrderVo that initOrder creates.
        initOrder();
        mPresenter.getAds();
        mPresenter.getType();

        // This listener and the ll_address case in onClick both open the address picker with
        // request code 3, so either path ends in the same onActivityResult branch.
        llAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(B_MergeOrderActivity.this, DeliveryAddressListActivity.class);
                i.putExtra("isChoice", true);
                startActivityForResult(i, 3);
            }
        });
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType();
            }
        });

        etTips.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the latest edit started and how many characters it inserted, so
                // afterTextChanged can remove exactly that span. For example, pasting two
                // characters at offset 5 gives delete(5, 7).
                editStart = start;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The just inserted text holding the emoji or other rejected character is cut
                // where it was entered. Deleting from the Editable fires this watcher again, and
                // the second pass then reaches the setRemark branch.
                if (s.length() > 0 && StringUtils.isEMOJIChar(s.toString())) {
                    s.delete(editStart, editStart + editCount);
                    ToastUtil.showToast(context, "备注信息不能包含EMOJI表情！");
                } else if (s.length() > 0 && !StringUtils.isNormal(s.toString())) {
                    s.delete(editStart, editStart + editCount);
                    ToastUtil.showToast(context, "备注信息不能包含特殊字符！");
                } else {
                    // The remark is stored only when the text passes both the emoji check and the
                    // special-character check.
                    purOrderVo.setRemark(s.toString());
                }
            }
        });

    }


    private void startLocService() {
        Intent i = new Intent(context, OrderLocService.class);
        startService(i);
    }


    /**
     * 权限检测
     */
    @TargetApi(23)
    private void getPersimmions() {
        // Below API 23, permissions are granted at install time, so the service starts without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // If any permission is missing, starting the service waits for
            // onRequestPermissionsResult; otherwise it starts at once.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                startLocService();
            }
        } else {
            startLocService();
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == SDK_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
            // The service is started whatever the user answered, because the grant result does not
            // change what happens next.
            startLocService();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void initOrder() {
        // Starts an order for the logged-in user's default enterprise, addressed to the supplier
        // org. The bill date is today, and the arrival date uses the same data_1 value that
        // initData shows.
        purOrderVo = new PurOrderVo();
        purOrderVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        purOrderVo.setNodeOrgId(entOrgVo.getOrgId());
        purOrderVo.setNodeOrgCode(entOrgVo.getOrgCode());
        purOrderVo.setNodeOrgDesc(entOrgVo.getOrgDesc());
        purOrderVo.setRefEnt(entOrgVo.getRefEnt());
        purOrderVo.setBillDate(GetTimeUtils.data());
        purOrderVo.setArrivalDate(GetTimeUtils.data_1());
        purOrderVo.setRemark(etTips.getEditableText().toString());
        // When no item list was passed, no totals are set; billQty stays unset and checkData later
        // rejects the save.
        if (lists != null) {
            purOrderVo.setItemList(lists);
            resetQty();
        }

        mPresenter.getLatestItems(purOrderVo);
    }


    @OnClick({R.id.rl_arrival_date, R.id.ll_address, R.id.rl_type, R.id.tv_order_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent i1 = new Intent(this, DeliveryAddressListActivity.class);
                i1.putExtra("isChoice", true);
                startActivityForResult(i1, 3);
                break;

            case R.id.tv_order_ok:
                // The double-click guard is checked before validation, so a rapid second tap never
                // reaches saveOrder; on success the presenter calls back doSuc, which starts the
                // merge.
                if (!DoubleClickUtils.isFastDoubleClick() && checkData())
                    mPresenter.saveOrder(purOrderVo, true);
                break;

            case R.id.rl_type:
                selectType();
                break;

            case R.id.rl_arrival_date:
                Intent j = new Intent(this, ViewPagerActivity.class);
                j.putExtra("startDate", GetTimeUtils.data());
                j.putExtra("currentDate", GetTimeUtils.data());
                j.putExtra("title", "到货日期");
                // Request code 2 marks the date picker, and onActivityResult reads the chosen
                // value from the "date" extra.
                startActivityForResult(j, 2);

                break;

        }
    }


    private boolean checkData() {

        // With neither item nor detail list present, the save is refused without any message.
        if (purOrderVo.getItemList() == null && purOrderVo.getDetailList() == null) {
            return false;
        }
        if (purOrderVo.getDeliveryAddress() == null) {
            Toast.makeText(this, "请选择送货地址！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A total quantity of 0.00 makes compareTo return 0, so an order whose quantities sum to
        // zero is refused like an empty one.
        if (purOrderVo.getBillQty() == null || purOrderVo.getBillQty().compareTo(BigDecimal.ZERO) <= 0) {
            Toast.makeText(this, "请添加单据商品", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (purOrderVo.getNodeOrgDesc() == null || purOrderVo.getBillDate() == null || purOrderVo.getDeliveryAddress() == null) {
            return false;
        }

        // The delivery mode is normally already filled in by typeSuc's default, so this check
        // fails only when no mode dictionary was loaded.
        if (StringUtils.isEmpty(purOrderVo.getDeliveryMode())) {
            Toast.makeText(this, "请选择配送方式！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, both branches expect a non-null result intent that carries the extra
        // they read.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String date = data.getStringExtra("date");
            tvArrivalDate.setText(date);
            purOrderVo.setArrivalDate(date);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            adsTips.setVisibility(View.GONE);
            EntAddressVo adsVo = (EntAddressVo) data.getSerializableExtra("adsVo");
            tvAdsName.setText("收货人：" + adsVo.getLinkPerson());
            tvAdsTel.setText(adsVo.getMobile());
            tvAdsDt.setText(adsVo.getProvince() + adsVo.getCity() +
                    adsVo.getCounty() + adsVo.getDetailAddress());
            // The address is stored as the comma-joined text "person,mobile,full
            // address,isDefault", and adsSuc splits it on commas. A comma inside any part shifts
            // the later fields along.
            purOrderVo.setDeliveryAddress(adsVo.getLinkPerson() + "," + adsVo.getMobile() + "," + adsVo.getProvince() + adsVo.getCity() +
                    adsVo.getCounty() + adsVo.getDetailAddress() + "," + adsVo.getIsDefault());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.del_menu, menu);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deleting closes the screen without the confirmation that back navigation shows. The
        // method returns true for every item, so all menu selections are treated as handled.
        if (item.getItemId() == R.id.btn_del && !DoubleClickUtils.isFastDoubleClick())
            AppManager.getAppManager(context).finishActivity(this);

        return true;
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
        // Back presses and the toolbar navigation icon both route here. Cancelling only dismisses
        // the dialog, while choosing to abandon finishes the screen through AppManager.
        showAlertDialog("提示信息", "是否放弃当前编辑的单据？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppManager.getAppManager(context).finishActivity(B_MergeOrderActivity.this);
            }
        });
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions instance is built on each call.
        return new RxPermissions(this);
    }


    @Override
    public void onBackPressed() {
        killMyself();
    }


    @Override
    public void doSuc(PurOrderVo purOrderVo, boolean isSettle) {
        // The saved order replaces the local one, so executeSuc later reads the server-side bill
        // number from it. The isSettle flag is ignored here.
        this.purOrderVo = purOrderVo;
        purOrderVo.setCusSalOrders(orderStr);
        mPresenter.mergeOrder(purOrderVo);
    }

    private void killSelfDelayed() {
        // The Handler is created on the calling thread's looper, so the finish runs on that thread
        // after GlobalConstant.showTime milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppManager.getAppManager(context).finishActivity(B_MergeOrderActivity.this);
            }
        }, GlobalConstant.showTime);
    }

    @Override
    public void adsSuc(EntAddressVo data) {
        // With no address returned, the hint stays visible and deliveryAddress stays unset, so
        // checkData blocks the save until one is picked.
        if (data == null) {
            adsTips.setVisibility(View.VISIBLE);
            ToastUtil.showToast(context, "请添加默认收货地址");
        } else {
            adsVo = data;
            tvAdsName.setText("收货人：" + adsVo.getLinkPerson());
            tvAdsTel.setText(adsVo.getMobile());
            tvAdsDt.setText(adsVo.getProvince() + adsVo.getCity() +
                    adsVo.getCounty() + adsVo.getDetailAddress());
            // An empty status marks a fresh order, which takes the loaded address. Otherwise an
            // address already stored on the order is split and shown in place of the loaded one:
            // "a,b,c,d" shows a, b and c, and missing parts show as blank.
            if (StringUtils.isEmpty(purOrderVo.getStatus())) {
                purOrderVo.setDeliveryAddress(adsVo.getLinkPerson() + "," + adsVo.getMobile() + "," + adsVo.getProvince() + adsVo.getCity() +
                        adsVo.getCounty() + adsVo.getDetailAddress() + "," + adsVo.getIsDefault());
            } else if (StringUtils.isNotEmpty(purOrderVo.getDeliveryAddress())) {
                String[] sts = purOrderVo.getDeliveryAddress().split(",");
                tvAdsName.setText(sts[0]);
                tvAdsTel.setText(sts.length > 1 ? sts[1] : "");
                tvAdsDt.setText(sts.length > 2 ? sts[2] : "");
            }
        }
    }

    @Override
    public void typeSuc(List<DictVo> dictVos) {
        // Entries are appended, so a second callback would add duplicates after the first set.
        dicts.addAll(dictVos);
        // The first dictionary entry, if any, becomes the delivery mode and is shown until the
        // user picks one in selectType. checkData then finds a mode even if the dialog was never
        // opened.
        if (!dicts.isEmpty()) {
            purOrderVo.setDeliveryMode(dicts.get(0).getListValue());
            purOrderVo.setDeliveryModeCode(dicts.get(0).getCode());
            tvs_type.setText(dicts.get(0).getListValue());
        }
    }

    @Override
    public void editSuc(PurOrderVo purOrderVo, boolean isSettle) {

    }

    private void selectType() {
        // Does nothing when no modes have loaded. Rows follow dicts order, and -1 means no row
        // starts selected.
        if (dicts != null && dicts.size() > 0) {
            List<String> strss = new ArrayList<>();
            for (int i = 0; i < dicts.size(); i++) {
                strss.add(dicts.get(i).getListValue());
            }

            CharSequence[] strs = strss.toArray(new String[strss.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择配送方式").setCancelable(true).setSingleChoiceItems(strs, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Every case does the same work, because which indexes strs and dicts alike;
                    // choosing row 2 stores dicts.get(2)'s text and code and closes the dialog.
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

    }

    private void resetQty() {
        // Sums quantities and quantity-times-price over lists. For example, items of 2 at 3.5 and
        // 1 at 10 give a quantity of 3 and money of 17, stored as 3.00 and 17.00.
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal totalMoney = BigDecimal.ZERO;
        for (EntItemVo entItemVo : lists) {
            qty = qty.add(BigDecimal.valueOf(entItemVo.getIoQty()));
            totalMoney = totalMoney.add((BigDecimal.valueOf(entItemVo.getIoQty())).multiply(BigDecimal.valueOf(entItemVo.getSalPrice())));
        }
        // Bill, total and actual amounts all get the same rounded sum; no discount or fee is
        // applied at this point.
        purOrderVo.setBillQty(qty.setScale(2, BigDecimal.ROUND_HALF_UP));
        purOrderVo.setBillAmt(totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        purOrderVo.setTotalAmt(totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        purOrderVo.setActualAmt(totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        // Counts item lines, not units, so the example above reads two kinds of goods.
        tvNum.setText("共计" + lists.size() + "类商品");
        // The labels show totalMoney without the two-place rounding applied to the stored amounts.
        tvMoney.setText("" + totalMoney);
        tvPay.setText("" + totalMoney);
    }

    @Override
    public void executeSuc() {
        // Announces the merged order's enterprise, ref entity and bill number on the default
        // EventBus, then closes without the confirmation dialog.
        EntBillLocationVo vo = new EntBillLocationVo();
        vo.setEnterpriseCode(purOrderVo.getEnterpriseCode());
        vo.setRefEnt(purOrderVo.getRefEnt());
        vo.setPurOrderBillNo(purOrderVo.getBillNo());
        EventBus.getDefault().post(vo);
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    public void itemChange() {
        // Refreshes the rows and recomputes the totals from the shared list after an item changes.
        adapter.notifyDataSetChanged();
        resetQty();
    }


}
