/*
 * Creates a new product. The user fills in its name, category, units, specs and prices through
 * child screens, and the product is expanded into one child item per combination of unit and spec
 * values. Each tapped row starts a child activity with a request code. onActivityResult stores the
 * returned value and sets a flag. Once the type, unit and price flags are all set, it rebuilds the
 * child list through initItemList, processItem and formatPitem, which also builds the parent
 * pItem. Confirm runs checkData and asks the presenter to check the name. itemNameRepeat then
 * submits pItem, and addSuccess marks data for reload and closes the screen.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.ItemCreateListAdapter;
import com.ixdera.xzj.mvp.contract.item.NewItemContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.item.NewItemPresenter;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewItemActivity extends BaseActivity<NewItemPresenter> implements NewItemContract.View, ItemCreateListAdapter.CallBack {

    /**
     * Request codes tell onActivityResult which child screen answered. They are boxed Integers,
     * and they unbox when compared with the int requestCode.
     */
    private static Integer REQUEST_UNIT = 100;
    private static Integer REQUEST_SPEC = 200;
    private static Integer REQUEST_PRICE = 300;
    private static Integer REQUEST_TYPE = 400;
    private static Integer REQUEST_EDIT_ITEM = 1000;

    /**
     * Each flag becomes true only when its child screen returns a usable value, and nothing here
     * sets it back to false.
     */
    private boolean flag_type = false;
    private boolean flag_unit = false;
    private boolean flag_spec = false;
    private boolean flag_price = false;

    private ItemType type;
    /**
     * The first unit supplies the parent's unit code, and each unit's ratio becomes the conversion
     * ratio of the children that use it.
     */
    private List<EntItemUnitVo> units;
    /**
     * Each entry names one spec and its values. The position of a spec in this list decides which
     * numbered spec field it fills.
     */
    private List<ItemSpecList> specs;
    private BigDecimal purPrice;
    private BigDecimal salPrice;
    private Boolean levelPrice = false;

    /**
     * The parent that is submitted on confirm. formatPitem replaces it every time the child list
     * is rebuilt.
     */
    private EntPitemProcessVo pItem;

    /**
     * A scratch reference used only inside produceItem. Each call assigns a new object, so every
     * entry in itemList is a separate instance.
     */
    private EntItemProcessVo tempItem;

    private List<EntItemProcessVo> itemList;
    private ItemCreateListAdapter adapter;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.et_item_name)
    EditText etItemName;
    @BindView(R.id.ll_disable)
    LinearLayout llDisable;
    @BindView(R.id.tv_item_type)
    TextView tvItemType;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lv_item)
    ListView lvItem;

    /**
     * The child that editItem opened. The edit result writes new prices into this same object
     * inside itemList, so refreshing the adapter shows them.
     */
    private EntItemProcessVo cur_Item;

    @Override
    protected int initView() {
        return R.layout.activity_item_create_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected NewItemPresenter initPresent() {
        return new NewItemPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void addSuccess() {
        AppContext.getInstance().setLoadData(true);
        killMyself();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout that holds these ids to be set already, so it must come after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_item_type, R.id.ll_confirm, 2131755303, R.id.ll_unit, R.id.ll_spec, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_item_type:
                // A category can be chosen only after a name is entered; the selector is opened
                // with isChoice set to "Y".
                if (StringUtils.isEmpty(etItemName.getText().toString())) {
                    showMessage("请先填写商品名称！");
                } else {
                    Intent i = new Intent(context, ItemTypeSelectActivity.class);
                    i.putExtra("isChoice","Y");
                    startActivityForResult(i, REQUEST_TYPE);
                }
                break;
            case R.id.ll_confirm:
                // The double-click test runs first, so a fast repeat tap never reaches checkData.
                // checkData requires the same inputs whose results lead to formatPitem, so pItem
                // has been built by the time it is used here; the name is taken as typed now.
                if (!DoubleClickUtils.isFastDoubleClick()&&checkData()) {
                    pItem.setPitemDesc(etItemName.getText().toString());
                    for (EntItemProcessVo item : itemList) item.setItemDesc(pItem.getPitemDesc().trim());
                    mPresenter.checkNameRepeat(pItem.getPitemDesc());
                }
                break;
            case R.id.ll_unit:
                Intent j = new Intent(this, ItemUnitsActivity.class);
                // The unit screen gets the product of the spec value counts under "NUM", and the
                // earlier unit list is sent only when it is non-empty.
                j.putExtra("NUM", getSpecMixNum());
                if (null != units && units.size() > 0) {
                    j.putExtra("UNITS", (Serializable) units);
                }
                startActivityForResult(j, REQUEST_UNIT);
                break;
            case R.id.ll_spec:
                Intent k = new Intent(this, ItemSpecsActivity.class);
                // The spec screen gets the unit-based count from getUnitMixNum under "NUM", plus
                // the earlier specs when there are any.
                k.putExtra("NUM", getUnitMixNum());
                if (null != specs && specs.size() > 0) {
                    k.putExtra("SPECS", (Serializable) specs);
                }
                startActivityForResult(k, REQUEST_SPEC);
                break;
            case R.id.ll_price:
                startActivityForResult(new Intent(this, ItemPriceActivity.class), REQUEST_PRICE);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the name, category, units and price flag in that order. The first one that fails
     * shows its message and returns false. Specs are optional.
     */
    private boolean checkData() {
        boolean z = false;
        if (StringUtils.isEmpty(etItemName)) {
            showMessage("商品名称不能为空！");
        } else if (null == type) {
            showMessage("请设置商品分类！");
        } else if (null == units || units.size() == 0) {
            showMessage("请设置商品单位信息！");
        } else if (!flag_price) {
            showMessage("请设置商品价格信息！");
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public void itemNameRepeat(boolean isRepeat) {
        // This is the second half of confirm: pItem is submitted only when the presenter reports
        // that the name is not taken.
        if (isRepeat) {
            showMessage("商品名称已存在，请更改名称！");
        } else {
            mPresenter.addItems(pItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a cancelled child screen changes no stored value. The
        // rebuild check at the end still runs, however.
        if (resultCode == RESULT_OK && requestCode == REQUEST_UNIT) {
            // The list returned by the unit screen replaces the old one; if it is empty or null,
            // the label is cleared but flag_unit keeps its earlier value.
            units = (List<EntItemUnitVo>) data.getSerializableExtra("UNITS");
            if (null != units && units.size() != 0) {
                tvUnit.setText(ItemUtils.unitListToStr(units));
                flag_unit = true;
            } else {
                showMessage("单位设置失败！");
                tvUnit.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SPEC) {
            specs = (List<ItemSpecList>) data.getSerializableExtra("SPECS");
            if (null != specs && specs.size() != 0) {
                tvSpec.setText(mPresenter.spListToStr(specs));
                flag_spec = true;
            } else {
                showMessage("规格设置失败！");
                tvSpec.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PRICE) {
            String purPrice_str = data.getStringExtra("PURPRICE");
            String salPrice_str = data.getStringExtra("SALPRICE");
            levelPrice = data.getBooleanExtra("LEVELPRICE", false);
            // An empty or missing price string leaves the earlier BigDecimal in place. The flag
            // therefore needs both prices to have been set at some point, not necessarily in the
            // same result.
            if (StringUtils.isNotEmpty(purPrice_str)) {
                purPrice = new BigDecimal(purPrice_str);
            }
            if (StringUtils.isNotEmpty(salPrice_str)) {
                salPrice = new BigDecimal(salPrice_str);
            }
            if (salPrice != null && purPrice != null) {
                flag_price = true;
                tvPrice.setText("采购:" + purPrice_str + " | 销售:" + salPrice_str);
            } else {
                tvPrice.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_TYPE) {
            type = (ItemType) data.getSerializableExtra("bean");
            if (null != type) {
                tvItemType.setText(type.getItemTypeDesc());
                flag_type = true;
            }
        }else if(requestCode==REQUEST_EDIT_ITEM&&resultCode==RESULT_OK){
            String pur_price = data.getStringExtra("PURPRICE");
            String sal_price = data.getStringExtra("SALPRICE");
            // A child's prices change only when both strings come back non-empty.
            if (StringUtils.isNotEmpty(pur_price) && StringUtils.isNotEmpty(sal_price)) {
                cur_Item.setPurPrice(new BigDecimal(pur_price));
                cur_Item.setSalPrice(new BigDecimal(sal_price));
                adapter.notifyDataSetChanged();
            }
        }
        // Once all three flags are set, every later result except a child's own price edit
        // rebuilds the child list from scratch.
        if (flag_type && flag_unit && flag_price && requestCode != REQUEST_EDIT_ITEM) {
            initItemList();
        }
    }

    private void initItemList() {
        // The first call creates the list and its adapter and attaches them to lvItem. Later calls
        // clear that same list object instead of replacing it, so the adapter keeps the list it
        // was given.
        if (null == itemList) {
            itemList = new ArrayList<>();
            adapter = new ItemCreateListAdapter(itemList, context, this);
            lvItem.setAdapter(adapter);
        } else {
            itemList.clear();
            adapter.notifyDataSetChanged();
        }
        processItem();
        adapter.notifyDataSetChanged();
    }

    private void processItem() {
        // The presenter returns one comma-separated string per combination: the unit comes first,
        // then one value per spec in spec order. For example, "box,red,L" becomes a child with
        // unit box, SpecValue2 red and SpecValue3 L.
        List<String> arr = mPresenter.getDKR(units, specs);
        for (int i = 0; i < arr.size(); i++) {
            String[] unit_spec = arr.get(i).split(",");
            itemList.add(produceItem(unit_spec));
        }
        showMessage("组合子商品个数：" + itemList.size());
        // The parent is built after the list is filled, so it carries the finished children.
        formatPitem();
    }

    private void formatPitem() {
        pItem = new EntPitemProcessVo();
        pItem.setSpecUnitCode(ItemUtils.unitListToStr(units));
        pItem.setMultiUnitCode(ItemUtils.unitListToStr(units));
        pItem.setSpecConversionRatio(ItemUtils.ratioListToStr(units));
        if (null != specs && specs.size() > 0) {
            // The parent stores each spec's name and its joined values. Only one to three specs
            // are handled; with more, none of the parent's spec fields are set.
            switch (specs.size()) {
                case 1:
                    pItem.setSpecDesc2(specs.get(0).getSpec());
                    pItem.setSpecValue2(mPresenter.specsListToStr(specs.get(0).getItemSpecs()));
                    break;
                case 2:
                    pItem.setSpecDesc2(specs.get(0).getSpec());
                    pItem.setSpecValue2(mPresenter.specsListToStr(specs.get(0).getItemSpecs()));
                    pItem.setSpecDesc3(specs.get(1).getSpec());
                    pItem.setSpecValue3(mPresenter.specsListToStr(specs.get(1).getItemSpecs()));
                    break;
                case 3:
                    pItem.setSpecDesc2(specs.get(0).getSpec());
                    pItem.setSpecValue2(mPresenter.specsListToStr(specs.get(0).getItemSpecs()));
                    pItem.setSpecDesc3(specs.get(1).getSpec());
                    pItem.setSpecValue3(mPresenter.specsListToStr(specs.get(1).getItemSpecs()));
                    pItem.setSpecDesc4(specs.get(2).getSpec());
                    pItem.setSpecValue4(mPresenter.specsListToStr(specs.get(2).getItemSpecs()));
                    break;
            }
        }
        pItem.setPitemDesc(etItemName.getText().toString());
        // This relies on type being set and units being non-empty, which the flags that trigger a
        // rebuild ensure.
        pItem.setItemTypeCode(type.getItemTypeCode());
        pItem.setItemTypeDesc(type.getItemTypeDesc());
        pItem.setUnitCode(units.get(0).getUnitCode());
        pItem.setUnitDesc(units.get(0).getUnitCode());
        pItem.setRemark("");
        pItem.setEntItemDetail(itemList);
        pItem.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
    }

    private EntItemProcessVo produceItem(String[] unit_spec) {
        tempItem = new EntItemProcessVo();
        tempItem.setItemDesc(etItemName.getText().toString().trim());
        tempItem.setItemTypeCode(type.getItemTypeCode());
        tempItem.setItemTypeDesc(type.getItemTypeDesc());
        // compareTo ignores scale, so a sale price of 0.00 also counts as zero and gives status
        // "D"; any other value gives "U". This needs salPrice to be set, which flag_price ensures.
        if (salPrice.compareTo(BigDecimal.ZERO) == 0) {
            tempItem.setItemStatus("D");
        } else {
            tempItem.setItemStatus("U");
        }
        tempItem.setUnitCode(unit_spec[0]);
        tempItem.setUnitDesc(unit_spec[0]);
        // Looks up the ratio by the combination's unit code; "1" is used when no unit matches.
        String ratio = getRatioByUnit(unit_spec[0]);
        tempItem.setConversionRatio(new BigDecimal(ratio));
        tempItem.setSalPrice(salPrice);
        tempItem.setPurPrice(purPrice);
        if (null != specs && specs.size() > 0) {
            // Spec i goes to spec field i+2 and takes value unit_spec[i+1]. Up to four specs are
            // handled, and any further ones are ignored.
            for (int i = 0; i < specs.size(); i++) {
                switch (i) {
                    case 0:
                        tempItem.setSpecDesc2(specs.get(0).getSpec());
                        tempItem.setSpecValue2(unit_spec[1]);
                        break;
                    case 1:
                        tempItem.setSpecDesc3(specs.get(1).getSpec());
                        tempItem.setSpecValue3(unit_spec[2]);
                        break;
                    case 2:
                        tempItem.setSpecDesc4(specs.get(2).getSpec());
                        tempItem.setSpecValue4(unit_spec[3]);
                        break;
                    case 3:
                        tempItem.setSpecDesc5(specs.get(3).getSpec());
                        tempItem.setSpecValue5(unit_spec[4]);
                        break;
                }
            }
        }

        return tempItem;
    }

    /**
     * Multiplies the value counts of all specs. For example, 3 colours and 2 sizes give 6, and
     * with no specs the result is 1. A spec with no values makes the product 0.
     */
    private int getSpecMixNum() {
        int i = 1;
        if (null != specs && specs.size() > 0) {
            for (ItemSpecList valuelist : specs) {
                i *= valuelist.getItemSpecs().size();
            }
        }
        return i;
    }

    /**
     * Gives the number of units minus one when there is more than one unit, otherwise 1. For
     * example, 3 units give 2.
     */
    private int getUnitMixNum() {
        int i = 1;
        if (null != units && units.size() > 1) {
            i = units.size() - 1;
        }
        return i;
    }

    @Override
    public void editItem(int pos) {
        Intent i = new Intent(context, ItemDetailActivity.class);
        cur_Item = itemList.get(pos);
        i.putExtra("ITEM", cur_Item);
        startActivityForResult(i, REQUEST_EDIT_ITEM);
    }

    @Override
    public void itemChecked(int pos) {

    }

    private String getRatioByUnit(String unit) {
        String ratio = "1";
        // The whole list is scanned without stopping, so if a unit code appears twice, the last
        // match's ratio wins.
        for (EntItemUnitVo vo : units) {
            if (vo.getUnitCode().equals(unit)) {
                ratio = vo.getRatio();
            }
        }
        return ratio;
    }
}
