/*
 * Builds the form for creating or editing an order, then saves, executes or deletes it through the
 * presenter. When the intent's isAdd flag is true, a new order is built from a supplier org and
 * preselected items passed in the "arguments" bundle. Otherwise the order is loaded by bill number
 * and delivered back through bindData. The presenter's callbacks fill the delivery modes, address
 * and order fields. The order, the item list, the adapter and the isChanged flag are shared by all
 * handlers. resetQty recomputes the totals each time the item list changes, and checkData gates
 * both the save and the confirm buttons.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.DictVo;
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
import com.ixdera.xzj.mvp.activity.common.ViewPagerActivity;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressListActivity;
import com.ixdera.xzj.mvp.adapter.OrderItemSelectAdapter;
import com.ixdera.xzj.mvp.contract.order.purchase.NOrderEditContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.order.purchase.NOrderEditPresenter;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.dialog.DialogItemSelect;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.ixdera.xzj.global.FunctionCode;

/**
 * Acts as the contract view for the presenter, as the adapter's row-delete callback through
 * delMethod, and as the click listener for list rows.
 */
public class NOrderEditActivity extends BaseActivity<NOrderEditPresenter> implements NOrderEditContract.View , OrderItemSelectAdapter.BtnCallListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_items)
    SlideListView lvItems;
    @BindView(R.id.tv_suppler)
    TextView tvSuppler;
    @BindView(R.id.ll_address)
    LinearLayout llAds;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_order_money)
    FormatTextView tvMoney;//合计金额
    @BindView(R.id.tv_order_save)
    TextView tvSave;
    @BindView(R.id.tv_order_ok)
    TextView tvOrderOk;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_order_msg)
    EditText etTips;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_item_size)
    TextView tvNum;
    @BindView(R.id.ftv_item_num_foot)
    FormatTextView tvFootNum;
    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView tvPay;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_arrival_date)
    TextView tvArrivalDate;
    @BindView(R.id.rl_arrival_date)
    RelativeLayout rlArrivalDate;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_send_type)
    TextView tvs_type;

    /**
     * The order being edited. In add mode it is created by initOrder. In edit mode it is first
     * read from the intent and then replaced by the loaded order in bindData.
     */
    private PurOrderVo purOrderVo;
    /**
     * Rows shown by the adapter. It is the same object as the order's item list, so in-place
     * changes reach both the adapter and the order.
     */
    private List<EntItemVo> lists;
    private OrderItemSelectAdapter adapter;
    /**
     * True for a new order. It chooses between saveOrder and editOrderNew and decides which intent
     * extras are read.
     */
    private boolean isAdd=true;
    /**
     * Set by every edit. Save sends an edit only when this is set, and confirm edits before
     * executing only when it is set.
     */
    private boolean isChanged=false;
    /**
     * Delivery modes appended by typeSuc. Their order matches the dialog choices, so a choice
     * index is also an index into this list.
     */
    private List<DictVo> dicts=new ArrayList<>();
    /**
     * Supplier org passed in add mode. In edit mode it is rebuilt from the order's node org fields
     * before item selection opens.
     */
    private EntOrgVo entOrgVo;
    EntAddressVo adsVo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_offline_order_edit;
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.app_img_return_normal);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        // The "arguments" bundle must be present, because every branch reads from it.
        isAdd=getIntent().getBundleExtra("arguments").getBoolean("isAdd");
        if(isAdd){
            entOrgVo= (EntOrgVo) getIntent().getBundleExtra("arguments").getSerializable("entVo");
            lists= (List<EntItemVo>) getIntent().getBundleExtra("arguments").getSerializable("spro");
            // Passes this activity as the callback, so deletes from the adapter come back through
            // delMethod.
            adapter=new OrderItemSelectAdapter(this,lists,NOrderEditActivity.this, FunctionCode.PURCHASE_OFFLINE_Y_BILL);
            lvItems.setAdapter(adapter);
            lvItems.initSlideMode(2);
            tvSuppler.setText(entOrgVo.getOrgDesc());
            // Shows the same default arrival date that initOrder stores on the new order.
            tvArrivalDate.setText(GetTimeUtils.data_1());
            //初始化订单，装入商品集合并重置数量和合计
            initOrder();
            // Asks for the default address, which is answered through adsSuc.
            mPresenter.getAds();
        }else {//查询详情
            purOrderVo= (PurOrderVo) getIntent().getBundleExtra("arguments").getSerializable("purOrder");
            mPresenter.queryOrderDetail(purOrderVo.getBillNo());
        }
        // Requested in both modes. typeSuc applies the first mode by default only for a new order.
        mPresenter.getType();
        llAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转地址列表
                Intent i=new Intent(NOrderEditActivity.this, DeliveryAddressListActivity.class);
                i.putExtra("isChoice",true);
                // Request code 3 is handled in onActivityResult, which writes the chosen address
                // into the order.
                startActivityForResult(i,3);
            }
        });
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType();
            }
        });

        // A row tap opens the quantity dialog for that row, through onItemClick.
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
                // The first rejected character is removed wherever it sits. Each delete fires this
                // watcher again until the text passes. Any accepted text, including empty, marks
                // the order changed.
                if (s.length() > 0 && StringUtils.isEMOJIChar(s.toString())) {
                    deleteBadChar(s, true, 2);
                    ToastUtil.showToast(context, "备注信息不能包含EMOJI表情！");
                } else if (s.length() > 0 && !StringUtils.isNormal(s.toString())) {
                    deleteBadChar(s, false, 1);
                    ToastUtil.showToast(context, "备注信息不能包含特殊字符！");
                } else {
                    isChanged=true;
                    // Keeps the remark on the order in step with the field, so save sends the
                    // current text.
                    purOrderVo.setRemark(s.toString());
                }
            }
        });
    }

    /**
     * Walks the text by code point, so an emoji stored as a surrogate pair is removed whole. Only
     * the first failing code point is deleted, and the watcher then runs again on the shorter
     * text. For example, in "ab😀" the pair at offsets 2 to 4 is deleted. If no single code point
     * fails on its own, the last fallback chars are cut instead.
     */
    private void deleteBadChar(Editable s, boolean emoji, int fallback){
        String text = s.toString();
        for (int i = 0; i < text.length(); ) {
            int end = text.offsetByCodePoints(i, 1);
            String c = text.substring(i, end);
            if (emoji ? StringUtils.isEMOJIChar(c) : !StringUtils.isNormal(c)) {
                s.delete(i, end);
                return;
            }
            i = end;
        }
        s.delete(s.length() - fallback, s.length());
    }

    /**
     * Needs entOrgVo to be set. The bill date is today and the remark is taken from whatever is
     * already in the field.
     */
    private void initOrder(){
        purOrderVo=new PurOrderVo();
        purOrderVo.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        purOrderVo.setNodeOrgId(entOrgVo.getOrgId());
        purOrderVo.setNodeOrgCode(entOrgVo.getOrgCode());
        purOrderVo.setNodeOrgDesc(entOrgVo.getOrgDesc());
        purOrderVo.setRefEnt(entOrgVo.getRefEnt());
        purOrderVo.setBillDate(GetTimeUtils.data());
        purOrderVo.setArrivalDate(GetTimeUtils.data_1());
        purOrderVo.setRemark(etTips.getEditableText().toString());
        // resetQty iterates lists, so it is only called when the list exists.
        if(lists!=null){
            purOrderVo.setItemList(lists);
            resetQty();
        }
    }

    /**
     * Marks the order changed even if the dialog is later cancelled. When no delivery modes have
     * loaded, nothing opens.
     */
    private void selectType(){
        isChanged=true;
        if(dicts!=null && dicts.size()>0){
            List<String> strss=new ArrayList<>();
            for (int i = 0; i < dicts.size(); i++) {
                strss.add(dicts.get(i).getListValue());
            }
            // The array is final so the click handler can read the chosen label.
            final CharSequence[] strs = strss.toArray(new String[strss.size()]);
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("选择配送方式")
                    .setCancelable(true)
                    .setSingleChoiceItems(strs, -1,  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Every branch does the same thing: it stores the label and dict code
                            // at the chosen index and closes the dialog.
                            switch (which){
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
    protected NOrderEditPresenter initPresent() {
        return new NOrderEditPresenter(this,this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void saveSuc(PurOrderVo purOrderVo,boolean isSettle) {
        if(isSettle){
            mPresenter.excuteOrder(purOrderVo.getBillNo());
        }else {
            showMessage("要货单已保存");
            killMyself();
        }
    }

    @Override
    public void excutSuc() {
        showMessage("单据已执行！");
        killMyself();
    }

    @Override
    public void typeSuc(List<DictVo> types) {
        // Results are appended to the list, not replacing what is already there.
        this.dicts.addAll(types);
        if(isAdd){
            if(!dicts.isEmpty()){
                purOrderVo.setDeliveryMode(dicts.get(0).getListValue());
                purOrderVo.setDeliveryModeCode(dicts.get(0).getCode());
                tvs_type.setText(dicts.get(0).getListValue());
            }
        }else {
            // An existing order keeps its stored mode and only displays it.
            tvs_type.setText(purOrderVo.getDeliveryMode());
        }
    }

    /**
     * A null result means there is no default address. The tip stays visible, and checkData later
     * blocks saving until one is chosen.
     */
    @Override
    public void adsSuc(EntAddressVo data) {
        if(data==null){
            tvTips.setVisibility(View.VISIBLE);
            ToastUtil.showToast(context,"请添加默认收货地址");
        }else {
            adsVo=data;
            tvReceiver.setText("收货人："+adsVo.getLinkPerson());
            tvReceiverTel.setText(adsVo.getMobile());
            tvReceiverAddress.setText(adsVo.getProvince()+adsVo.getCity()
                    +adsVo.getCounty()+adsVo.getDetailAddress());
            // An empty status marks an order that has not been saved. It gets the address as
            // "person,mobile,address,isDefault".
            if(StringUtils.isEmpty(purOrderVo.getStatus())){
                purOrderVo.setDeliveryAddress(adsVo.getLinkPerson()+","+adsVo.getMobile()
                        +","+adsVo.getProvince()+adsVo.getCity()
                        +adsVo.getCounty()+adsVo.getDetailAddress()+","+adsVo.getIsDefault());
            }else {
                // A saved order keeps its stored address. Its comma-separated fields overwrite the
                // labels, and the receiver label then has no "收货人：" prefix.
                if(StringUtils.isNotEmpty(purOrderVo.getDeliveryAddress())){
                    String[] sts=purOrderVo.getDeliveryAddress().split(",");
                    tvReceiver.setText(sts[0]);
                    tvReceiverTel.setText(sts.length > 1 ? sts[1] : "");
                    tvReceiverAddress.setText(sts.length > 2 ? sts[2] : "");
                }
            }
        }
    }
    @Override
    public void bindData(PurOrderVo vo) {
        this.purOrderVo=vo;
        mPresenter.exchangeOrderVo2(purOrderVo);
        // Only status "N" shows the delete row.
        if(purOrderVo.getStatus().equals("N")){
            llDelete.setVisibility(View.VISIBLE);
        }
        tvSuppler.setText(purOrderVo.getNodeOrgDesc());
        tvs_type.setText(purOrderVo.getDeliveryMode());
        // Reuses the order's own list, so later in-place edits change the order's items too.
        lists=purOrderVo.getItemList();
        adapter=new OrderItemSelectAdapter(this,lists,NOrderEditActivity.this, FunctionCode.PURCHASE_OFFLINE_Y_BILL);
        // The adapter is attached whenever the list exists, even when it is empty.
        if(lists!=null){
            lvItems.setAdapter(adapter);
            lvItems.initSlideMode(2);
        }
        if(StringUtils.isNotEmpty(purOrderVo.getDeliveryAddress())){
            String[] sts=purOrderVo.getDeliveryAddress().split(",");
            tvReceiver.setText(sts[0]);
            tvReceiverTel.setText(sts.length > 1 ? sts[1] : "");
            tvReceiverAddress.setText(sts.length > 2 ? sts[2] : "");
            tvs_type.setText(purOrderVo.getDeliveryMode());
        }
        // Setting the text fires the remark watcher, which sets isChanged, so the flag is restored.
        boolean changed=isChanged;
        etTips.setText(purOrderVo.getRemark());
        isChanged=changed;
        // A missing arrival date shows the bill date instead.
        if(StringUtils.isNotEmpty(purOrderVo.getArrivalDate())){
            tvArrivalDate.setText(purOrderVo.getArrivalDate());
        }else{
            tvArrivalDate.setText(purOrderVo.getBillDate());
        }
        // Recomputes the totals from the loaded rows before the presenter's getLatestItems call.
        resetQty();
        mPresenter.getLatestItems(purOrderVo);
    }

    @Override
    public void itemChange() {
        // Called when a row's values change. It refreshes the list and the totals.
        isChanged=true;
        adapter.notifyDataSetChanged();
        resetQty();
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
        // Finishes through AppManager rather than calling finish directly.
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are injected here, after the base class's onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_delete,R.id.ll_address, R.id.tv_order_ok,R.id.rl_type, R.id.img_add,R.id.rl_arrival_date, R.id.tv_order_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                //跳转地址列表
                Intent i1=new Intent(NOrderEditActivity.this, DeliveryAddressListActivity.class);
                i1.putExtra("isChoice",true);
                startActivityForResult(i1,3);
                break;
            case R.id.tv_order_ok:
                // The double-click guard comes before checkData, so a fast second tap neither
                // validates nor sends a request.
                if(!DoubleClickUtils.isFastDoubleClick() && checkData()){
                    // An unsaved order is saved with settle set to true, and saveSuc then executes
                    // it. A saved order in edit mode is re-sent with editOrderNew when it has
                    // changes. In every other case it is executed as stored.
                    if(StringUtils.isEmpty(purOrderVo.getStatus())){
                        mPresenter.saveOrder(purOrderVo,true);
                    }else {
                        if(!isAdd && isChanged){
                                mPresenter.editOrderNew(purOrderVo,true);
                        }else {
                            mPresenter.excuteOrder(purOrderVo.getBillNo());
                        }
                    }
                }
                break;
            case R.id.img_add:
                //跳转选择列表
                Intent intent=new Intent(context, N_ItemSelectActivity.class);
                intent.putExtra("order_type",FunctionCode.PURCHASE_OFFLINE_Y_BILL);
                intent.putExtra("isEdit",true);
                // In edit mode entOrgVo was never passed in, so it is rebuilt from the order's
                // node org fields.
                if(isAdd){
                    intent.putExtra("isAddEdit",isAdd);
                }else {
                    entOrgVo=new EntOrgVo();
                    intent.putExtra("isAddEdit",false);
                    entOrgVo.setOrgCode(purOrderVo.getNodeOrgCode());
                    entOrgVo.setOrgDesc(purOrderVo.getNodeOrgDesc());
                    entOrgVo.setOrgId(purOrderVo.getNodeOrgId());
                    entOrgVo.setRefEnt(purOrderVo.getRefEnt());
                }
                intent.putExtra("entVo",entOrgVo);
                // "items" and "select" are sent empty, and the current rows go in as "CACHE". The
                // edited list returns under "spro" on request 200.
                intent.putExtra("items", (Serializable) new ArrayList<EntItemVo>());
                intent.putExtra("select", (Serializable) new ArrayList<EntItemVo>());
                intent.putExtra("CACHE", (Serializable) lists);
                startActivityForResult(intent,200);
                break;
            case R.id.rl_type:
                selectType();
                break;
            case R.id.rl_arrival_date:
                // Today is passed as both the start and the current date. The chosen date returns
                // on request 2.
                Intent j=new Intent(this,ViewPagerActivity.class);
                j.putExtra("startDate",GetTimeUtils.data());
                j.putExtra("currentDate",GetTimeUtils.data());
                j.putExtra("title","到货日期");
                startActivityForResult(j,2);
                break;
            case R.id.tv_order_save:
                // A new order is saved without executing. An unchanged existing order is not sent
                // and only shows a message.
                if(checkData()){
                    if(isAdd){
                        mPresenter.saveOrder(purOrderVo,false);
                    }else {
                        if(isChanged){
                            mPresenter.editOrderNew(purOrderVo,false);
                        }else {
                            showMessage("单据未改变！");
                        }
                    }
                }
                break;
            case R.id.ll_delete:
                // Deletes by bill number. The row is only visible for status "N".
                mPresenter.delOrder(purOrderVo.getBillNo());
                break;
        }
    }

    /**
     * Returns true only when every check passes, in this order: an item or detail list exists, an
     * address is set, the quantity is above zero, the org name and bill date are set, and a
     * delivery mode is chosen. The list check and the org/date check fail without a message. For
     * example, a bill quantity of 0.00 shows "请添加单据商品" and returns false.
     */
    private boolean checkData(){
        boolean x=false;

        if(purOrderVo.getItemList()==null && purOrderVo.getDetailList()==null){
        }else {
            if(purOrderVo.getDeliveryAddress()==null){
                Toast.makeText(this, "请选择送货地址！", Toast.LENGTH_SHORT).show();
            }else {
                if(purOrderVo.getBillQty()==null || purOrderVo.getBillQty().compareTo(BigDecimal.ZERO)<=0){
                    Toast.makeText(this, "请添加单据商品", Toast.LENGTH_SHORT).show();
                }else {
                    if (purOrderVo.getNodeOrgDesc()==null||
                            purOrderVo.getBillDate()==null ||
                            purOrderVo.getDeliveryAddress()==null){

                    }else {
                        if(StringUtils.isEmpty(purOrderVo.getDeliveryMode())){
                            Toast.makeText(this, "请选择配送方式！", Toast.LENGTH_SHORT).show();
                        }else {
                            x=true;
                        }
                    }
                }
            }
        }
        return x;
    }

    //    合计以及结算总金额（实际金额）
    private void resetQty(){
        // Each row adds ioQty to the quantity and ioQty times salPrice to the total. With rows (2,
        // 3.5) and (1, 1.25), qty is 3.0 and the total is 7.00 + 1.250 = 8.250.
        BigDecimal qty=BigDecimal.ZERO;
        BigDecimal totalMoney=BigDecimal.ZERO;
        for(EntItemVo entItemVo:lists){
            qty=qty.add(BigDecimal.valueOf(entItemVo.getIoQty()));
            totalMoney=totalMoney.add(BigDecimal.valueOf(entItemVo.getIoQty()).multiply(BigDecimal.valueOf(entItemVo.getSalPrice())));
        }
        // The quantity and the same total are stored in billAmt, totalAmt and actualAmt, each
        // rounded half up to 2 places, so the 8.250 above becomes 8.25.
        purOrderVo.setBillQty(qty.setScale(2,BigDecimal.ROUND_HALF_UP));
        purOrderVo.setBillAmt(totalMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        purOrderVo.setTotalAmt(totalMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        purOrderVo.setActualAmt(totalMoney.setScale(2,BigDecimal.ROUND_HALF_UP));

        // The labels show the unrounded values, so the example displays 8.250 and a quantity of
        // 3.0.
        tvNum.setText("共计"+lists.size()+"类商品");
        tvMoney.setText(""+totalMoney);
        tvPay.setText(""+totalMoney);
        tvFootNum.setText(qty.toPlainString());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into lists.
        showDialog( lists.get(position));
    }
    private void showDialog(final EntItemVo entItemVo) {
        final DialogItemSelect dialog = new DialogItemSelect(this,entItemVo, FunctionCode.PURCHASE_Y_BILL);
        dialog.setTitle("商品修改");
        dialog.onClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the dialog's calculate and setData, a row whose quantity is exactly zero
                // is removed before the totals are recomputed.
                dialog.calculate();
                dialog.setData();
                if(entItemVo.getIoQty()==0.00){
                    lists.remove(entItemVo);
                }
                resetQty();
                isChanged=true;
                purOrderVo.setItemList(lists);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.onClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row and recomputes the totals, the same way a zero quantity does on
                // OK.
                lists.remove(entItemVo);
                resetQty();
                isChanged=true;
                purOrderVo.setItemList(lists);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void delMethod(int position) {
        isChanged=true;
        removeItem(lists.get(position));
        lvItems.slideBack();
    }

    /**
     * Does not set isChanged itself. The only shown caller, delMethod, sets it first.
     */
    private void removeItem(EntItemVo entItemVo){
        lists.remove(entItemVo);
        adapter.notifyDataSetChanged();
        resetQty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2 && resultCode==RESULT_OK){
            isChanged=true;
            String date=data.getStringExtra("date");
            tvArrivalDate.setText(date);
            purOrderVo.setArrivalDate(date);
        }else if(requestCode==200 && resultCode==RESULT_OK){
            // Replaces the contents in place, so the adapter and the order keep pointing at the
            // same list. A null result leaves the rows unchanged.
            List<EntItemVo> list= (ArrayList<EntItemVo>) data.getSerializableExtra("spro");//这里是编辑赋值之后的结果
            if(list!=null){
                lists.clear();
                lists.addAll(list);
                adapter.notifyDataSetChanged();
                resetQty();
                isChanged=true;
            }
        }else if(requestCode==3 && resultCode==RESULT_OK){
            // Choosing an address hides the missing-address tip. The address is stored in the same
            // comma format that adsSuc uses.
            tvTips.setVisibility(View.GONE);
            isChanged=true;
            EntAddressVo adsVo= (EntAddressVo) data.getSerializableExtra("adsVo");
            tvReceiver.setText("收货人："+adsVo.getLinkPerson());
            tvReceiverTel.setText(adsVo.getMobile());
            tvReceiverAddress.setText(adsVo.getProvince()+adsVo.getCity()
                    +adsVo.getCounty()+adsVo.getDetailAddress());
            purOrderVo.setDeliveryAddress(adsVo.getLinkPerson()+","+adsVo.getMobile()
                    +","+adsVo.getProvince()+adsVo.getCity()
                    +adsVo.getCounty()+adsVo.getDetailAddress()+","+adsVo.getIsDefault());
        }
    }
}
