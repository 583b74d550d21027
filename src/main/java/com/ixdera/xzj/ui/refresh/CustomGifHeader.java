/*
 * Pull-to-refresh header built in code from two stacked centred TextViews. XRefreshView calls the
 * onState methods as the pull moves forward, and each one only changes the state text.
 * setRefreshTime fills in and reveals the second line. hide, show and getHeaderHeight report this
 * view's own visibility and measured size to the refresh view.
 */
package com.ixdera.xzj.ui.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pull-to-refresh header for XRefreshView: a state line (下拉刷新 / 释放刷新 / 正在刷新 / 刷新完成)
 * and, once a refresh has finished, the time of the last refresh below it.
 */
public class CustomGifHeader extends LinearLayout implements IHeaderCallBack {

    private final TextView tvState;
    private final TextView tvTime;

    public CustomGifHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 12dp converted to pixels, for example 36px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        tvState = new TextView(context);
        tvState.setTextColor(Color.GRAY);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvState.setText("下拉刷新");
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvTime = new TextView(context);
        tvTime.setTextColor(Color.GRAY);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Hidden until setRefreshTime gets a positive time, so the header starts as one line.
        tvTime.setVisibility(GONE);
        addView(tvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateNormal() {
        tvState.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        tvState.setText("释放刷新");
    }

    @Override
    public void onStateRefreshing() {
        tvState.setText("正在刷新");
    }

    @Override
    public void onStateFinish(boolean success) {
        tvState.setText(success ? "刷新完成" : "刷新失败");
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
        // The text alone shows the state; nothing moves with the pull.
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
        // A time of zero or less leaves the time line as it was.
        if (lastRefreshTime <= 0) {
            return;
        }
        // Only hour and minute in the device's default time zone are shown, so a refresh from an
        // earlier day shows only its clock time.
        tvTime.setText("上次刷新：" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(lastRefreshTime)));
        tvTime.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // Zero until the header has been measured at least once.
        return getMeasuredHeight();
    }
}
