/*
 * Supports an on-screen number pad. One method keeps the system soft keyboard from showing for an
 * EditText while its cursor stays visible. The other applies a backspace to the field's text at
 * the current cursor or selection.
 */
package com.ixdera.utils;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 自定义数字键盘用：屏蔽系统软键盘、退格
 */
public class KeyBoardUtils {

    /**
     * 获得焦点时不弹出系统软键盘，光标仍然显示
     */
    public static void hideSoftInputMethod(Activity activity, EditText editText) {
        // Hides the keyboard at window level first, so it also holds on the reflection path where
        // that call may fail.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the public method exists; the return keeps the reflection below
            // from running.
            editText.setShowSoftInputOnFocus(false);
            return;
        }
        // 4.4 及以下没有公开方法，用反射调用
        try {
            // getMethod finds only public methods. If it fails, the error is logged and the field
            // keeps its default keyboard behaviour.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            LogUtil.e("KeyBoardUtils", "hideSoftInputMethod: " + e);
        }
    }

    /**
     * 删除光标前的一个字符；有选中内容时删除选中内容
     */
    public static void delete(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative index means the field has no selection.
        if (start < 0 || end < 0) {
            // 没有光标时删最后一个字符
            start = end = text.length();
        }
        if (start != end) {
            // The anchor can lie after the cursor, so min and max order the range before deleting.
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // With "ab|c" start is 2, so "b" is removed; a cursor at 0 deletes nothing.
            text.delete(start - 1, start);
        }
    }
}
