/*
 * Lets the user edit either the whole-order discount or the amount actually received on an
 * InvSaleVo, using the shared dialog keypad; the flag picks which. initSubView inflates the amount
 * field, fills it with the current value from data (or 0) and puts the caret at the end.
 * initListener then attaches a watcher that, on each edit, normalises the text, checks it against
 * the order's limit and writes the amount straight back into data. An amount above the limit
 * raises a toast and stores the opening value instead. slipType only decides which toast the
 * received-amount check shows.
 */
package com.ixdera.xzj.ui.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.ui.format.FormatEditText;
import com.ixdera.xzj.utils.SlipUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;
import com.ixdera.xzj.global.FunctionCode;

/**
 * @Description: 整单优惠
 */

public class DialogSlipMoney extends DialogKeyBoard<InvSaleVo> {
    private String title;
    private FormatEditText number;
    /**
     * Values for the constructor's flag argument. Any other flag leaves the title null, sets no
     * hint and makes the watcher store nothing.
     */
    public static int FLAG_DIACOUNTAMT = 1;
    public static int FLAG_ACTUALAMT = 2;
    /**
     * Opening value of the edited amount, or empty if it had none. Over-limit input stores this
     * value instead (0 when empty).
     */
    private String cache_data = "";
    private int flag;
    private int slipType = FunctionCode.SALE_TYPE;

    /**
     * initSubView must run before initListener. The watcher is attached only after the opening
     * text is set, so showing the current amount neither triggers validation nor writes back to
     * data.
     */
    public DialogSlipMoney(BaseActivity context, InvSaleVo invSaleVo, int flag, int slipType) {
        super(context, invSaleVo);
        this.flag = flag;
        this.slipType = slipType;
        initSubView();
        initListener();
    }

    private void initSubView() {
        View view = View.inflate(context, R.layout.dialog_slip_money, null);
        addView(view);
        number = (FormatEditText) view.findViewById(R.id.et_dialog_number);

        // Without data, the ll section is hidden and the field opens showing 0.
        if (data == null) {
            ll.setVisibility(View.GONE);
        } else {
            number = (FormatEditText) view.findViewById(R.id.et_dialog_number);
        }

        if (flag == FLAG_DIACOUNTAMT) {
            title = "优惠";
            number.setHint("优惠金额");
            // cache_data stays empty when data has no discount. The field then opens with 0, and
            // an over-limit entry falls back to 0.
            if (data != null && !StringUtils.isEmpty(data.getDisCountAmt())) {
                cache_data = data.getDisCountAmt().toPlainString();
            }

        } else if (flag == FLAG_ACTUALAMT) {
            title = "实收金额";
            number.setHint(title);
            if (data != null && !StringUtils.isEmpty(data.getActualAmt())) {
                cache_data = data.getActualAmt().toPlainString();
            }
        }

        if (!StringUtils.isEmpty(cache_data)) {
            number.setText(cache_data);
        } else {
            number.setText("0");
        }

        setTitle(title);
        setKeyboardCose(number);

        // Caret goes to the end so that following input lands after the opening value.
        Selection.setSelection(number.getText(),
                number.getText().length());

    }

    private void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Replacing the text inside afterTextChanged calls this watcher again with "0.0".
                // That nested call stores 0.0, and the outer call then carries on with the same
                // text.
                if (editable.toString().trim().equals(".")) {
                    editable.replace(0, editable.length(), "0.0");
                }

                // An emptied field works the same way: appending 0 re-enters the watcher, so
                // deleting the last digit stores 0 instead of parsing an empty string.
                if (StringUtils.isEmpty(editable.toString().trim())) {
                    editable.append("0");
                }
                String number = editable.toString().trim();
                if (flag == FLAG_DIACOUNTAMT) {
                    // Example: with ioAmt 100, typing 150 shows the toast and stores the opening
                    // discount (or 0). The field itself keeps showing 150; only the stored value
                    // falls back.
                    if (new BigDecimal(number).compareTo(data.getIoAmt()) > 0) {
                        ToastUtil.showToast(context, "错误金额！优惠金额不能大于商品总价!");
                        number = StringUtils.isEmpty(cache_data) ? "0" : cache_data;
                    }
                    // The discount is written through SlipUtil, whereas the received amount below
                    // uses the plain setter.
                    SlipUtil.setDisCountAmt(data, new BigDecimal(number));
                } else if (flag == FLAG_ACTUALAMT) {
                    // The received amount is capped by totalAmt. An equal value passes, because
                    // only compareTo > 0 is rejected.
                    if (new BigDecimal(number).compareTo(data.getTotalAmt()) > 0) {
                        showErrorMsg();
                        number = StringUtils.isEmpty(cache_data) ? "0" : cache_data;
                    }
                    data.setActualAmt(new BigDecimal(number));
                }

            }
        };

        number.addTextChangedListener(textWatcher);
    }

    private void showErrorMsg() {
        // A slipType not listed here shows no toast, though the fallback amount is still stored.
        switch (slipType) {
            case FunctionCode.PURCHASE_TYPE:
                ToastUtil.showToast(context, "错误金额！实付金额不能大于应付金额");
                break;
            case FunctionCode.PURCHASE_BACK_BILL:
                ToastUtil.showToast(context, "错误金额！实退金额不能大于应退金额");
                break;
            case FunctionCode.SALE_TYPE:
                ToastUtil.showToast(context, "错误金额！实收金额不能大于应收金额");
                break;
            case FunctionCode.SALE_BACK_BILL:
                ToastUtil.showToast(context, "错误金额！实推退金额不能大于应退金额");
                break;
        }
    }
}
