/*
 * Shows a bottom-anchored dialog for editing one item line: main-unit quantity, second-unit
 * quantity, unit price, amount and a remark. It uses its own numeric keypad in place of the system
 * soft keyboard. When one of the four number fields gains focus, it becomes currentEt and the
 * shared watcher is attached to that field alone, so typing there recomputes the others: quantity
 * times price gives the amount, and amount divided by quantity gives the price. The + and = keys
 * sum several quantities before committing them. Callers attach OK and delete listeners, call
 * setData to write the fields back into the EntItemVo, then read it with getObj.
 */
package com.ixdera.xzj.ui.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.KeyBoardUtils;
import com.ixdera.utils.NumberUtils;
import com.ixdera.utils.ScreenUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.ui.format.FormatEditText;
import com.ixdera.xzj.utils.ItemUtils;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import com.ixdera.xzj.global.FunctionCode;

/**
 * The click listener is registered on the number fields only to bring the keypad back; a click on
 * a field that already has focus fires no focus change.
 */
public class DialogItemSelect extends Dialog implements View.OnClickListener{

	private View view;
	@BindView(R.id.et_main_number)  FormatEditText etMainNumber;
	@BindView(R.id.et_sec_number) FormatEditText etSecNumber;
	@BindView(R.id.et_io_price) FormatEditText etIoPrice;
	@BindView(R.id.view_top) LinearLayout viewTop;
	@BindView(R.id.et_total_price) FormatEditText etTotalPrice;
	@BindView(R.id.product_select_img) TextView productSelectImg;
	@BindView(R.id.tv_item_name) TextView tvItemName;
	@BindView(R.id.btn_qd) Button btnQd;
	@BindView(R.id.tv_unit1) TextView tvUnit1;
	@BindView(R.id.tv_unit2) TextView tvUnit2;
	@BindView(R.id.tv_spec) TextView tvSpec;
	@BindView(R.id.tv_mark_desc) TextView tvMarkDesc;
	@BindView(R.id.et_item_mark) EditText etItemMark;
	@BindView(R.id.view2) LinearLayout view2;
	@BindView(R.id.rl_amt)  LinearLayout rlAmt;
	@BindView(R.id.textView6) TextView textView6;
	@BindView(R.id.tv_c) TextView tvC;
 	@BindView(R.id.ll_container) LinearLayout llContainer;
	@BindView(R.id.tv_number_str) TextView tvNumberStr;
	@BindView(R.id.tv_calculate) TextView tvCalculate;
	@BindView(R.id.tv_add) TextView tvAdd;
	@BindView(R.id.line) View line;
	@BindView(R.id.line1) View line1;
	@BindView(R.id.tv_ok) TextView tvOk;
	@BindView(R.id.rl_qd) RelativeLayout rlQd;

	@BindView(R.id.iv_delete) ImageButton ivDelete;
	@BindView(R.id.iv_delete_keyboard) ImageView ivDeleteKeyboard;
	@BindView(R.id.ll_hide) LinearLayout llHide;
	@BindView(R.id.ll_keyboard) LinearLayout llKeyboard;
	@BindView(R.id.tv_0) TextView tv0;
	@BindView(R.id.tv_1) TextView tv1;
	@BindView(R.id.tv_2) TextView tv2;
	@BindView(R.id.tv_3) TextView tv3;
	@BindView(R.id.tv_4) TextView tv4;
	@BindView(R.id.tv_5) TextView tv5;
	@BindView(R.id.tv_6) TextView tv6;
	@BindView(R.id.tv_7) TextView tv7;
	@BindView(R.id.tv_8) TextView tv8;
	@BindView(R.id.tv_9) TextView tv9;
	@BindView(R.id.tv_dot) TextView tvDot;
	@BindView(R.id.vr_key) RelativeLayout vrKey;

	@BindView(R.id.ll_price)
	LinearLayout llPrice;
	@BindView(R.id.ll_f_unit)
	LinearLayout llFUnit;

