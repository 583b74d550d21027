/*
 * Enforces digit limits on an EditText as the user types. onTextChanged rereads the whole text,
 * trims an integer part longer than maxLength or a fraction longer than maxLengthFraction, and
 * drops a leading zero from the integer part. It writes the corrected text back and repositions
 * the cursor, showing a toast for most cuts. Each setText inside onTextChanged calls this watcher
 * again with the corrected text until nothing needs changing, and the outer call then continues
 * with the refreshed Editable. getLenth and main are not called from that path.
 */
package com.ixdera.xzj.ui.format;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class MaxInputTextWatcher implements TextWatcher {

    /**
     * 编辑框
     */
    private EditText editText = null;

    /**
     * 最大长度
     */
    private int maxLength = 0;
    /**
     * 保留小数位
     */
    private int maxLengthFraction = 0;

    /**
     * 上下文
     */
    private Context context;

    /**
     * @param context          上下文
     * @param editText         编辑框
     * @param maxLength        编辑框最大长度
     * @param maxLengthFraction 保留小数位
     */
    public MaxInputTextWatcher(Context context, EditText editText, int maxLength, int maxLengthFraction) {
        super();
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
        this.maxLengthFraction = maxLengthFraction;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads from the EditText rather than the s argument, so every step, including those after
        // a setText, works on the current text.
        Editable editable = editText.getText();

        System.out.println("内容为"+editable.toString());
        // 如果输入字符串包含.字符
        if (editable.toString().contains(".")) {
            // The text is split at its first dot; "123.45" gives integer part "123" and fraction
            // "45".
            String str = editable.toString();

            //　截取出小数点之前的字符串
            String strInteger = str.substring(0, str.indexOf("."));
            // 截取出小数点之后的字符串
            String strFraction = str.substring(str.indexOf(".") + 1, str.length());

            /*
             * 判断整数部分是否超过规定长度
             */
            if (strInteger.length() > maxLength) {
                Toast.makeText(context, "整数部分最多只能输入" + maxLength + "位", Toast.LENGTH_SHORT).show();

                // With maxLength 8, "123456789.5" becomes "12345678.5", and the cursor moves back
                // one from where it was, capped at the new length.
                int selectEndIndex = Selection.getSelectionEnd(editable);

                // 如果整数部分位数大于maxLength，截取小数点之前的字符串为maxLength位
                strInteger = strInteger.substring(0, maxLength);
                // 重新设置字符串
                editText.setText(strInteger + "." + strFraction);
                // 获得编辑框 最新的内容
                editable = editText.getText();


                if (selectEndIndex > 0) {
                    Selection.setSelection(editable, Math.min(selectEndIndex - 1, editable.length()));
                }

            }
            /*
             * 如果输入的是小数点后面的字符串
             */
            else if (strFraction.length() > maxLengthFraction) {
                int selectEndIndex = Selection.getSelectionEnd(editable);

                strFraction = strFraction.substring(0, maxLengthFraction);
                editText.setText(strInteger + "." + strFraction);
                editable = editText.getText();

                // newLength is the kept fraction length, not the whole text length. With
                // maxLengthFraction 2, typing a third decimal at the end of "12.34" gives cursor 6
                // > 2, so the cursor goes to the end of "12.34" and the toast shows.
                int newLength = strFraction.length();

                if (selectEndIndex > newLength) {
                    selectEndIndex = editable.length();
                    Toast.makeText(context, "小数部分最多只能输入" + maxLengthFraction + "位", Toast.LENGTH_SHORT).show();
                }


                if (selectEndIndex > 0) {
                    Selection.setSelection(editable, selectEndIndex);
                }
            }

        } else {
            // 获得目前总字符串的长度
            int length = editable.length();
            /*
             * 判断目前总长度是否超过规定的整数部分长度
             */
            if (length > maxLength) {
                // 判断编辑框当前光标的位置
                int selectEndIndex = Selection.getSelectionEnd(editable);
                // 取出输入的字符串
                String str = editable.toString();
                // 截取前maxLength个字符，多余部分不显示
                String newStr = str.substring(0, maxLength);
                // With maxLength 8 and the cursor at the end of "123456789", the text becomes
                // "12345678"; cursor 9 exceeds 8, so it moves to 8 and the toast reports 8.
                editText.setText(newStr);
                editable = editText.getText();

                int newLength = editable.length();
                /*
                 * 有时新长度没有超过规定的长度，不进行提示
                 */
                if (selectEndIndex > newLength) {
                    selectEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selectEndIndex + "位", Toast.LENGTH_SHORT).show();
                }

                if (selectEndIndex > 0) {
                    // 重新设置当前光标的位置
                    Selection.setSelection(editable, selectEndIndex);
                }
            }
        }

        /**
         * 最高位为“0”时的处理
         */
        if (editable.toString().startsWith("0") && editable.length() > 1) {

            // Runs after the length checks, on the possibly trimmed text. With a dot, only an
            // integer part longer than one digit loses a zero, so "05.2" becomes "5.2" while "0.5"
            // stays. Without a dot, "05" becomes "5" and "00" becomes "0".
            String s1 = editable.toString();
            int selectEndIndex = Selection.getSelectionEnd(editable);

            // 如果输入字符串包含.字符
            if (editable.toString().contains(".")) {

                //　截取出小数点之前的字符串
                String strInteger = s1.substring(0, s1.indexOf("."));
                // 截取出小数点之后的字符串
                String strFraction = s1.substring(s1.indexOf(".") + 1, s1.length());

                if (strInteger.startsWith("0") && strInteger.length() > 1) {
                    // replaceFirst removes one zero per pass; "007.1" becomes "07.1", and the
                    // nested watcher call then turns it into "7.1".
                    strInteger = strInteger.replaceFirst("0", "");
                    editText.setText(strInteger + "." + strFraction);
                    editable = editText.getText();
                    if (selectEndIndex > 0) {
                        // Moves the cursor back one for the removed zero; the > 0 check keeps the
                        // index from going negative.
                        Selection.setSelection(editable, Math.min(selectEndIndex - 1, editable.length()));
                    }
                }
            } else {
                s1 = s1.replaceFirst("0", "");
                editText.setText(s1);

                System.out.println("设置光标位置"+(selectEndIndex-1));
                editable = editText.getText();
                if (selectEndIndex > 0) {
                    // 重新设置当前光标的位置
                    Selection.setSelection(editable, Math.min(selectEndIndex - 1, editable.length()));
                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Returns the integer-part length, which is the index of the first dot, or the whole length
     * when there is no dot; "10001.0" gives 5.
     */
    private static int getLenth(String number) {
        int strIntegerLength = 0;
        // 如果输入字符串包含.字符
        if (number.contains(".")) {

            //　截取出小数点之前的字符串
            String strInteger = number.substring(0, number.indexOf("."));
            // 截取出小数点之后的字符串
            String strFraction = number.substring(number.indexOf(".") + 1, number.length());
            System.out.println("strInteger"+strInteger+",strFraction"+strFraction);
            System.out.println(number.indexOf("."));
            strIntegerLength=number.indexOf(".");
        }else {
            strIntegerLength=number.length();
        }
        return strIntegerLength;
    }


    /**
     * Runs getLenth on a sample value; the printed parts are its only visible effect.
     */
    public static void main(String[] args) {
        getLenth("10001.0");
    }
}
