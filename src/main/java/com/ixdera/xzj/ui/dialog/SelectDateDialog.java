/*
 * Shows a bottom-anchored dialog where the user picks a start and end date for a query. Two text
 * fields hold the dates in yyyy-MM-dd form, and both start at the current day. Whichever field
 * last gained focus receives each date chosen on the embedded DatePicker. The delete icon empties
 * both fields. The confirm button runs checkData, hands the two strings to the SelectFinish
 * callback and closes the dialog only when they pass.
 */
package com.ixdera.xzj.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.ixdera.utils.FormatUtils;
import com.ixdera.utils.KeyBoardUtils;
import com.ixdera.utils.ScreenUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.velrodor.widget.datepicker.DatePicker;

public class SelectDateDialog extends Dialog {


    @BindView(R.id.et_startDate)
    EditText etStartDate;
    @BindView(R.id.et_endDate)
    EditText etEndDate;
    @BindView(R.id.ll_dates)
    LinearLayout llDates;
    @BindView(R.id.iv_dates_delete)
    ImageView ivDatesDelete;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.v_vr_key)
    LinearLayout vVrKey;
    @BindView(R.id.date_picker)
    DatePicker datePicker;

    /**
     * Read once at construction, so both fields start at the day the dialog object was built, not
     * the day it is shown.
     */
    Calendar calendar = Calendar.getInstance();
    private BaseActivity context;
    private View view;
    /**
     * Set only by focusChange; the picker listener writes each chosen date into whichever field
     * this points to.
     */
    private EditText cur_et;
    /**
     * Receives the confirmed start and end strings.
     */
    private SelectFinish sf;

    public SelectDateDialog(BaseActivity context, SelectFinish sf) {
        super(context, R.style.My_dialog);
        this.context = context;
        this.sf = sf;
        init();
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_select, null);
        setContentView(view);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // and every later step here uses the bound fields.
        ButterKnife.bind(this);
        initStyle();
        KeyBoardUtils.hideSoftInputMethod(context, etStartDate);
        KeyBoardUtils.hideSoftInputMethod(context, etEndDate);
        etStartDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        etEndDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));

        datePicker.setTextColor(Color.BLACK)
                .setFlagTextColor(Color.GRAY)
                .setBackground(Color.WHITE)
                .setTextSize(40f)
                .setFlagTextSize(30f)
                .setRowNumber(3).setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Builds yyyy-MM-dd by zero-padding month and day below 10; month 3 and day 17
                // give year + "-03-17", matching the form the fields were seeded with and that
                // checkData parses.
                String date = year + "";
                if (monthOfYear < 10) {
                    date = date + "-0" + monthOfYear;
                } else {
                    date = date + "-" + monthOfYear;
                }

                if (dayOfMonth < 10) {
                    date = date + "-0" + dayOfMonth;
                } else {
                    date = date + "-" + dayOfMonth;
                }

                cur_et.setText(date);


            }
        });
    }

    private void initStyle() {
        this.setCanceledOnTouchOutside(true);

        // Height of the bottom system bar as reported by ScreenUtils; when nonzero the vVrKey
        // spacer is stretched to it, otherwise the layout's own height is kept.
        int vrKeyHeight = ScreenUtils.getBottomStatusHeight(context);

        if (vrKeyHeight != 0) {//虚拟按键高度不为零
            LinearLayout.LayoutParams vrkeyLinearLayout = (LinearLayout.LayoutParams) vVrKey.getLayoutParams();
            vrkeyLinearLayout.height = vrKeyHeight;
            vVrKey.setLayoutParams(vrkeyLinearLayout);
        }
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;  //新位置X坐标
        lp.y = -20;  //新位置Y坐标
        // Full display width and 70% of display height; a 1920-pixel-tall display gives (int)(1920
        // * 0.7) = 1344 pixels.
        lp.width = context.getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7); // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Handles both date fields; only gaining focus matters, so leaving a field keeps cur_et
     * pointing at it until the other field gains focus.
     */
    @OnFocusChange({R.id.et_startDate, R.id.et_endDate})
    public void focusChange(final EditText et, boolean isFocus) {
        if (isFocus) {
            cur_et = et;
            switch (et.getId()) {
                default:
            }
        }
    }

    @OnClick(R.id.iv_dates_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dates_delete:
                // With both fields empty checkData accepts the pair as no date condition, so
                // confirming afterwards passes two empty strings to the callback.
                etStartDate.setText("");
                etEndDate.setText("");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_ensure)
    public void onViewClicked() {
        // On failure checkData has already shown a toast and the dialog stays open; the callback
        // and dismiss run only on success.
        boolean flag = checkData();
        if (flag) {
            //返回选中时间
            sf.finishSec(etStartDate.getText().toString(), etEndDate.getText().toString());
            dismiss();
        }
    }

    /**
     * Accepts both fields empty, or both filled with the start not after the end. Exactly one
     * empty field shows the incomplete-condition toast. Filled values go through
     * FormatUtils.getDateFromFormatStr, and equal dates pass through the equals check, so a
     * single-day range is allowed.
     */
    private boolean checkData() {
        if (!StringUtils.isEmpty(etStartDate.getText().toString())) {
            if (!StringUtils.isEmpty(etEndDate.getText().toString())) {
                Date startDate = FormatUtils.getDateFromFormatStr(etStartDate.getText().toString());
                Date endDate = FormatUtils.getDateFromFormatStr(etEndDate.getText().toString());
                if (startDate.before(endDate) || startDate.equals(endDate)) {
                    return true;
                } else {
                    Toast.makeText(context, "结束日期不能早于开始日期！", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(context, "日期查询条件不完整！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (!StringUtils.isEmpty(etEndDate.getText().toString())) {
                Toast.makeText(context, "日期查询条件不完整！", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    /**
     * Gets the strings exactly as shown in the fields, which may both be empty.
     */
    public interface SelectFinish {
        public void finishSec(String startTime, String endTime);
    }

}