	/**
	 * The item being edited; initNumAndPrice writes default price and quantity into it, and
	 * setData writes the final field values into it.
	 */
	private EntItemVo data;
	private BaseActivity context;
	/**
	 * 用来判断要设置哪个文本框失去焦点时添加 去掉textWatcher
	 */
	private TextWatcher watcher;
	private TextWatcher msg_watcher;
	/**
	 * initNumAndPrice sets this to false, and the shown code never sets it back to true, so the
	 * unit-ratio conversions in focusNumMain and focusNumSec do not run after construction.
	 */
	private boolean ass_flag = true;////第二单位再选单位时需要使用
	/**
	 * Running sum for the + key; calculate adds the last operand to it and then resets it to zero.
	 */
	private BigDecimal number1 = BigDecimal.ZERO;
	//使用加法运算保存中间数据{计算当前数1+计算的数据}
	private String numbers_Str = "";//显示拼接好的数据
	/**
	 * Set only when a quantity field gains focus, so the + and = keys do nothing while price or
	 * amount is focused.
	 */
	private boolean flag_add = false;// 判断是否需要使用加法功能
	/**
	 * Set by add so that the next digit starts a new operand instead of appending to the one
	 * already summed.
	 */
	private boolean flag_clear = false;// 判断下次按键是否替换输入框内容

