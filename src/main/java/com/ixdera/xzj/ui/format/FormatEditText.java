/*
 * An EditText that caps how many integer and decimal digits can be typed, using a style string
 * read from the FormatTextView styleable. The money style allows 8 integer and 2 decimal digits,
 * number allows 10 and 4, and any other value keeps the defaults of 8 and 2. The limits are fixed
 * before init attaches a MaxInputTextWatcher, which receives them as copied ints. Changing
 * lengthDecimalPart afterwards therefore does not change what the watcher enforces.
 */
package com.ixdera.xzj.ui.format;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ixdera.xzj.R;

/**
 * 带指定格式的输入框
 */
public class FormatEditText extends AppCompatEditText {

    //整数部分最大可输入位数8位
    private int length = 8;
    //小数部分最大可以位数2位
    public int lengthDecimalPart = 2;

    //输入的格式“money”，“number”
    private String inputStyle;

    public FormatEditText(Context context) {
        super(context);
    }

    public FormatEditText(Context context, @Nullable AttributeSet attrs) {


        super(context, attrs);
        // Only this constructor reads attributes and attaches the watcher. Index 0 of the
        // styleable is the style string, which is null when unset and then leaves both defaults in
        // place.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormatTextView);
        inputStyle = ta.getString(0);
        setLength(inputStyle);
        setDecimalPartLengTh(inputStyle);
        ta.recycle();
        init();
    }

    public FormatEditText(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化，设置文本改变监听
     */
    private void init() {
        // Uses the length fields as they stand now, so setLength and setDecimalPartLengTh must
        // already have run.
        addTextChangedListener(new MaxInputTextWatcher(getContext(), this, length, lengthDecimalPart));
    }

    /**
     * 根据指定格式，设置输入框最大长度
     *
     * @param inputStyle
     */
    private void setLength(String inputStyle) {
        if ("money".equals(inputStyle)) {
            length = FormatConstant.LENGTH_MONEY;
        } else if ("number".equals(inputStyle)) {
            length = FormatConstant.LENGTH_NUMBER;
        }
    }

    /**
     * 根据指定格式，设置输入框小数部分最大长度
     *
     * @param inputStyle
     */
    private void setDecimalPartLengTh(String inputStyle) {
        if ("money".equals(inputStyle)) {
            lengthDecimalPart = FormatConstant.LENGTH_MONEY_DECIMAL;
        } else if ("number".equals(inputStyle)) {
            lengthDecimalPart = FormatConstant.LENGTH_NUMBER_DECIMAL;
        }
    }


}
