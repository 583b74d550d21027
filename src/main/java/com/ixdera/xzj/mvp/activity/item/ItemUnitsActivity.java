/*
 * Android screen where the user sets an item's base unit and up to five extra units, each extra
 * with a conversion ratio, and hands the list back to the screen that started it. initData reads
 * the launch extras (NUM, UNITS, IS_EDIT, UNITS_OLD), fills the fields and asks the presenter to
 * load the system unit list. Tapping a picker icon stores the target field in cur_et and opens a
 * dialog of system units, and the chosen code is written into that field. On confirm, checkData
 * validates the fields, getAllUnits rebuilds inputUnits, the unit-times-spec limit is applied,
 * compareAndCreate sends unknown codes to the presenter, and the list is returned as the UNITS
 * result before the screen closes.
 */
package com.ixdera.xzj.mvp.activity.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.ItemUnitCreat;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.adapter.ItemUnitAdapter;
import com.ixdera.xzj.mvp.contract.item.ItemUnitsContract;
import com.ixdera.xzj.mvp.presenter.item.ItemUnitsPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract view for ItemUnitsPresenter and as the focus listener for the first three
 * ratio fields; every unit slot is a pair of fields (etFUnitN name, etFRadioN ratio) plus a picker
 * icon.
 */
public class ItemUnitsActivity extends BaseActivity<ItemUnitsPresenter> implements ItemUnitsContract.View,View.OnFocusChangeListener{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_f_unit0)
    EditText etFUnit0;
    @BindView(R.id.et_f_radio0)
    EditText etFRadio0;
    @BindView(R.id.et_f_unit1)
    EditText etFUnit1;
    @BindView(R.id.et_f_radio1)
    EditText etFRadio1;
    @BindView(R.id.et_f_unit2)
    EditText etFUnit2;
    @BindView(R.id.et_f_radio2)
    EditText etFRadio2;
    @BindView(R.id.iv_f_unit0)
    ImageView ivFUnit0;
    @BindView(R.id.iv_f_unit1)
    ImageView ivFUnit1;
    @BindView(R.id.iv_f_unit2)
    ImageView ivFUnit2;
    @BindView(R.id.iv_min_unit)
    ImageView ivMinUnit;
    @BindView(R.id.et_f_unit3)
    EditText etFUnit3;
    @BindView(R.id.et_f_radio3)
    EditText etFRadio3;
    @BindView(R.id.iv_f_unit3)
    ImageView ivFUnit3;
    @BindView(R.id.et_f_unit4)
    EditText etFUnit4;
    @BindView(R.id.et_f_radio4)
    EditText etFRadio4;
    @BindView(R.id.iv_f_unit4)
    ImageView ivFUnit4;
    @BindView(R.id.ll_more_units)
    View llMoreUnits;
    @BindView(R.id.tg_muty_unit)
    ToggleButton tgMutyUnit;

    /**
     * Trimmed base unit code, read from etUnit in getAllUnits and used as the main unit by
     * initUnitByEditText.
     */
    private String mainUnit = "";
    /**
     * Distinct unit codes from the presenter; null means not loaded yet, which showUnitChoseDialog
     * treats differently from an empty list.
     */
    private List<String> sysUnitList;
    /**
     * Set only in edit mode; its size decides which picker icons still open the dialog, and its
     * contents decide which extra slots are locked.
     */
    private List<EntItemUnitVo> oldUnits;
    /**
     * Starts as the list passed in by the caller and is replaced by getAllUnits on confirm; index
     * 0 is the base unit, and index N+1 maps to etFUnitN/etFRadioN.
     */
    private List<EntItemUnitVo> inputUnits;
    /**
     * Codes sent to the presenter as new system units; newUnitSuccess merges them into sysUnitList
     * and then empties this list.
     */
    private List<String> newUnits;
    //record currently Choosed unit;
    private String selectUnit;
    /**
     * Number of specs from the NUM extra, default 1; it is multiplied by the count of extra units
     * for the combination limit on confirm.
     */
    private int specNum = 1;
    private boolean isEdit=false;
    /**
     * Mirrors the multi-unit toggle; extra slots are validated and read only while it is true.
     */
    private boolean multi_unit_flag=false;

    /**
     * Ratio field that last gained focus, kept by onFocusChange.
     */
    private EditText cur_Ratio;

    @Override
    protected int initView() {
        return R.layout.activity_item_units;
    }

    @Override
    protected void initData() {
        specNum=getIntent().getIntExtra("NUM",1);
        inputUnits= (List<EntItemUnitVo>) getIntent().getSerializableExtra("UNITS");
        isEdit=getIntent().getBooleanExtra("IS_EDIT",false);
        // Edit mode locks units that already exist; new mode only prefills when a list was passed.
        if (isEdit){
            oldUnits=(List<EntItemUnitVo>) getIntent().getSerializableExtra("UNITS_OLD");
            initEditData();
        }else{
            if (inputUnits!=null){
                setData();
            }
        }
        // Registered after initEditData/setData, so their setChecked calls do not reach this
        // listener, which is why those methods set multi_unit_flag and the visibility themselves.
        // INVISIBLE hides the extra slots but keeps their layout space.
        tgMutyUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                multi_unit_flag=isChecked;
                if (isChecked){
                    llMoreUnits.setVisibility(View.VISIBLE);
                }else{
                    llMoreUnits.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Preloads the system units with no dialog, so the first picker tap can usually open the
        // dialog straight away.
        mPresenter.netForItemUnits(false);

        watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two decimals when the dot follows at least one character. For
                // "1.234", posDot is 1 and 5-1-1=3 > 2, so the range 4..5 is deleted, giving
                // "1.23". Editing the Editable here makes Android call afterTextChanged again, so
                // a pasted "1.2345" is trimmed one digit per pass until two decimals are left.
                String temp = s.toString();
                if(StringUtils.isNotEmpty(temp)){
                    int posDot = temp.indexOf(".");   // 判断小数点后几位
                    if (posDot > 0) {
                        if (((temp.length() - posDot) - 1) > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }


            }
        };

        // Only the first three ratio fields get the focus listener and the two-decimal watcher.
        etFRadio0.setOnFocusChangeListener(this);
        etFRadio1.setOnFocusChangeListener(this);
        etFRadio2.setOnFocusChangeListener(this);

        etFRadio0.addTextChangedListener(watcher);
        etFRadio1.addTextChangedListener(watcher);
        etFRadio2.addTextChangedListener(watcher);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gain updates cur_Ratio; losing focus leaves the last value in place.
        if (hasFocus){
            switch (v.getId()){
                case R.id.et_f_radio0:
                    cur_Ratio = etFRadio0;
                    break;
                case R.id.et_f_radio1:
                    cur_Ratio = etFRadio1;
                    break;
                case R.id.et_f_radio2:
                    cur_Ratio = etFRadio2;
                    break;
            }
        }
    }

    private void initEditData() {
        // Base unit is shown and locked in edit mode. Slot index 1 (etFUnit0) is locked whenever
        // it is present, and so is the multi-unit toggle.
        etUnit.setText(inputUnits.get(0).getUnitCode());
        etUnit.setEnabled(false);
                if (inputUnits.size()>1&&StringUtils.isNotEmpty(inputUnits.get(1))){
                    multi_unit_flag=true;//is multi unit
                    tgMutyUnit.setChecked(true);
                    tgMutyUnit.setEnabled(false);
                    llMoreUnits.setVisibility(View.VISIBLE);
                    etFUnit0.setText(inputUnits.get(1).getUnitCode());
                    etFRadio0.setText(inputUnits.get(1).getRatio());
                    etFUnit0.setEnabled(false);
                    etFRadio0.setEnabled(false);


                }
                    // Slots 2 to 5 are locked only when oldUnits contains that entry, so units
                    // added during the current edit stay editable.
                    if (inputUnits.size()>2&&StringUtils.isNotEmpty(inputUnits.get(2))){
                        etFUnit1.setText(inputUnits.get(2).getUnitCode());
                        etFRadio1.setText(inputUnits.get(2).getRatio());
                        if (oldUnits.contains(inputUnits.get(2))){
                            etFUnit1.setEnabled(false);
                            etFRadio1.setEnabled(false);
                        }

                }
                if (inputUnits.size()>3&&StringUtils.isNotEmpty(inputUnits.get(3))){
                    etFUnit2.setText(inputUnits.get(3).getUnitCode());
                    etFRadio2.setText(inputUnits.get(3).getRatio());
                    if (oldUnits.contains(inputUnits.get(3))){
                        etFUnit2.setEnabled(false);
                        etFRadio2.setEnabled(false);
                    }

                }
                if (inputUnits.size()>4&&StringUtils.isNotEmpty(inputUnits.get(4))){
                    etFUnit3.setText(inputUnits.get(4).getUnitCode());
                    etFRadio3.setText(inputUnits.get(4).getRatio());
                    if (oldUnits.contains(inputUnits.get(4))){
                        etFUnit3.setEnabled(false);
                        etFRadio3.setEnabled(false);
                    }

                }
                if (inputUnits.size()>5&&StringUtils.isNotEmpty(inputUnits.get(5))){
                    etFUnit4.setText(inputUnits.get(5).getUnitCode());
                    etFRadio4.setText(inputUnits.get(5).getRatio());
                    if (oldUnits.contains(inputUnits.get(5))){
                        etFUnit4.setEnabled(false);
                        etFRadio4.setEnabled(false);
                    }

                }

    }

    private void setData() {
        // Same index-to-slot mapping as initEditData, but nothing is locked, because this path is
        // for a unit list that has not been saved yet.
        etUnit.setText(inputUnits.get(0).getUnitCode());
        if (inputUnits.size()>1&&StringUtils.isNotEmpty(inputUnits.get(1))){
            tgMutyUnit.setChecked(true);
            multi_unit_flag=true;
            llMoreUnits.setVisibility(View.VISIBLE);
            etFUnit0.setText(inputUnits.get(1).getUnitCode());
            etFRadio0.setText(inputUnits.get(1).getRatio());
        }
        if (inputUnits.size()>2&&StringUtils.isNotEmpty(inputUnits.get(2))){
            etFUnit1.setText(inputUnits.get(2).getUnitCode());
            etFRadio1.setText(inputUnits.get(2).getRatio());
        }
        if (inputUnits.size()>3&&StringUtils.isNotEmpty(inputUnits.get(3))){
            etFUnit2.setText(inputUnits.get(3).getUnitCode());
            etFRadio2.setText(inputUnits.get(3).getRatio());
        }
        if (inputUnits.size()>4&&StringUtils.isNotEmpty(inputUnits.get(4))){
            etFUnit3.setText(inputUnits.get(4).getUnitCode());
            etFRadio3.setText(inputUnits.get(4).getRatio());
        }
        if (inputUnits.size()>5&&StringUtils.isNotEmpty(inputUnits.get(5))){
            etFUnit4.setText(inputUnits.get(5).getUnitCode());
            etFRadio4.setText(inputUnits.get(5).getRatio());
        }


    }

    @Override
    protected ItemUnitsPresenter initPresent() {
        return new ItemUnitsPresenter(this,this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void initUnitList(List<EntItemUnitVo> units,boolean isShowDialog) {
        // Removes duplicate codes but keeps first-seen order, for example [kg, box, kg] gives [kg,
        // box]. On an empty result sysUnitList is left as it was (null on the first load) and only
        // a toast is shown.
        if (units.size()>0){
            sysUnitList =new ArrayList<String>();
            for (EntItemUnitVo vo:units){
                if (!sysUnitList.contains(vo.getUnitCode())){
                    sysUnitList.add(vo.getUnitCode());
                }
            }
            // isShowDialog is true when the load was started from showUnitChoseDialog, so the
            // dialog opens once the data arrives.
            if (isShowDialog){
                showUnitChoseDialog();
            }

        }else{
            ToastUtil.showToast(context,"暂无单位信息！请直接输入新增");
        }
    }

    @Override
    public void newUnitSuccess() {
        // Puts the codes just created into the local list, so later picks in this screen include
        // them without a reload.
        if (sysUnitList==null) sysUnitList=new ArrayList<String>();
        sysUnitList.addAll(newUnits);
        newUnits.clear();
        showMessage("新单位添加成功！");
    }

    private AlertDialog parkIdsdialog;
    private void showUnitChoseDialog() {
        // Null means the list was never loaded, so it is fetched with the dialog flag set, and
        // initUnitList then calls back into this method with data.
        if (sysUnitList==null)
        {
            mPresenter.netForItemUnits(true);
        }else if (sysUnitList.size()==0){
            showMessage("无已存在单位信息，请直接输入设置单位！");
        }else{
            showDialog();
        }
    }

    private void showDialog() {
        // Builds a new dialog on each call and replaces parkIdsdialog, so the click handler
        // dismisses the dialog that is open.
        View bottomView=View.inflate(this, R.layout.dialog_unit_select,null);
        ListView lvCarIds = (ListView) bottomView.findViewById(R.id.lv_units);
        lvCarIds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes sysUnitList directly, because the adapter gets that same list.
                selectUnit=sysUnitList.get(position);
                initEditText();
                parkIdsdialog.dismiss();

            }
        });
        lvCarIds.setAdapter(new ItemUnitAdapter(sysUnitList,this));
        parkIdsdialog=new AlertDialog.Builder(this)
                .setView(bottomView)
                .setTitle("单位选择").create();
        parkIdsdialog.show();
    }
    private EditText cur_et;
    private TextWatcher watcher;

    private void initEditText() {
        // Writes the choice into the field whose picker was tapped; onViewClicked sets cur_et
        // before opening the dialog, and if no field matches, nothing is written.
        if (cur_et==etUnit){
            etUnit.setText(selectUnit);
        }else if (cur_et==etFUnit0){
            etFUnit0.setText(selectUnit);
        }else if (cur_et==etFUnit1){
            etFUnit1.setText(selectUnit);
        }else if (cur_et==etFUnit2){
            etFUnit2.setText(selectUnit);
        }else if (cur_et==etFUnit3){
            etFUnit3.setText(selectUnit);
        }else if (cur_et==etFUnit4){
            etFUnit4.setText(selectUnit);
        }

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
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_confirm, R.id.iv_min_unit, R.id.iv_f_unit0, R.id.iv_f_unit1, R.id.iv_f_unit2, R.id.iv_f_unit3, R.id.iv_f_unit4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                // Ignores a second tap that comes too fast, so the result is not set twice.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    boolean flag = checkData();
                    if (flag) {
                        // Rebuilt before the limit check, so the count covers only filled slots
                        // whose codes are not duplicates.
                        getAllUnits();//add all filled units
                        // Limit is (extra units) × specNum ≤ 100, e.g. 3 extra units with specNum
                        // 40 gives 120 and is rejected; a base unit alone always passes.
                        if (inputUnits.size() > 1&&((inputUnits.size()-1)*specNum>100)) {
                            showMessage("商品单位规格组合超过上限，请减少单位或者规格！");
                            break;
                        }
                        // Unknown codes go to the presenter, and the screen returns its result
                        // without waiting for that request.
                        compareAndCreate();
                        Intent intent = new Intent();
                        // getAllUnits builds inputUnits as an ArrayList, which is Serializable, so
                        // the cast succeeds.
                        intent.putExtra("UNITS",(Serializable)inputUnits);
                        setResult(RESULT_OK, intent);
                        killMyself();
                    }
                }
                break;
            case R.id.iv_min_unit:
                //如果旧单位，最低级单位不能修改
                if (oldUnits==null||oldUnits.size()==0){
                    cur_et=etUnit;
                    showUnitChoseDialog();
                }
                break;
            case R.id.iv_f_unit0:
                //旧单位不能修改
                if (oldUnits==null||oldUnits.size()<=1) {
                    cur_et = etFUnit0;
                    showUnitChoseDialog();
                }
                break;
            case R.id.iv_f_unit1:
                //旧单位不能修改
                if (oldUnits==null||oldUnits.size()<=2){
                cur_et=etFUnit1;
                showUnitChoseDialog();
                }
                break;
            case R.id.iv_f_unit2:
                //旧单位不能修改
                if (oldUnits==null||oldUnits.size()<=3){
                cur_et=etFUnit2;
                showUnitChoseDialog();
                }
                break;
            case R.id.iv_f_unit3:
                //旧单位不能修改
                if (oldUnits==null||oldUnits.size()<=4){
                cur_et=etFUnit3;
                showUnitChoseDialog();
                }
                break;
            case R.id.iv_f_unit4:
                //旧单位不能修改
                if (oldUnits==null||oldUnits.size()<=5){
                cur_et=etFUnit4;
                showUnitChoseDialog();
                }
                break;
            default:
                break;
        }
    }

    private void compareAndCreate() {
        // Reset on each confirm, so only the codes of this submission are sent.
        newUnits=new ArrayList<String>();
        for (EntItemUnitVo unit :inputUnits){
            // Any code not in sysUnitList (null while the enterprise has no units) is sent to the
            // presenter as a new system unit.
            if (sysUnitList==null||!sysUnitList.contains(unit.getUnitCode())){
                newUnits.add(unit.getUnitCode());
            }
        }
        if (newUnits.size()>0){
            mPresenter.addUnitsToSYS(newUnits);
        }
    }

    private boolean checkData() {
        // A base unit is required, while the extra slots are checked only when multi-unit is on.
        if (StringUtils.isEmpty(etUnit.getText().toString())){
            showMessage("没有设置基本单位信息！");
            return false;
        }else {
            //多单位
            if (multi_unit_flag){
                return checkFUnits();
            }
        }
        return true;
    }

    private boolean checkFUnits() {
        // unit2Matches covers slots 2, 3 and 4 together.
        boolean unit0Matches = false;
        boolean unit1Matches = false;
        boolean unit2Matches = false;
        boolean result=false;//default is false
        // Name and ratio of a slot must be both filled or both empty.
        if(StringUtils.isNotEmpty(etFUnit0.getText())==StringUtils.isNotEmpty(etFRadio0.getText())){
            unit0Matches=true;
        }

        if(StringUtils.isNotEmpty(etFUnit1.getText())==StringUtils.isNotEmpty(etFRadio1.getText())){
            unit1Matches=true;
        }
        if(StringUtils.isNotEmpty(etFUnit2.getText())==StringUtils.isNotEmpty(etFRadio2.getText())
                &&StringUtils.isNotEmpty(etFUnit3.getText())==StringUtils.isNotEmpty(etFRadio3.getText())
                &&StringUtils.isNotEmpty(etFUnit4.getText())==StringUtils.isNotEmpty(etFRadio4.getText())){
            unit2Matches=true;
        }

        // BigDecimal compareTo treats "0", "0.0" and "0.00" as zero, unlike equals, which also
        // compares scale. Checks run in order (ratio format, zero ratio, name/ratio pairing, at least
        // one extra unit) and only the first failure is shown.
        if (isInvalid(etFRadio0)||isInvalid(etFRadio1)||isInvalid(etFRadio2)||isInvalid(etFRadio3)||isInvalid(etFRadio4)) {
            showMessage("多单位转换比格式不正确！");
        } else if (StringUtils.isNotEmpty(etFRadio0.getText().toString())&&new BigDecimal(etFRadio0.getText().toString().trim()).compareTo(BigDecimal.ZERO)==0) {
            showMessage("多单位转换比不能为零！");
        } else if (StringUtils.isNotEmpty(etFRadio1.getText().toString())&&new BigDecimal(etFRadio1.getText().toString().trim()).compareTo(BigDecimal.ZERO)==0) {
            showMessage("多单位转换比不能为零！");
        }else if (StringUtils.isNotEmpty(etFRadio2.getText().toString())&&new BigDecimal(etFRadio2.getText().toString().trim()).compareTo(BigDecimal.ZERO)==0) {
            showMessage("多单位转换比不能为零！");
        }else if (isZero(etFRadio3)||isZero(etFRadio4)) {
            showMessage("多单位转换比不能为零！");
        }else if (!unit0Matches||!unit1Matches||!unit2Matches){
            showMessage("请补全多单位信息和转换比，多单位必须设置转换比！");
        }else if (StringUtils.isEmpty(etFUnit0.getText().toString())&&
                StringUtils.isEmpty(etFUnit1.getText())&&
                StringUtils.isEmpty(etFUnit2.getText())&&
                StringUtils.isEmpty(etFUnit3.getText())&&StringUtils.isEmpty(etFUnit4.getText())){
            showMessage("开启多单位，但是未设置多单位信息！");
        }else{
            result=true;
        }
        return result;
    }

    private void getAllUnits() {
        // Rebuilds the result from the fields: base unit at index 0 with ratio "1", then extras in
        // slot order. Extras are read only when multi-unit is on.
        inputUnits=new ArrayList<EntItemUnitVo>();
        mainUnit = etUnit.getText().toString().trim();
        inputUnits.add(0,new EntItemUnitVo(mainUnit,"1"));
        if (multi_unit_flag){
            addFUnit(etFUnit0, etFRadio0);
            addFUnit(etFUnit1, etFRadio1);
            addFUnit(etFUnit2, etFRadio2);
            addFUnit(etFUnit3, etFRadio3);
            addFUnit(etFUnit4, etFRadio4);
        }

    }

    private boolean isInvalid(EditText et){
        // An empty ratio counts as valid, so unused slots pass; the text is trimmed before
        // parsing.
        if (StringUtils.isEmpty(et.getText().toString())) return false;
        try {
            new BigDecimal(et.getText().toString().trim());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private boolean isZero(EditText et){
        // Same zero test as the explicit checks for slots 0 to 2, used for slots 3 and 4.
        return StringUtils.isNotEmpty(et.getText().toString())&&new BigDecimal(et.getText().toString().trim()).compareTo(BigDecimal.ZERO)==0;
    }

    private void addFUnit(EditText et,EditText etRatio){
        // Skips empty names and codes already in inputUnits, the base unit included, so a repeated
        // code keeps only its first position. With base "kg", a slot named "kg" with ratio 10 is
        // dropped. The name and ratio are stored untrimmed.
        if (StringUtils.isNotEmpty(et.getText().toString())&&!isContain(inputUnits,et.getText().toString())){
            inputUnits.add(new EntItemUnitVo(et.getText().toString(),etRatio.getText().toString()));
        }
    }

    /**
     * Exact, case-sensitive comparison of unit codes; a null or empty list contains nothing.
     */
    private boolean isContain(List<EntItemUnitVo> units,String unitCode){
        boolean flag=false;
        if (units==null||units.size()==0)return flag;//default null,no contains
        for (EntItemUnitVo vo:units){
            if (vo.getUnitCode().equals(unitCode)){
                flag=true;
                break;
            }
        }
        return flag;
    }
    /**
     * Appends one enabled ItemUnitCreat tied to mainUnit when et1 has text, with its ratio taken
     * from et2 or "0" when et2 is empty; the list passed in is returned.
     */
    private List<ItemUnitCreat> initUnitByEditText( List<ItemUnitCreat> list,EditText et1,EditText et2){
        if (StringUtils.isNotEmpty(et1)){
            ItemUnitCreat unit=new ItemUnitCreat();
            unit.setIsEnabled("Y");
            unit.setItemUnitMain(mainUnit);
            unit.setItemUnit(et1.getText().toString());
            if (StringUtils.isNotEmpty(et2)){
                unit.setItemUnitConVersion(et2.getText().toString());
            }else{
                unit.setItemUnitConVersion("0");
            }
            list.add(unit);
        }
        return list;
    }


}