	/**
	 * Compared with FunctionCode constants to choose the default price source and to hide the
	 * price, amount or remark views.
	 */
	private int slipType;
	public DialogItemSelect(BaseActivity context,EntItemVo item,int slipType){
		super(context,R.style.My_dialog);
		this.context =context;
		data = item;
		this.slipType=slipType;
		init();
	}
	/**
	 * Zero means no price has been chosen yet; initNumAndPrice then fills it from the item's sale
	 * or purchase price, and resetData falls back to it.
	 */
	private double lastPrice;
	/**
	 * Binding must happen before initStyle, which reads vrKey and measures view. The watcher is
	 * not attached here, only in focusChange, so the values set during initialisation trigger no
	 * recalculation.
	 */
	private void init(){
		view = LayoutInflater.from(context).inflate(R.layout.dialog_item_select,null);
		setContentView(view);
		ButterKnife.bind(this);
		initStyle();
		showItemInfo();
		initNumAndPrice();

		etMainNumber.setOnClickListener(this);
		// For PURCHASE_Y_BILL the price and amount are hidden and disabled, so only the quantities
		// can be edited.
		if (slipType!=FunctionCode.PURCHASE_Y_BILL){
			etIoPrice.setOnClickListener(this);
			etTotalPrice.setOnClickListener(this);
		}else {
			llPrice.setVisibility(View.INVISIBLE);
			rlAmt.setVisibility(View.INVISIBLE);
			etIoPrice.setEnabled(false);
			etTotalPrice.setEnabled(false);
		}

		//屏蔽系统软键盘
		KeyBoardUtils.hideSoftInputMethod(context, etIoPrice);
		KeyBoardUtils.hideSoftInputMethod(context, etMainNumber);
		KeyBoardUtils.hideSoftInputMethod(context, etSecNumber);
		KeyBoardUtils.hideSoftInputMethod(context, etTotalPrice);
		// One watcher is shared by the four number fields. Empty text becomes "0" and a leading
		// "." becomes "0.", so the parsing that follows always gets a number; for example,
		// clearing the price gives "0", and the amount becomes 0 times the quantity.
		watcher = new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				// Appending fires afterTextChanged again; on that pass the text is "0", so neither
				// fix applies again and the pass just recalculates.
				if (StringUtils.isEmpty(editable.toString().trim())){
					editable.append("0");
				}
				if (StringUtils.isNotEmpty(editable.toString().trim()) && editable.toString().trim().startsWith(".")){
					editable.insert(0,"0");
				}
				// currentEt is set in focusChange before the watcher is attached, so it names the
				// field being edited.
				switch (currentEt.getId()) {
				case R.id.et_io_price:
					focusPurPrice(editable.toString().trim());
				break;
				case R.id.et_main_number:
					focusNumMain(editable.toString().trim());
				break;
				case R.id.et_sec_number:
					focusNumSec(editable.toString().trim());
				break;
				case R.id.et_total_price:
					focusIoAmt(editable.toString().trim());
				break;
				default:
					break;
				}

		}

		};

		/**
		 * 设置明细备注EMOJI字符限制
		 */
		msg_watcher = new TextWatcher() {
			private int editStart;
			private int editCount;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Records where the latest insertion started and how long it was, so
				// afterTextChanged can delete exactly that range.
				editStart = start;
				editCount = count;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					// The just inserted text holding the emoji or other rejected char is removed
					// where it was entered.
					if (StringUtils.isEMOJIChar(s.toString()) && s.length() >= 2) {
						s.delete(editStart, editStart + editCount);
						ToastUtil.showToast(context, "备注信息不能包含EMOJI表情！");
						return;
					}
					if (!(StringUtils.isNormal(s.toString()))) {
						s.delete(editStart, editStart + editCount);
						ToastUtil.showToast(context, "备注信息不能包含特殊字符！");
						return;
					}

				}

			}
		};
		etItemMark.addTextChangedListener(msg_watcher);
	}


	@Override
	public void onClick(View v) {
		// Only shows the keypad; the field itself is not changed.
		setKeyboardVisibility(true);
	}

	/**
	 * 设置弹出框样式
	 */
	private void initStyle(){
		this.setCanceledOnTouchOutside(true);
		// When the helper returns a nonzero height, the vrKey spacer takes that height; on zero it
		// keeps the height from the layout.
		int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);
		if (vrKeyHeight != 0){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vrKey.getLayoutParams();
			lp.height = vrKeyHeight;
			vrKey.setLayoutParams(lp);
		}
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialog_anim);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = -20;
		lp.width = (int) context.getResources().getDisplayMetrics().widthPixels;// 设置宽度
		// Measuring with UNSPECIFIED gives the content's natural height, which becomes the window
		// height.
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		lp.height = view.getMeasuredHeight();
		lp.alpha = 1.0f;// 透明程度
		dialogWindow.setAttributes(lp);
		// Opens with the keypad hidden and the confirm bar shown; this also calls resetDialog,
		// which sets the y offset to 0.
		setKeyboardVisibility(false);
	}

	/**
	 * 显示第一明细项部信息
	 */
	private void showItemInfo(){
		tvItemName.setText(data.getItemDesc() + "-" + data.getUnitCode());
		tvSpec.setText(ItemUtils.getItemSpecs(data));
		if (slipType==FunctionCode.OTHER_OUT_WARE || slipType==FunctionCode.OTHER_IN_WARE){
			etItemMark.setVisibility(View.GONE);
		}
		if (StringUtils.isNotEmpty(data.getRemark())){
			etItemMark.setText(data.getRemark());
		}
	}

	/**
	 * 初始化数量、进价、金额
	 */
	private void initNumAndPrice(){
		// The price comes from data.getIoPrice, or from lastPrice when that is zero. The quantity
		// comes from data.getIoQty, or 1 when that is zero. The amount is then recomputed as price
		// times quantity.
		ass_flag = false;
		tvUnit1.setText(data.getUnitCode());
		if (lastPrice==0){
			// Sale, sale-return and other-out slips default to the sale price; every other slip
			// type uses the purchase price.
			if (slipType==FunctionCode.SALE_TYPE || slipType==FunctionCode.SALE_BACK_BILL
					|| slipType==FunctionCode.OTHER_OUT_WARE ) {
				lastPrice=data.getSalPrice();
			}else {
				lastPrice=data.getPurPrice();
			}
		}
		//初始化单价
		if (StringUtils.isEmpty(data.getIoPrice()) || data.getIoPrice()==0){
			// Concatenating a double gives "0.0" for zero, which is shown as "0"; 12.5 stays
			// "12.5".
			String lp=""+lastPrice;
			if (lp.equals("0.0")){
				lp="0";
			}
			etIoPrice.setText(lp);
			data.setIoPrice(lastPrice);
		}else {
			etIoPrice.setText(data.getIoPrice()+"");
		}
		//初始化数量
		if (StringUtils.isEmpty(data.getIoQty()) || data.getIoQty()==0){
			etMainNumber.setText("1");
			data.setIoQty(1D);
		}else {
			// Going through BigDecimal and toPlainString avoids exponent notation, for example
			// 1.0E7 is shown as "10000000".
			etMainNumber.setText(new BigDecimal(data.getIoQty()+"").toPlainString());
		}
		setText(getInput(etIoPrice),getInput(etMainNumber),etTotalPrice);
		// The second-unit row is always hidden.
		llFUnit.setVisibility(View.GONE);
	}

	/**
	 * 键盘布局显示隐藏controller
	 */
	private void setKeyboardVisibility(boolean b){
		// The keypad and the confirm bar are never shown together; which one is visible changes
		// the content height, hence the resize.
		if (b){
			llKeyboard.setVisibility(View.VISIBLE);
			rlQd.setVisibility(View.GONE);
		}else {
			llKeyboard.setVisibility(View.GONE);
			rlQd.setVisibility(View.VISIBLE);
			view2.setVisibility(View.VISIBLE);
		}
		resetDialog();
	}

	/**
	 * 重置dialog的大小
	 */
	private void resetDialog() {
		// Same sizing as initStyle, but with y at 0; it is repeated because showing or hiding the
		// keypad changes the measured height.
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = (int) context.getResources().getDisplayMetrics().widthPixels;// 设置宽度
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		lp.height = view.getMeasuredHeight();
		lp.alpha = 1.0f;// 透明程度
		dialogWindow.setAttributes(lp);
	}

	public void onClickDel(View.OnClickListener listener){
		ivDelete.setOnClickListener(listener);
	}

