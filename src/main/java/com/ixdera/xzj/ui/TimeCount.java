/*
 * Runs a verification-code countdown on a TextView, showing the seconds left and blocking clicks
 * until it ends, then restoring a clickable resend label; the caller must call start().
 */
package com.ixdera.xzj.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒数计时
 */
public class TimeCount extends CountDownTimer {
    private TextView tvCode;

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔

        tvCode = tv;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        tvCode.setTextColor(Color.parseColor("#339eff"));
        tvCode.setText("重新发送");
        tvCode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        // Integer division truncates: 4 500 ms left shows "4秒".
        tvCode.setText(millisUntilFinished / 1000 + "秒");
        tvCode.setClickable(false);
    }

}
