/*
 * A TextView that shows a number after a fixed prefix, rounding it through MathUtils.round by a
 * style read from the styleable. The number style rounds to 4 places; money and any other or
 * missing style round to 2. Commas are stripped from the input before rounding, and from the
 * displayed text that getText returns.
 */
package com.ixdera.xzj.ui.format;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixdera.utils.MathUtils;
import com.ixdera.xzj.R;

/**
 * 带指定格式显示的文本框
 */

public class FormatTextView extends AppCompatTextView {

    private String text = "";

    //显示的格式“money”，“number”
    private String inputStyle;

    public FormatTextView(Context context) {
        super(context);
    }

    public FormatTextView(Context context, @Nullable AttributeSet attrs) {


        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormatTextView);
        // Index 0 is the style and index 1 the prefix; either is null when unset.
        inputStyle = ta.getString(0);

        //获取需要设置给文本框的字符前缀
        text = ta.getString(1);
        ta.recycle();
    }

    /**
     * Overloads TextView's setText(CharSequence) rather than overriding it, so only calls with a
     * String argument get formatted. s must be non-null because contains is called on it. For
     * example, with style money, s "1,234.5" becomes "1234.5" before it is passed to
     * MathUtils.round with 2.
     */
    public void setText(String s) {
        if (text == null) {
            text = "";
        }

        if (s.contains(",")) {
            s = s.replace(",", "");
        }

        if ("money".equals(inputStyle)) {
            super.setText(text + MathUtils.round(s, 2, true));
        } else if ("number".equals(inputStyle)) {
            super.setText(text + MathUtils.round(s, 4, false));
        } else {
            super.setText(text+MathUtils.round(s,2,true));
        }
    }

    @Override
    public String getText() {
        // Covariant override returning String; the result still includes any prefix, with only
        // commas removed.
        String str = super.getText().toString().replace(",", "");
        return str;
    }

    /**
     * 给文本框设置字符前缀
     *
     * @param s 前缀字符
     */
    public void setCharacter(String s) {
        // Affects only later setText(String) calls; text already shown is left as is.
        text = s;
    }

}