/////////////////////////////数量计算、单价、金额按钮///////////////////
	public void setEtFocus(boolean flag) {
		if (slipType==FunctionCode.PURCHASE_Y_BILL){
			etIoPrice.setVisibility(View.INVISIBLE);
			rlAmt.setVisibility(View.GONE);
			if (StringUtils.isEmpty(data.getPitemDesc())){
				tvMarkDesc.setText(data.getItemDesc());
			}else {
				tvMarkDesc.setText(data.getPitemDesc());
			}
			etMainNumber.setEnabled(flag);
			etSecNumber.setEnabled(flag);
		}else {
			if (flag){
				etIoPrice.setVisibility(View.VISIBLE);
				etTotalPrice.setVisibility(View.VISIBLE);
			}else {
				if (slipType == FunctionCode.PURCHASE_TYPE){
				}
				etIoPrice.setVisibility(View.INVISIBLE);
			}
			etIoPrice.setEnabled(flag);
			etMainNumber.setEnabled(flag);
			etSecNumber.setEnabled(flag);
			etTotalPrice.setEnabled(flag);
		}
	}


	protected boolean isFirst;
	protected FormatEditText currentEt;
	boolean isFirstFocus=false;//下次按键时替换输入框内容

	@OnFocusChange({R.id.et_main_number, R.id.et_sec_number, R.id.et_io_price, R.id.et_total_price})
	public void focusChange(FormatEditText et ,boolean isFocus ) {
		setKeyboardVisibility(isFocus);
		if (isFocus) {
			currentEt = et;
			switch (et.getId()) {
				case R.id.et_io_price:
					isFirstFocus = true;
					flag_clear = false;
					currentEt = etIoPrice;
					etIoPrice.addTextChangedListener(watcher);
					etTotalPrice.removeTextChangedListener(watcher);
					etSecNumber.removeTextChangedListener(watcher);
					etMainNumber.removeTextChangedListener(watcher);
					break;
				case R.id.et_main_number:
					// Focusing a quantity field discards any unfinished sum and its displayed
					// expression.
					flag_add = true;
					flag_clear=false;
					numbers_Str="";
					number1 = BigDecimal.ZERO;
					tvNumberStr.setText("");
					currentEt = etMainNumber;
					isFirstFocus = true;
					etMainNumber.addTextChangedListener(watcher);
					etTotalPrice.removeTextChangedListener(watcher);
					etSecNumber.removeTextChangedListener(watcher);
					etIoPrice.removeTextChangedListener(watcher);
					break;
				case R.id.et_sec_number:
					flag_add = true;
					flag_clear=false;
					isFirstFocus = true;
					numbers_Str="";
					number1 = BigDecimal.ZERO;
					tvNumberStr.setText("");
					isFirstFocus = true;
					currentEt = etSecNumber;
					etSecNumber.addTextChangedListener(watcher);
					etTotalPrice.removeTextChangedListener(watcher);
					etMainNumber.removeTextChangedListener(watcher);
					etIoPrice.removeTextChangedListener(watcher);
					break;
				case R.id.et_total_price:
					isFirstFocus = true;
					flag_clear = false;
					currentEt = etTotalPrice;
					etTotalPrice.addTextChangedListener(watcher);
					etIoPrice.removeTextChangedListener(watcher);
					etSecNumber.removeTextChangedListener(watcher);
					etMainNumber.removeTextChangedListener(watcher);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 点击主计量选项时 带入转化率
	 */
	private void focusNumMain(String numMain) {
		// Multiplies the new quantity by the current price to get the amount; for example,
		// quantity 3 at price 2.5 gives 7.5.
		if (ass_flag) {
			setTextDivide(numMain, data.getUnitRatio()+"", etSecNumber);
		}
		setText(numMain,getInput(etIoPrice),etTotalPrice);
		checkData();
	}

	private void checkData() {
		// If the quantity, price or amount fails NumberUtils.isNormalLength, resetData restores
		// the defaults.
		boolean b1 = NumberUtils.isNormalLength(getInput(etMainNumber),2);
		boolean b2 = NumberUtils.isNormalLength(getInput(etIoPrice),0);
		boolean b3 = NumberUtils.isNormalLength(getInput(etTotalPrice),0);
		if (!b1 || !b2 || !b3){
			resetData();
		}
	}

	/**
	 * 再次确认时将数据存放到对象中
	 */
	public void setData(){
		//保存备注信息
		if (StringUtils.isNotEmpty(etItemMark.getText().toString())){
			data.setRemark(etItemMark.getText().toString());
		}
		//保存主辅计量
		data.setIoQty(new BigDecimal(getInput(etMainNumber)).doubleValue());
		//保存单价
		data.setIoPrice(new BigDecimal(getInput(etIoPrice)).doubleValue());
		//保存金额
		data.setIoAmt(new BigDecimal(getMultiply(getInput(etMainNumber), getInput(etIoPrice))).doubleValue());
		data.setAssQty(new BigDecimal(getInput(etSecNumber)).doubleValue());
	}

	/**
	 * 如果输入后不再范围内，初始化值
	 */
	private void resetData() {
		// Sets the price to lastPrice, the quantity to 1 and the amount to lastPrice, then refills
		// the fields from data. A zero lastPrice is reloaded from the item's price there.
		ToastUtil.showToast(context,"输入无效，超出最大范围");
		data.setIoPrice(lastPrice);
		data.setIoQty(1D);
		data.setIoAmt(lastPrice);
		initNumAndPrice();
	}

	/**
	 * 第二计量单位点击带出主计量单位
	 * 
	 */
	private void focusNumSec(String numSec) {
		if (ass_flag) {
			// A zero unit ratio sets the main quantity and the amount to zero.
			if (data.getUnitRatio().compareTo(BigDecimal.ZERO)==0){
				etMainNumber.setText("0");
				etTotalPrice.setText("0");
			}else {
				// Main quantity is the second-unit quantity times the ratio, and the amount then
				// follows from price times main quantity.
				setText(TextUtils.isEmpty(numSec) ? "0" : numSec, data.getUnitRatio()+"", etMainNumber);
				setText(getInput(etIoPrice),getInput(etMainNumber),etTotalPrice);

			}
		}
		checkData();
	}

	private void focusPurPrice(String purPrice) {
		// A new price gives the amount as price times the main quantity.
		setText(purPrice,getInput(etMainNumber),etTotalPrice);
		checkData();
	}
	private void focusIoAmt(String ioAmt) {
		// A new amount gives the price as amount divided by the main quantity; a zero quantity
		// makes the price "0".
		setTextDivide(ioAmt,getInput(etMainNumber),etIoPrice);
		checkData();
	}

	private String setText(String s1,String s2,EditText et){
		// Clearing isFirstFocus makes the next key append to the text instead of replacing it. The
		// product is computed once for the field and again for the return value.
		isFirstFocus = false;
		et.setText(getMultiply(s1, s2));
		return getMultiply(s1, s2);
	}

	private String setTextDivide(String s1, String s2,EditText et) {
		// Writes the quotient into et and returns its text, or "0" when that text is empty.
		et.setText(getDivide(s1, s2));
		String text = et.getText().toString();
		if (TextUtils.isEmpty(et.getText().toString())){
			text="0";
		}
		return text;
	}

	/**
	 * 乘法
	 */
	private String getMultiply(String s1, String s2) {
		// Empty operands count as "0". The strings are parsed as doubles and multiplied as
		// BigDecimal, so "2.5" times "3" gives "7.5".
		String s = TextUtils.isEmpty(s1) ? "0" : s1;
		String s3 = TextUtils.isEmpty(s2) ? "0" : s2;
		return BigDecimal.valueOf(Double.valueOf(s)).multiply(BigDecimal.valueOf(Double.valueOf(s3))).toPlainString();
	}

	/**
	 * 除法
	 */
	private String getDivide(String s1, String s2) {
		// The quotient is rounded to four decimals with HALF_DOWN, so 10 divided by 3 gives
		// "3.3333"; a zero divisor returns "0" without dividing.
		return Double.valueOf(s2)==0? "0" : BigDecimal.valueOf(Double.valueOf(s1)).divide(BigDecimal.valueOf(Double.valueOf(s2)), 4, BigDecimal.ROUND_HALF_DOWN).toPlainString();
	}

	private String getInput(FormatEditText editText){
		// The trimmed text of the field, with empty text read as "0".
		String numMain = editText.getText().toString().trim();
		if (TextUtils.isEmpty(numMain)){
			numMain = "0";
		}
		return numMain;
	}
//////////////////////////dialog设置imp与ui///////////////////////////////////
	/**
	 * 得到自定义的视图
	 */
	public View getView() {
		return view;
	}


/////////////////////////////键盘按钮逻辑///////////////////////////////////
	@OnClick({R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_dot})
	public void onKeyboardClick(TextView tv){
		// On the first key after focus, the key replaces the text, and "." becomes "0.". After +,
		// only the quantity fields start over. Otherwise the key is inserted at the cursor, and a
		// second "." is ignored. For example, a freshly focused "12" followed by 5 and then 3
		// gives "53".
		String s = tv.getText().toString();
		if (isFirstFocus) {
			if (s.equals(".")){
				s="0.";
			}
			currentEt.setText(s);
			currentEt.setSelection(s.length());
			currentEt.setSelected(true);
			isFirstFocus = false;
		} else {
			if (flag_clear){
				if (currentEt == etMainNumber || currentEt == etSecNumber){
					currentEt.setText(s);
					currentEt.setSelection(s.length());
					currentEt.setSelected(true);
					flag_clear = false;
				}

			}else {
				if (s.equals(".") && currentEt.getText().toString().contains(".")){
					//判断输入框是否包含小数点
				}else {
					StringUtils.insert(currentEt, s);
				}
			}

		}
	}

	@OnClick(R.id.ll_hide)
	public void hideKeyBoard(){ setKeyboardVisibility(false); }

	@OnClick(R.id.tv_add)
	public void add(){
		if (flag_add) {
			// Adds the current quantity to number1 and appends it to the expression shown above
			// the keypad; for example, typing 3, then +, then 4 shows "3" with number1 at 3.
			if (currentEt == etMainNumber) {
				flag_clear = true;
				number1 = number1.add(new BigDecimal(getInput(etMainNumber)));
				if (!StringUtils.isEmpty(numbers_Str)) {
					numbers_Str += "+" + getInput(etMainNumber);
				} else {
					numbers_Str += getInput(etMainNumber);
				}
				tvNumberStr.setText(numbers_Str);
			} else if (currentEt == etSecNumber) {
				flag_clear = true;
				number1 = number1.add(new BigDecimal(getInput(etSecNumber)));
				if (!StringUtils.isEmpty(numbers_Str)) {
					numbers_Str += "+" + getInput(etSecNumber);
				} else {
					numbers_Str += getInput(etSecNumber);
				}
				tvNumberStr.setText(numbers_Str);
			}
		}
	}

	@OnClick(R.id.tv_calculate)
	public void calculate(){
		if (flag_add) {
			if (currentEt == etMainNumber) {
				// Adds the last operand to the sum and writes the total into the field; with 3
				// pending and 4 typed, the field becomes 7. Writing it already fires the watcher,
				// and the explicit focus call repeats the recalculation with the same value.
				number1 = number1.add(new BigDecimal(getInput(etMainNumber)));
				etMainNumber.setText(number1.toPlainString());
				etMainNumber.setSelection(number1.toPlainString().length());
				numbers_Str = "";
				tvNumberStr.setText("");
				focusNumMain(number1 + "");
				number1 = BigDecimal.ZERO;
			}
			if (currentEt == etSecNumber) {
				number1 = number1.add(new BigDecimal(getInput(etSecNumber)));
				etSecNumber.setText(number1.toPlainString());
				etSecNumber.setSelection(number1.toPlainString().length());
				numbers_Str = "";
				tvNumberStr.setText("");
				focusNumSec(number1 + "");
				number1 = BigDecimal.ZERO;
			}
		}
	}

	@OnClick(R.id.iv_delete_keyboard)
	public void delete(){
		// When isFirst is set, the whole field is cleared; otherwise KeyBoardUtils.delete edits
		// currentEt.
		if (isFirst) {
			currentEt.setText("");
		} else {
			KeyBoardUtils.delete(currentEt);
		}
	}

	public void addView(View subView) {

	}

	public EntItemVo getObj() {
		return data;
	}

	public void onClickDelete(View.OnClickListener listener) {
		ivDelete.setOnClickListener(listener);
	}

	public void onClickOk(View.OnClickListener listener){
		// Both the button and the text view run the same listener.
		btnQd.setOnClickListener(listener);
		tvOk.setOnClickListener(listener);
	}

	@OnClick(R.id.tv_c)
	public void clear(){
		// If the watcher is attached to this field, the empty text is replaced by "0" and the
		// dependent values are recomputed.
		currentEt.setText("");
	}

	public void setItemObj(EntItemVo entItemVo) {
		// The new item keeps the current item's parent id and code. lastPrice is reset so that the
		// price is taken from the new item, and editing is enabled again.
		entItemVo.setPitemId(data.getPitemId());
		entItemVo.setPitemCode(data.getPitemCode());
		this.data=entItemVo;
		lastPrice=0;
		setEtFocus(true);
		initNumAndPrice();
	}

	public void setLastPrice(double lastPrice) {
		// The new price is used by initNumAndPrice only when the item's own price is zero.
		this.lastPrice = lastPrice;
		initNumAndPrice();
	}
}
