/*
 * Screen for making an income or expense slip, or for editing one passed in through the "bean"
 * extra. initData asks the presenter for the enterprise's category list, and the rest of the setup
 * waits for loadTypeData: it splits the list into income ("R") and expense ("D") lists, builds a
 * tag adapter for each, then reads the intent extras. The radio group picks which list the tag
 * layout shows, and the selected tag sets cur_InOutType, which the company and related-bill
 * pickers need first. Results from the category, company and bill pickers come back through
 * onActivityResult into billsDetail, which submit validates, fills with the category and amount,
 * and hands to the presenter.
 */
package com.ixdera.xzj.mvp.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.datamanager.db.entry.finance.BillsDetail;
import com.ixdera.datamanager.db.entry.finance.BillsType;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.contract.finance.NewPayAndRecSlipContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.finance.NewPayAndRecSlipPresenter;
import com.ixdera.xzj.ui.flowlayout.FlowLayout;
import com.ixdera.xzj.ui.flowlayout.TagAdapter;
import com.ixdera.xzj.ui.flowlayout.TagFlowLayout;
import com.ixdera.xzj.ui.format.FormatTextView;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @Description: 制单 Acitvity
 */

public class NewPayAndRecSlipActivity extends BaseActivity<NewPayAndRecSlipPresenter>
        implements NewPayAndRecSlipContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rb_in)
    RadioButton rbIn;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rg_in_out)
    RadioGroup rgInOut;
    @BindView(R.id.tv_type_select)
    TextView tvTypeSelect;
    @BindView(R.id.et_amt)
    EditText etAmt;
    @BindView(R.id.tfl_tag)
    TagFlowLayout tflTag;
    @BindView(R.id.tv_cus_ven)
    TextView tvCusVen;
    @BindView(R.id.ll_cus_ven)
    LinearLayout llCusVen;
    @BindView(R.id.tv_ref_bill)
    TextView tvRefBill;
    @BindView(R.id.ll_ref_bill)
    LinearLayout llRefBill;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_bottom_str)
    TextView tvBottomStr;
    @BindView(R.id.ftv_atc_Amt_foot)
    FormatTextView ftvAtcAmtFoot;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Direction flag: 300001 for income and 300002 for expense. It is set by the radio group or
     * the "type" extra, and it picks the tag adapter, which amount field submit writes, and what
     * the pickers receive.
     */
    private int type = 300001;

    /**
     * Filled only by initIOTypeList, so both lists are null until loadTypeData receives a
     * non-empty list.
     */
    private List<BillsType> inTypes;
    private List<BillsType> outTypes;


    private TagAdapter<BillsType> inAdapter;
    private TagAdapter<BillsType> outAdapter;
    /**
     * Slip being built. clearAllData replaces it whenever the direction changes on an add screen,
     * which drops any company or bill already picked.
     */
    private BillsDetail billsDetail;
    /**
     * Category picked in the tag layout, or null. It is reset on every radio change and on
     * clearing.
     */
    private BillsType cur_InOutType;
    private TextWatcher watcher;
    /**
     * False when a slip came in through the "bean" extra, so changePageState keeps the entered
     * data.
     */
    private boolean isAdd = true;
    private boolean isLimit = true;    //是否根据单据欠款金额限制

    @Override
    protected int initView() {
        return R.layout.activity_pay_rec_slip_new;
    }


    @Override
    protected void initData() {
        // The tag positions belong to the other list after a switch, so the selected category is
        // dropped before the adapter is swapped.
        rgInOut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_in:
                        type = 300001;//收入
                        break;
                    case R.id.rb_out:
                        type = 300002;//支出
                        break;
                    default:
                        break;
                }
                cur_InOutType = null;
                changePageState();
            }
        });
        tflTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        tflTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used, and it indexes the list for the
                // current type, so type and the shown adapter must agree. For example, type 300002
                // with the set {2} picks outTypes.get(2).
                showMessage("已选" + selectPosSet.size());
                if (selectPosSet.size() == 0) {
                    cur_InOutType = null;
                } else {
                    int pos = (int) selectPosSet.toArray()[0];
                    switch (type) {
                        case 300001:
                            cur_InOutType = inTypes.get(pos);
                            break;
                        case 300002:
                            cur_InOutType = outTypes.get(pos);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Caps the amount at the bill's outstanding balance by rewriting the field to the balance,
        // rounded half-up to two places. For example, with a balance of 120.5, typing 200 becomes
        // "120.50". The rewrite fires the watcher again, which stops because the new value is not
        // above the balance.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (StringUtils.isNotEmpty(str) &&
                        billsDetail != null
                        && StringUtils.isNotEmpty(billsDetail.getBalanceAmt())
                        && parseAmt(str) != null
                        && parseAmt(str).compareTo(billsDetail.getBalanceAmt()) > 0) {
                    showMessage("收支金额不能大于单据欠款金额！");
                    s.clear();
                    s.append(billsDetail.getBalanceAmt().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                }
            }
        };
        // The result arrives in loadTypeData, which finishes the page setup.
        mPresenter.getRdsTypeList(LoginManager.getInstance().getDefaultEnterpriseCode(), true);
    }

    /**
     * Must run after the lists and adapters exist, because loadData selects a tag through the
     * adapter. The watcher is attached before loadData fills the amount, so a prefilled amount is
     * capped as well.
     */
    private void initPageData() {
        etAmt.addTextChangedListener(watcher);
        billsDetail = (BillsDetail) getIntent().getSerializableExtra("bean");
        // A missing "type" extra means income.
        type = getIntent().getIntExtra("type", 300001);
        if (billsDetail == null) {  //添加
            billsDetail = new BillsDetail();
            isAdd = true;
            ftvAtcAmtFoot.setText("0");
        } else {  //修改
            isLimit = true;
            isAdd = false;
            // Checking a radio button fires the group listener, which clears cur_InOutType and
            // swaps the adapter. isAdd is already false, so the slip is not wiped, and loadData
            // reselects the category afterwards.
            if (type == 300001) {
                rbIn.setChecked(true);
                rbOut.setChecked(false);
            } else if (type == 300002) {
                rbOut.setChecked(true);
                rbIn.setChecked(false);
            }
            // A slip tied to a bill has its company, bill, category and direction locked. A slip
            // with only a company locks just the company picker.
            if (billsDetail.getRefBillNo() != null) {  //关联单据不可修改
                llCusVen.setEnabled(false);
                llRefBill.setEnabled(false);
                tflTag.setEnabled(false);  //单据收支类型不可改
                rbIn.setEnabled(false);
                rbOut.setEnabled(false);
            } else if (billsDetail.getNodeOrgId() != null) {
                llCusVen.setEnabled(false);
            } else {
                llCusVen.setEnabled(true);
                llRefBill.setEnabled(true);
            }
            loadData(billsDetail);
        }
    }

    /**
     * Copies the slip's category, company, bill number and balance into the screen and into
     * billsDetail; in its only call here the argument is billsDetail itself. The balance fills the
     * amount field and the footer, and also becomes the actual amount.
     */
    private void loadData(BillsDetail checkListBean) {
        // The slip detail screens pass the type's code (XS, CG, XT) in rdsTypeId.
        setChecked(checkListBean.getRdsTypeId());
        billsDetail.setRdsTypeId(checkListBean.getRdsTypeId());
        tvCusVen.setText("公司名称：" + checkListBean.getNodeOrgDesc());
        etAmt.setText(checkListBean.getBalanceAmt() + "");
        ftvAtcAmtFoot.setText(checkListBean.getBalanceAmt() + "");
        billsDetail.setActualAmt(checkListBean.getBalanceAmt().doubleValue());
        billsDetail.setBalanceAmt(checkListBean.getBalanceAmt());
        if (checkListBean.getRefBillNo() != null) {
            tvRefBill.setText(checkListBean.getRefBillNo());
        }
        // When a company id is present, the plain company name replaces the "公司名称：" text set
        // above.
        if (checkListBean.getNodeOrgId() != null) {
            tvCusVen.setText(checkListBean.getNodeOrgDesc());
        }
    }

    /**
     * Looks for the type code among income categories first, then expense categories, and selects
     * the first match in the tag layout. If nothing matches, the selection is left unchanged.
     */
    private void setChecked(String rdsTypeCode) {
        for (int i = 0; i < inTypes.size(); i++) {
            if (inTypes.get(i).getRdsTypeCode() != null && inTypes.get(i).getRdsTypeCode().equals(rdsTypeCode)) {
                tflTag.getAdapter().setSelectedList(i);
                cur_InOutType = inTypes.get(i);
                return;
            }
        }
        for (int j = 0; j < outTypes.size(); j++) {
            if (outTypes.get(j).getRdsTypeCode() != null && outTypes.get(j).getRdsTypeCode().equals(rdsTypeCode)) {
                tflTag.getAdapter().setSelectedList(j);
                cur_InOutType = outTypes.get(j);
                return;
            }
        }
    }

    /**
     * 改变页面部分元素的状态
     */
    private void changePageState() {
        switch (type) {
            case 300001:
                tflTag.setAdapter(inAdapter);
                tvTypeSelect.setText("收入");
                break;
            case 300002:
                tflTag.setAdapter(outAdapter);
                tvTypeSelect.setText("支出");
                break;
            default:
                break;
        }
        // Only an add screen is wiped on a direction change; an edit screen keeps its data.
        if (isAdd) {  //添加页面
            clearAllData();
        }

    }

    /**
     * Uses a new BillsDetail rather than resetting fields, so the company, bill, balance and
     * remark set earlier are all dropped.
     */
    private void clearAllData() {
        billsDetail = new BillsDetail();
        etAmt.setText("");
        etMark.setText("");
        tvCusVen.setText("");
        tvRefBill.setText("");
        ftvAtcAmtFoot.setText("0");
        cur_InOutType = null;
    }


    /**
     * Presenter callback for the category list. A null or empty list shows a message and closes
     * the screen, since no category could be picked. Otherwise the steps must run in order: lists,
     * then adapters, then page data.
     */
    @Override
    public void loadTypeData(List<BillsType> rdTypes) {
        if (rdTypes == null || rdTypes.size() == 0) {
            showMessage("获取收支类型失败！");
            killMyself();
        } else {
            initIOTypeList(rdTypes);
            initTypeView();
            initPageData();
        }
    }

    /**
     * Both adapters render each category's description into layout_tag. setTagAdapter then shows
     * the adapter for the value type holds at this point.
     */
    private void initTypeView() {
        inAdapter = new TagAdapter<BillsType>(inTypes) {
            @Override
            public View getView(FlowLayout parent, int position, BillsType billsType) {
                View v = getLayoutInflater().inflate(R.layout.layout_tag, null);
                TextView tv = (TextView) v.findViewById(R.id.tv_tag);
                tv.setText(billsType.getRdsTypeDesc());
                return v;
            }
        };
        outAdapter = new TagAdapter<BillsType>(outTypes) {
            @Override
            public View getView(FlowLayout parent, int position, BillsType billsType) {
                View v = getLayoutInflater().inflate(R.layout.layout_tag, null);
                TextView tv = (TextView) v.findViewById(R.id.tv_tag);
                tv.setText(billsType.getRdsTypeDesc());
                return v;
            }
        };
        setTagAdapter();
    }

    private void setTagAdapter() {
        switch (type) {
            case 300001:
                tvTypeSelect.setText("收入");
                tflTag.setAdapter(inAdapter);
                break;
            case 300002:
                tvTypeSelect.setText("支出");
                tflTag.setAdapter(outAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Categories whose getRdType is neither "R" nor "D" are dropped. For example, R, D, X, R gives
     * two income categories and one expense category.
     */
    private void initIOTypeList(List<BillsType> rdTypes) {
        inTypes = new ArrayList<>();
        outTypes = new ArrayList<>();
        for (BillsType ioType : rdTypes) {
            if (ioType.getRdType().equals("R")) {      //收入
                inTypes.add(ioType);
            } else if (ioType.getRdType().equals("D")) {  //支出
                outTypes.add(ioType);
            }
        }
    }


    @Override
    protected NewPayAndRecSlipPresenter initPresent() {
        return new NewPayAndRecSlipPresenter(this, this);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler once super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * One handler for the four views wired in the generated binding.
     */
    @OnClick({R.id.ll_cus_ven, R.id.ll_ref_bill, R.id.tv_submit, R.id.tv_type_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_select:  //收支类型管理，新建的类型经请求 500 带回
                Intent types = new Intent(context, PayAndRecTypeListActivity.class);
                // Tells the category list which direction to show; any direction other than income
                // sends "D".
                types.putExtra("TYPE", type == 300001 ? "R" : "D");
                startActivityForResult(types, 500);
                break;
            case R.id.ll_cus_ven:  //客户供应商选择
                // A fast repeated tap is ignored so the picker does not open twice.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // The company picker receives the category code, so a category must be picked
                    // first.
                    if (cur_InOutType == null) {
                        showMessage("请先选择收支类型！");
                        return;
                    }
                    Intent i = new Intent(context, Cus_SupSelectActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", type);
                    bundle.putString("rdsTypeCode", cur_InOutType.getRdsTypeCode());
                    i.putExtra("arguments", bundle);
                    startActivityForResult(i, 300);
                }
                break;
            case R.id.ll_ref_bill:  //关联单据选择
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (cur_InOutType == null) {
                        showMessage("请先选择收支类型！");
                        return;
                    }
                    billsDetail.setRdsTypeCode(cur_InOutType.getRdsTypeCode());
                    Intent intent = new Intent(context, RefBillsActivity.class);
                    intent.putExtra("bean", billsDetail);
                    startActivityForResult(intent, 400);
                }
                break;
            case R.id.tv_submit:
                // Checks run in this order: category, company, related bill, non-zero amount, then
                // the balance cap. The first failure shows a message and stops. The category
                // fields are copied before the company check, so they stay set even if a later
                // check fails.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (StringUtils.isNotEmpty(etMark.getText().toString())) {
                        billsDetail.setRemark(etMark.getText().toString());
                    }
                    if (tflTag.getSelectedList().size() == 0) {
                        showMessage("请选择收支类型！");
                        return;
                    }
                    billsDetail.setRdsTypeId(cur_InOutType.getRdsTypeId());
                    billsDetail.setRdsTypeDesc(cur_InOutType.getRdsTypeDesc());
                    billsDetail.setSqType(cur_InOutType.getRdType());
                    billsDetail.setRdsTypeCode(cur_InOutType.getRdsTypeCode());
                    if (StringUtils.isEmpty(billsDetail.getNodeOrgId())) {
                        showMessage("请选择往来单位！");
                        return;
                    }
                    if (StringUtils.isEmpty(billsDetail.getRefBillNo())) {
                        showMessage("请选择关联单据！");
                        return;
                    }
                    if (StringUtils.isEmpty(etAmt.getText().toString()) || parseAmt(etAmt.getText().toString()) == null || parseAmt(etAmt.getText().toString()).compareTo(BigDecimal.ZERO) == 0) {
                        showMessage("收支金额不能为0！");
                        return;
                    }
                    // For example, with a balance of 80, an amount of 95 is refused and 80 passes.
                    if (isLimit && new BigDecimal(etAmt.getText().toString().trim()).compareTo(billsDetail.getBalanceAmt()) > 0) {
                        showMessage("收支金额不能超过单据欠款金额！");
                        return;
                    }
                    // Only one of the two amount fields is written, chosen by direction; the other
                    // is left as it was.
                    if (type == 300001) {//收入
                        billsDetail.setRamt(etAmt.getText().toString());
                    } else {//支出
                        billsDetail.setDamt(etAmt.getText().toString());
                    }
                    mPresenter.createAccountRds(type, billsDetail);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 500 returns a newly created category. It is inserted just before the last
        // entry of its list (or first in an empty one), so the current last entry stays at the end
        // of the tags.
        if (resultCode == RESULT_OK && requestCode == 500) {
            BillsType billsType = (BillsType) data.getSerializableExtra("BillsType");
            if (billsType != null) {
                if (billsType.getRdType().equals("R")) {
                    inTypes.add(Math.max(0, inTypes.size() - 1), billsType);
                    inAdapter.notifyDataChanged();
                } else {
                    outTypes.add(Math.max(0, outTypes.size() - 1), billsType);
                    outAdapter.notifyDataChanged();
                }
            }
        }
        // Request code 300 returns the chosen customer/supplier. Choosing a company clears the
        // related bill.
        if (resultCode == RESULT_OK && requestCode == 300) {
            EntOrgVo org = (EntOrgVo) data.getSerializableExtra("entVo");
            if (org != null) {
                showMessage("获取到客户、供应商" + org.getOrgDesc());
                tvCusVen.setText(org.getOrgDesc());
                billsDetail.setNodeOrgId(org.getOrgId());
                billsDetail.setNodeOrgCode(org.getOrgCode());
                billsDetail.setNodeOrgDesc(org.getOrgDesc());
                resetBillData();
            }
        }
        // Request code 400 returns the chosen bill. Its total minus its actual amount becomes the
        // prefilled amount: a total of 500 and an actual of 320 gives 180 in the footer and the
        // amount field. The bill's balance is stored before the field is set, so the watcher caps
        // against the new bill.
        if (resultCode == RESULT_OK && requestCode == 400) {   //关联单据  数据回传
            BillsDetail bean = (BillsDetail) data.getSerializableExtra("bean");
            tvRefBill.setText(bean.getBillNo());
            tvCusVen.setText(bean.getNodeOrgDesc());
            billsDetail.setRefBillNo(bean.getBillNo());
            BigDecimal remain = BigDecimal.valueOf(bean.getTotalAmt()).subtract(BigDecimal.valueOf(bean.getActualAmt()));
            billsDetail.setActualAmt(remain.doubleValue());
            billsDetail.setBalanceAmt(bean.getBalanceAmt());
            ftvAtcAmtFoot.setText(remain.stripTrailingZeros().toPlainString());
            etAmt.setText(remain.stripTrailingZeros().toPlainString());
            isLimit = true;
        }
    }


    /**
     * A new company makes the previously chosen bill invalid, so its number and balance are
     * cleared.
     */
    private void resetBillData() {
        tvRefBill.setText("");
        billsDetail.setRefBillNo(null);
        billsDetail.setBalanceAmt(null);
    }

    /**
     * Trims the text, then returns null instead of throwing for text that is not a number, such as
     * "." or "1.2.3".
     */
    private BigDecimal parseAmt(String str) {
        try {
            return new BigDecimal(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Presenter callback after the slip is created; the screen just closes.
     */
    @Override
    public void createSuccess() {
        killMyself();
    }
}
