/*
 * Edits an existing parent item together with its child items, where each child is one unit and
 * spec-value combination. initData reads the id from the intent and the presenter loads the item
 * into bindData, which fills the views and splits the comma-separated unit and spec strings into
 * old_ lists, copying them into new_ lists that the picker screens edit. Results come back through
 * onActivityResult; when the combination count grows or changes, the presenter is asked for new
 * combinations, which return through addNewItem and are prepended to all_items. Saving attaches
 * all_items to pitem, writes units and specs back onto it and sends it to the presenter;
 * editSuccess flags a reload and closes the screen. Most handlers dereference pitem, so bindData
 * must have run first.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntItemProcessVo;
import com.ixdera.datamanager.db.entry.Item.EntPitemProcessVo;
import com.ixdera.datamanager.db.entry.ItemSpec;
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.ItemCreateListAdapter;
import com.ixdera.xzj.mvp.contract.item.PitemEditContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.item.PitemEditPresenter;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PitemEditActivity extends BaseActivity<PitemEditPresenter> implements PitemEditContract.View {
    /**
     * Request codes tell onActivityResult which started screen is returning; each value is
     * distinct.
     */
    private static Integer REQUEST_UNIT = 100;
    private static Integer REQUEST_SPEC = 200;
    private static Integer REQUEST_PRICE = 300;
    private static Integer REQUEST_TYPE = 400;
    private static Integer REQUEST_EDIT_ITEM = 1000;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_item_name)
    EditText etItemName;
    @BindView(R.id.tv_item_type)
    TextView tvItemType;
    @BindView(R.id.tv_pur_price)
    TextView tvPurPrice;
    @BindView(R.id.tv_sal_price)
    TextView tvSalPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_disable)
    LinearLayout llDisable;
    @BindView(R.id.iv_enable)
    ImageView ivEnable;


    /**
     * Read from the "PITEMID" extra; also passed to the presenter when the item is enabled or
     * disabled.
     */
    private String pItemId; //商品ID
    private EntPitemProcessVo pitem; //主商品
    private ItemCreateListAdapter adapter; //子商品列表适配器
    /**
     * Saving is blocked until this is true. It is set by checking a child, by editing a child's
     * price or by changing the type, price, units or specs.
     */
    private boolean ischanged = false;  //数据是否改变
    /**
     * Built once in bindData from spec slots 2 to 5; passed to the spec screen as SPEC_OLD, and
     * its combination count is compared with new_specs.
     */
    private List<ItemSpecList> old_specs; //原始规格
    private List<ItemSpecList> new_specs; //新增规格
    /**
     * Children as loaded; addNewItem rebuilds all_items from this list each time, so earlier
     * generated children are replaced rather than piled up.
     */
    private List<EntItemProcessVo> old_items; //原式子商品列表

    /**
     * Built by initUnits from MultiUnitCode and ConversionRatio; a unit-screen result only
     * triggers regeneration when it has more entries than this list.
     */
    private List<EntItemUnitVo> old_units; //原始单位组
    private List<EntItemUnitVo> new_units; //新增单位组

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<EntItemProcessVo> all_items; //需要显示的列表
    private List<EntItemProcessVo> new_items; //新增商品列表
    /**
     * Set when a row's edit is opened; the same object sits in all_items, so prices written to it
     * on return show in the list directly.
     */
    private EntItemProcessVo cur_Item; //正在编辑的子商品
    /**
     * Either a single number or a range "low~high"; a range makes produceItem use zero and
     * resetPrice take the part before "~".
     */
    private String salPrice = "0"; //销售价
    private String purPrice ="0"; //进货价

    /**
     * "Y" means enabled; taken from the first child in bindData, and decides which confirmation
     * text and target status the disable button uses.
     */
    private String status = "Y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_pitem_edit;
    }

    @Override
    protected void initData() {
        pItemId = getIntent().getStringExtra("PITEMID");
        // With no id nothing is loaded and pitem stays null, so onActivityResult returns early.
        if (StringUtils.isNotEmpty(pItemId)){
            mPresenter.getPItemInfo(pItemId);
        }

        etItemName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stamps t2 and posts a delayed message; the handler acts only when 2000
                // ms have passed since the latest stamp, so a burst of typing causes one refresh.
                // Example: edits at 0 ms and 1500 ms; the message at 2000 ms sees 500 ms elapsed
                // and is skipped, the one at 3500 ms sees 2000 ms and acts.
                t2 = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(0,2000);
            }
        });

        // Both views are disabled; setText in bindData still fires the watcher, so one debounced
        // refresh runs after the item loads.
        etItemName.setEnabled(false);
        tvItemType.setEnabled(false);

    }

    @Override
    protected PitemEditPresenter initPresent() {
        return new PitemEditPresenter(this,this);
    }

    private long t1 = 0;
    private long t2 = 0;
    //名称停止输入2秒后才刷新子商品
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    t1 = System.currentTimeMillis();
                    // Uses >= so a message arriving exactly 2000 ms after the last edit still
                    // acts.
                    if ((t1 - t2) >= 2000) {
                        if (StringUtils.isNotEmpty(etItemName.getText().toString())) {
                            pitem.setPitemDesc(etItemName.getText().toString().trim());
                            //批量编辑 子商品名称
                            resetItemName();
                        }

                        // Requested even when the name is empty; the presenter answers through
                        // addNewItem.
                        mPresenter.getNewItemList(pitem,new_units,new_specs);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void bindData(EntPitemProcessVo pitem) {
        this.pitem = pitem;
        // Requires at least one child; status is read from the first child only.
        status = pitem.getItemList().get(0).getIsEnabled();
        if (status.equals("Y")){
            ivEnable.setImageResource(R.mipmap.app_img_disabled_normal);
        }else {
            ivEnable.setImageResource(R.mipmap.app_img_enabled_pressed);
        }
        etItemName.setText(pitem.getPitemDesc());
        tvItemType.setText(pitem.getItemTypeDesc());
        tvUnit.setText(pitem.getMultiUnitCode());
        // Spec labels from slots 2 to 5 are each followed by "、", the trailing separator included.
        // Example: slots "Color" and "Size" give "Color、Size、".
        String spec = "";
        if (StringUtils.isNotEmpty(pitem.getSpecDesc2())) {
            spec += pitem.getSpecDesc2() + "、";
        }
        if (StringUtils.isNotEmpty(pitem.getSpecDesc3())) {
            spec += pitem.getSpecDesc3() + "、";
        }
        if (StringUtils.isNotEmpty(pitem.getSpecDesc4())) {
            spec += pitem.getSpecDesc4() + "、";
        }
        if (StringUtils.isNotEmpty(pitem.getSpecDesc5())) {
            spec += pitem.getSpecDesc5() + "、";
        }
        tvSpec.setText(spec);

        // Two lists holding the same child objects, so a price edit on a child shows in both.
        old_items=new ArrayList<>();
        all_items=new ArrayList<>();
        old_items.addAll(pitem.getItemList());
        all_items.addAll(old_items);
        // The range helpers may return "low~high", which later code tests for with contains("~").
        salPrice = ItemUtils.getSalPriceRange(pitem.getItemList()); //销售价格
        purPrice = ItemUtils.getPurPriceRange(pitem.getItemList()); //采购价格
        tvPurPrice.setText("采:" + purPrice);
        tvSalPrice.setText("销:" +salPrice );

        // Both need pitem set, and must run before old_units and old_specs are copied into new_
        // lists below.
        initUnits();
        initSpecs();

        // New lists start as copies of the originals so the picker screens open on the current
        // units and specs; the element objects are shared.
        new_units = new ArrayList<>();
        new_specs = new ArrayList<>();
        new_units.addAll(old_units);
        new_specs.addAll(old_specs);

        // Checking a row only marks the screen changed; editing a row opens the detail screen with
        // that child and remembers it in cur_Item.
        adapter=new ItemCreateListAdapter(all_items, context, new ItemCreateListAdapter.CallBack() {
            @Override
            public void itemChecked(int pos) {
                ischanged = true;
            }
            @Override
            public void editItem(int position) {
                Intent i = new Intent(context, ItemDetailActivity.class);
                cur_Item = all_items.get(position);
                i.putExtra("ITEM", cur_Item);
                startActivityForResult(i, REQUEST_EDIT_ITEM);
            }
        });
        lvItem.setAdapter(adapter);

    }

    //初始化 单位
    private void initUnits(){
        // Pairs each unit with the ratio at the same index. Example: units "box,piece" with ratios
        // "12,1" give (box,12) and (piece,1); an empty ratio string gives an array of nulls, so
        // each ratio defaults to "1", as does any unit past the end of a shorter ratio list.
        old_units=new ArrayList<>();
        String [] units_arr = pitem.getMultiUnitCode().split(",");
        String [] ratios_arr;
        if (StringUtils.isNotEmpty(pitem.getConversionRatio())){
            ratios_arr = pitem.getConversionRatio().split(",");
        }else {
            ratios_arr = new String[units_arr.length];
        }

        for (int i = 0; i < units_arr.length; i++) {
            String ratio = "1";
            if (ratios_arr.length > i && ratios_arr[i] != null) {
                ratio = ratios_arr[i];
            }
            old_units.add(new EntItemUnitVo(units_arr[i], ratio));
        }
    }

    //初始化 规格
    private void initSpecs(){
        // Slots are nested, so a slot is read only when every earlier slot is non-empty; slot 2
        // empty with slot 3 set yields no specs.
        old_specs = new ArrayList<>();
        if (StringUtils.isNotEmpty(pitem.getSpecDesc2())) {
            ItemSpecList sList = new ItemSpecList();
            sList.setSpec(pitem.getSpecDesc2());
            sList.setIsEnabled("Y");
            formatSpecObj(pitem.getSpecValue2(),sList);
            old_specs.add(sList);

            if (StringUtils.isNotEmpty(pitem.getSpecDesc3())) {
                ItemSpecList sList1 = new ItemSpecList();
                sList1.setSpec(pitem.getSpecDesc3());
                sList1.setIsEnabled("Y");
                formatSpecObj(pitem.getSpecValue3(),sList1);
                old_specs.add(sList1);

                if (StringUtils.isNotEmpty(pitem.getSpecDesc4())) {
                    ItemSpecList sList2 = new ItemSpecList();
                    sList2.setSpec(pitem.getSpecDesc4());
                    sList2.setIsEnabled("Y");
                    formatSpecObj(pitem.getSpecValue4(),sList2);
                    old_specs.add(sList2);

                    if (StringUtils.isNotEmpty(pitem.getSpecDesc5())) {
                        ItemSpecList sList3 = new ItemSpecList();
                        sList3.setSpec(pitem.getSpecDesc5());
                        sList3.setIsEnabled("Y");
                        formatSpecObj(pitem.getSpecValue5(),sList3);
                        old_specs.add(sList3);
                    }
                }
            }
        }
    }

    //格式化 规格数据格式
    private void formatSpecObj(String specStr,ItemSpecList sList){
        // Each comma-separated value becomes an enabled ItemSpec. Example: "red,blue" gives two
        // entries. specStr must be non-null.
        List<ItemSpec> specList = new ArrayList<>();
        String[] arr = specStr.split(",");
        for (int i = 0; i < arr.length; i++) {
            ItemSpec spec = new ItemSpec(arr[i],"Y");
            specList.add(spec);
        }
        sList.setItemSpecs(specList);
    }


    @OnClick({R.id.ll_confirm, R.id.ll_disable, R.id.tv_item_type, R.id.ll_unit, R.id.ll_spec, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm: //保存
                // Saving needs a non-double click, a recorded change and valid data; children are
                // attached before units and specs are written back, then the whole parent is sent.
                if (!DoubleClickUtils.isFastDoubleClick() && ischanged && checkData()) {
                    formatItemInfo();//格式化商品 列表数据
                    resetPItemInfo();
                    mPresenter.updateItem(pitem);
                }
                break;

            case R.id.ll_disable: //禁、启用 商品
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // op_status is the opposite of the current status and is final so the dialog
                    // listener can read it; the presenter call uses pItemId.
                    final String op_status;
                    String msg;
                    if (status.equals("Y")){
                        op_status = "N";
                        msg = "确定禁用该商品及其所有子商品?";
                    }else {
                        op_status = "Y";
                        msg = "确定启用该商品及其所有子商品?";
                    }

                    showAlertDialog("提示", msg, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.isableItem(pItemId,op_status);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;

            case R.id.tv_item_type: //商品类型
                // The type picker needs a name first.
                if (StringUtils.isEmpty(etItemName.getText().toString())) {
                    showMessage("请先填写商品名称！");
                    return;
                }
                Intent i = new Intent(context, ItemTypeSelectActivity.class);
                i.putExtra("isChoice", "Y");
                startActivityForResult(i, REQUEST_TYPE);
                break;

            case R.id.ll_unit: //单位
                Intent j = new Intent(PitemEditActivity.this, ItemUnitsActivity.class);
                j.putExtra("IS_EDIT", true);
                // NUM carries the current spec combination count; UNITS_OLD is always sent and
                // UNITS only when the new list is non-empty.
                j.putExtra("NUM", getSpecMixNum(new_specs));
                j.putExtra("UNITS_OLD", (Serializable) old_units);
                if (new_units != null && new_units.size()>0){
                    j.putExtra("UNITS", (Serializable) new_units);
                }
                startActivityForResult(j, REQUEST_UNIT);
                break;

            case R.id.ll_spec: //规格
                Intent k = new Intent(PitemEditActivity.this, ItemSpecsActivity.class);
                // NUM carries the unit count minus one, with a floor of 1.
                k.putExtra("NUM", getUnitMixNum());
                k.putExtra("EDIT", true);
                k.putExtra("SPEC_OLD", (Serializable) old_specs);
                if (new_specs != null && new_specs.size()>0){
                  k.putExtra("SPECS", (Serializable) new_specs);
                }
                startActivityForResult(k, REQUEST_SPEC);
                break;

            case R.id.ll_price: //价格
                Intent l = new Intent(PitemEditActivity.this, ItemPriceActivity.class);
                // The current strings are passed as they stand, ranges included.
                l.putExtra("SALPRICE", salPrice);
                l.putExtra("PURPRICE", purPrice);
                startActivityForResult(l, REQUEST_PRICE);
                break;
        }
    }

    //单位、规格 参数封装
    private void resetPItemInfo(){
        // The unit display text is written to both the multi-unit and spec-unit codes, with ratios
        // taken from new_units.
        if (new_units != null&& new_units.size()>0) {
            pitem.setMultiUnitCode(tvUnit.getText().toString().trim());
            pitem.setSpecUnitCode(tvUnit.getText().toString().trim());
            pitem.setSpecConversionRatio(ItemUtils.ratioListToStr(new_units));
        }
        if (new_specs != null && new_specs.size()>0){
            reSetPitemSpecs(new_specs);
        }
    }

    //批量勾选了 价格、类型、名称 改变用
    private void passChangeInfo2Child(){
        // Copies the parent name and type onto every shown child, generated ones included.
        for (EntItemProcessVo itemProcessVo: all_items) {
            itemProcessVo.setItemDesc(pitem.getPitemDesc());
            itemProcessVo.setItemTypeCode(pitem.getItemTypeCode());
            itemProcessVo.setItemTypeDesc(pitem.getItemTypeDesc());
        }
        adapter.notifyDataSetChanged();
    }

    private void resetPrice(){
        for (EntItemProcessVo itemProcessVo:all_items) {
            // Uses the part before "~". Example: "5~8" sets 5; a plain "6" sets 6. A zero sale
            // price marks the child "D"; others keep their status.
            itemProcessVo.setSalPrice(new BigDecimal(salPrice.split("~")[0]));
            itemProcessVo.setPurPrice(new BigDecimal(purPrice.split("~")[0]));
            if (itemProcessVo.getSalPrice().compareTo(BigDecimal.ZERO) == 0){
                itemProcessVo.setItemStatus("D");
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void resetItemName(){
        for (EntItemProcessVo itemProcessVo:all_items) {
            itemProcessVo.setItemDesc(pitem.getPitemDesc());
        }
        adapter.notifyDataSetChanged();
    }

    //将子商品列表 格式化 计算属性更新
    private void formatItemInfo() {
        pitem.setEntItemDetail(all_items);
    }

    /**
     * Once something changed, a save passes only if no children were added or both prices are
     * single values. Example: sale "10~20" with 6 shown children against 4 loaded shows "price not
     * set".
     */
    private boolean checkData() {
        if (StringUtils.isEmpty(etItemName.getText().toString().trim())) {
            showMessage("商品名称不能为空！");
            return false;
        }else if (ischanged){ //这次编辑 有新增规格时
            if (all_items.size() == old_items.size() ||
                    (!salPrice.contains("~") && !purPrice.contains("~"))){
                return true;
            }
            showMessage("商品价格未设置！");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pitem == null) return; // not loaded yet: bindData would overwrite any pick
        if (resultCode == RESULT_OK && requestCode == REQUEST_UNIT) {
            List<EntItemUnitVo> units = (List<EntItemUnitVo>) data.getSerializableExtra("UNITS");
            if (units != null && units.size() != 0) {
                tvUnit.setText(ItemUtils.unitListToStr(units));
                if (new_units == null) {
                    new_units = new ArrayList<>();
                }else {
                    new_units.clear();
                    new_units.addAll(units);
                }

                // Only a larger unit list marks a change and requests combinations; an equal or
                // smaller one just updates new_units and the label.
                if (new_units.size()>old_units.size()) { //单位增加了 商品增加了
                    ischanged = true;
                    mPresenter.getNewItemList(pitem,new_units,new_specs);
                }
            }else {
                showMessage("单位设置失败！");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SPEC) {
            List<ItemSpecList> specs = (List<ItemSpecList>) data.getSerializableExtra("SPECS");
            if (specs != null && specs.size() != 0) {
                tvSpec.setText(ItemUtils.spListToStr(specs));
                if (new_specs == null){
                    new_specs = new ArrayList<>();
                }else {
                    new_specs.clear();
                    new_specs.addAll(specs);
                }

                // Compares combination counts. Example: 2 colors by 3 sizes gives 6; adding a
                // fourth size gives 8, so combinations are requested again.
                if (getSpecMixNum(old_specs) != getSpecMixNum(new_specs)){ //商品数量改变 addNewItem(newValue)
                    ischanged = true;
                    mPresenter.getNewItemList(pitem,new_units,new_specs);;
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_TYPE) {
            ItemType type = (ItemType) data.getSerializableExtra("bean");
            if (type != null) {
                tvItemType.setText(type.getItemTypeDesc());
                // The type is copied to the parent and then to every child through
                // passChangeInfo2Child.
                pitem.setItemTypeDesc(type.getItemTypeDesc());
                pitem.setItemTypeCode(type.getItemTypeCode());
                ischanged = true;

                passChangeInfo2Child();

            }
        }
        else if (requestCode == REQUEST_PRICE && resultCode == RESULT_OK) {
            String pur_price = data.getStringExtra("PURPRICE");
            String sal_price = data.getStringExtra("SALPRICE");
            // Acts only when both prices came back non-empty and at least one differs; both are
            // parsed as BigDecimal, so each must be a plain number.
            if (StringUtils.isNotEmpty(pur_price)
                    && StringUtils.isNotEmpty(sal_price)
                    && (!pur_price.equals(purPrice) || !sal_price.equals(salPrice))) {
                purPrice = pur_price;
                salPrice = sal_price;
                tvPurPrice.setText("采:" + purPrice);
                tvSalPrice.setText("销:" + salPrice);

                pitem.setPurPrice(new BigDecimal(pur_price));
                pitem.setSalPrice(new BigDecimal(sal_price));
                ischanged = true;

                // Name and type are pushed to children first, then both single prices; each step
                // refreshes the list.
                passChangeInfo2Child();
                resetPrice();
            }
        } else if (requestCode == REQUEST_EDIT_ITEM && resultCode == RESULT_OK) {
            String pur_price = data.getStringExtra("PURPRICE");
            String sal_price = data.getStringExtra("SALPRICE");
            // Prices go onto cur_Item, the child opened from the adapter's edit callback.
            if (StringUtils.isNotEmpty(pur_price) && StringUtils.isNotEmpty(sal_price)) {
                cur_Item.setPurPrice(new BigDecimal(pur_price));
                cur_Item.setSalPrice(new BigDecimal(sal_price));
                ischanged = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    //重组 加了规格 的主商品对象
    private void reSetPitemSpecs(List<ItemSpecList> specs){
        // Up to four spec lists fill slots 2 to 5 in order; extra lists are ignored and slots past
        // the list size keep their previous values.
        if (specs.size() >= 1) {
            pitem.setSpecDesc2(specs.get(0).getSpec());
            pitem.setSpecValue2(ItemUtils.specsListToStr(specs.get(0).getItemSpecs()));
        }
        if (specs.size() >= 2) {
            pitem.setSpecDesc3(specs.get(1).getSpec());
            pitem.setSpecValue3(ItemUtils.specsListToStr(specs.get(1).getItemSpecs()));
        }
        if (specs.size() >= 3) {
            pitem.setSpecDesc4(specs.get(2).getSpec());
            pitem.setSpecValue4(ItemUtils.specsListToStr(specs.get(2).getItemSpecs()));
        }
        if (specs.size() >= 4) {
            pitem.setSpecDesc5(specs.get(3).getSpec());
            pitem.setSpecValue5(ItemUtils.specsListToStr(specs.get(3).getItemSpecs()));
        }
    }

    /**
     * Multiplies the value counts of each spec list. Example: 2 colors and 3 sizes give 6; returns
     * 1 when new_specs is null or empty.
     */
    private int getSpecMixNum(List<ItemSpecList> specs){
        int i = 1;
        if (new_specs != null && new_specs.size()>0) {
            for (ItemSpecList itemSpecList : specs) {
                i *= itemSpecList.getItemSpecs().size();
            }
        }
        return i;
    }

    /**
     * Three units give 2; zero or one unit gives 1.
     */
    private int getUnitMixNum(){
        int i = 1;
        if (new_units != null && new_units.size()>1) {
            i = new_units.size() - 1;
        }
        return i;
    }

    @Override
    public void addNewItem(List<String> new_item) {
        // Resets the view to the loaded children before adding, so repeated calls do not stack
        // generated children; an empty result leaves only those.
        all_items.clear();
        all_items.addAll(old_items);
        adapter.notifyDataSetChanged();

        if (new_item==null || new_item.size()==0){
            showMessage("没有新增商品");
            return;
        }

        List<EntItemProcessVo> addList = new ArrayList<>();
        for (String s : new_item) {
            // Each string is "unit,spec1,spec2,..." and becomes one child.
            EntItemProcessVo temp = produceItem(s.split(","));
            addList.add(temp);
        }
        // Generated children go to the top, ahead of existing ones.
        all_items.addAll(0,addList);

        // Attaches the new list to pitem right away, not only on save.
        formatItemInfo();
        adapter.notifyDataSetChanged();
    }

    //新增子商品
    private EntItemProcessVo produceItem(String[] unit_spec) {
        // Builds a child from the parent's ids, name and type; index 0 of unit_spec is the unit
        // and indexes 1 to 4 fill spec slots 2 to 5, so the array needs one entry per spec list
        // plus one.
        EntItemProcessVo tempItem = new EntItemProcessVo();
        tempItem.setPitemId(pitem.getPitemId());
        tempItem.setPitemCode(pitem.getPitemCode());
        tempItem.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
        tempItem.setItemDesc(etItemName.getText().toString().trim());
        tempItem.setItemTypeCode(pitem.getItemTypeCode());
        tempItem.setItemTypeDesc(pitem.getItemTypeDesc());
        tempItem.setUnitCode(unit_spec[0]);
        tempItem.setUnitDesc(unit_spec[0]);
        String ratio = getRatioByUnit(unit_spec[0]);
        tempItem.setConversionRatio(new BigDecimal(ratio));

        // A price range gives the child zero, and a zero sale price marks it "D", otherwise "U".
        if (salPrice.contains("~")) {
            tempItem.setSalPrice(BigDecimal.ZERO);
        } else {
            tempItem.setSalPrice(new BigDecimal(salPrice));
        }
        if (purPrice.contains("~")) {
            tempItem.setPurPrice(BigDecimal.ZERO);
        } else {
            tempItem.setPurPrice(new BigDecimal(purPrice));
        }
        if (tempItem.getSalPrice().compareTo(BigDecimal.ZERO) == 0) {
            tempItem.setItemStatus("D");
        } else {
            tempItem.setItemStatus("U");
        }

        // Only the first four spec lists have slots; any further list is skipped.
        for (int i = 0; i < new_specs.size(); i++) {
            switch (i) {
                case 0:
                    tempItem.setSpecDesc2(new_specs.get(0).getSpec());
                    tempItem.setSpecValue2(unit_spec[1]);
                    break;
                case 1:
                    tempItem.setSpecDesc3(new_specs.get(1).getSpec());
                    tempItem.setSpecValue3(unit_spec[2]);
                    break;
                case 2:
                    tempItem.setSpecDesc4(new_specs.get(2).getSpec());
                    tempItem.setSpecValue4(unit_spec[3]);
                    break;
                case 3:
                    tempItem.setSpecDesc5(new_specs.get(3).getSpec());
                    tempItem.setSpecValue5(unit_spec[4]);
                    break;
            }
        }
        return tempItem;

    }

    /**
     * Returns the ratio of the last matching unit in new_units, or "1" when none matches.
     */
    private String getRatioByUnit(String unit){
        String ratio = "1";
        for (EntItemUnitVo vo: new_units) {
            if (vo.getUnitCode().equals(unit)){
                ratio = vo.getRatio();
            }
        }
        return ratio;
    }

    @Override
    public void editSuccess() {
        // Sets the reload flag before closing so it is in place when this screen finishes.
        AppContext.getInstance().setLoadData(true);
        killMyself();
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending debounce messages so none runs after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void hideLoading() {

    }
}
