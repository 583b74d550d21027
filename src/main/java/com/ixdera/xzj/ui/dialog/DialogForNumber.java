/*
 * Keyboard dialog for editing the shipped quantity of one EntItemVo. initSubView adds the number
 * field and fills it from the item's conQty. initListener then attaches a watcher that keeps the
 * text a number no larger than the ordered quantity (ioQty) and writes each accepted value back to
 * the item as conQty, rounded to two places.
 */
package com.ixdera.xzj.ui.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.ui.format.FormatEditText;
import com.ixdera.xzj.utils.ToastUtil;

import java.math.BigDecimal;

public class DialogForNumber extends DialogKeyBoard<EntItemVo>{

    private FormatEditText number;
    private String title;








    /**
     * Text of the ordered quantity; it serves as the presence check for the initial text and as
     * the value restored when input exceeds it.
     */
    private String cache_data = "";


    public DialogForNumber(BaseActivity context, EntItemVo info) {
        super(context,info);
        initSubView();
        initListener();
    }

    private void initSubView() {
        View view = View.inflate(context, R.layout.dialog_slip_number, null);
        addView(view);
        number = (FormatEditText) view.findViewById(R.id.et_dialog_number);
        if(data == null){
            ll.setVisibility(View.GONE);
        }else{
            number = (FormatEditText) view.findViewById(R.id.et_dialog_number);
        }

        title = "数量";
        number.setHint("发货数量");


        // When data is null this stays empty, so the field shows "0".
        cache_data = data == null ? "" : ""+data.getIoQty();
        if( !StringUtils.isEmpty(cache_data)){
            number.setText(""+data.getConQty());
        }else{
            number.setText("0");
        }


        setTitle(title);
        setKeyboardCose(number);
        // Puts the cursor after the preset text so typing appends to it.
        Selection.setSelection(number.getText(), number.getText().length());

    }



    private void initListener(){

        TextWatcher textWatcher = new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." would make BigDecimal throw, so it is cleared and then replaced by
                // "0" below.
                if(s.toString().trim().equals(".")){
                    s.clear();
                }
                if (StringUtils.isEmpty(s.toString().trim())){
                    s.append("0");
                }
                String tem = s.toString().trim();
                BigDecimal bigDecimal_value = new BigDecimal(tem);
                BigDecimal bigDecimal_total = BigDecimal.valueOf(data.getIoQty());
                if(bigDecimal_value.compareTo(bigDecimal_total) > 0){
                    ToastUtil.showToast(context,"错误数量！发货数量不能大于要货数量!");
                    tem = cache_data;
                    // Editing s inside afterTextChanged runs this watcher again with the restored
                    // text, which then passes the check. Example: with 10 ordered, typing 12 shows
                    // the toast and brings back the ordered value.
                    s.replace(0, s.length(), cache_data);
                }
                // HALF_UP rounding turns an input of 3.455 into 3.46.
                data.setConQty(new BigDecimal(tem).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        };
        number.addTextChangedListener(textWatcher);
    }

    private void showErrorMsg(){
        ToastUtil.showToast(context,"错误数量！发货数量不能大于要货数量。");
    }


}
