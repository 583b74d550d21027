package org.velrodor.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker made of three {@link NumberPicker} columns (year, month, day), starting at today.
 * The day column follows the month's length. Outside Chinese locales the columns are month, day,
 * year, and months show as names from R.array.month_name. The style setters return the picker so
 * they can be chained.
 */
public class DatePicker extends LinearLayout {

    /** Called when the user settles any column on a new value; monthOfYear runs from 1 to 12. */
    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateChangedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.date_picker_layout, this, true);
        yearPicker = (NumberPicker) findViewById(R.id.year_picker);
        monthPicker = (NumberPicker) findViewById(R.id.month_picker);
        dayPicker = (NumberPicker) findViewById(R.id.day_picker);

        if (!"zh".equals(Locale.getDefault().getLanguage())) {
            monthPicker.setDisplayedValues(getResources().getStringArray(R.array.month_name));
            yearPicker.setFlagText(null);
            monthPicker.setFlagText(null);
            dayPicker.setFlagText(null);
            removeView(yearPicker);
            addView(yearPicker);
        }

        Calendar today = Calendar.getInstance();
        yearPicker.setCurrentNumber(today.get(Calendar.YEAR));
        monthPicker.setCurrentNumber(today.get(Calendar.MONTH) + 1);
        updateDayRange();
        dayPicker.setCurrentNumber(today.get(Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker != dayPicker) {
                    updateDayRange();
                }
                if (listener != null) {
                    listener.onDateChanged(DatePicker.this, yearPicker.getCurrentNumber(),
                            monthPicker.getCurrentNumber(), dayPicker.getCurrentNumber());
                }
            }
        };
        yearPicker.setOnValueChangeListener(onChange);
        monthPicker.setOnValueChangeListener(onChange);
        dayPicker.setOnValueChangeListener(onChange);
    }

    public DatePicker setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public DatePicker setTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
        return this;
    }

    public DatePicker setFlagTextColor(int color) {
        yearPicker.setFlagTextColor(color);
        monthPicker.setFlagTextColor(color);
        dayPicker.setFlagTextColor(color);
        return this;
    }

    /** Background color of the whole picker. */
    public DatePicker setBackground(int color) {
        setBackgroundColor(color);
        yearPicker.setBackgroundColor(color);
        monthPicker.setBackgroundColor(color);
        dayPicker.setBackgroundColor(color);
        return this;
    }

    /** Size of the numbers, in pixels. */
    public DatePicker setTextSize(float size) {
        yearPicker.setTextSize(size);
        monthPicker.setTextSize(size);
        dayPicker.setTextSize(size);
        return this;
    }

    /** Size of the 年/月/日 flags, in pixels. */
    public DatePicker setFlagTextSize(float size) {
        yearPicker.setFlagTextSize(size);
        monthPicker.setFlagTextSize(size);
        dayPicker.setFlagTextSize(size);
        return this;
    }

    /** Number of visible rows in each column. */
    public DatePicker setRowNumber(int rows) {
        yearPicker.setRowNumber(rows);
        monthPicker.setRowNumber(rows);
        dayPicker.setRowNumber(rows);
        return this;
    }

    /** Limits the day column to the length of the chosen month, e.g. 1-29 for February 2020. */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getCurrentNumber(), monthPicker.getCurrentNumber() - 1, 1);
        dayPicker.setRange(1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
