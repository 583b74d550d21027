/*
 * Captures its XML children as the content views once inflation finishes, then adds three
 * full-size status TextViews on top. show() records the requested state and toggles visibility so
 * only the matching group is visible. A state requested before inflation is only stored, and
 * onFinishInflate applies it once the status views exist.
 */
package com.ixdera.xzj.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame that shows one of four states: its XML children (content), or a loading, empty or error
 * text it creates itself. Only the error text is clickable, and a click goes to the retry
 * listener. It starts in the content state.
 */
public class MultipleStatusView extends FrameLayout {

    /**
     * These values are what getViewStatus returns; the public show* methods set them.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    /**
     * Only children present at inflation are listed. Views added later with addView are not hidden
     * by show() and stay visible in every state.
     */
    private final List<View> contentViews = new ArrayList<>();
    private TextView loadingView;
    private TextView emptyView;
    private TextView errorView;
    private OnClickListener retryListener;
    private int status = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are collected before the status texts are added, so those three TextViews
        // never count as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        loadingView = addStatusText("加载中…");
        emptyView = addStatusText("暂无数据");
        errorView = addStatusText("加载失败，点击重试");
        // The click goes through this wrapper, so a listener set after inflation still receives
        // it; with no listener the click does nothing.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        // Applies whatever state was requested before inflation, or STATUS_CONTENT by default.
        show(status);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public int getViewStatus() {
        return status;
    }

    public void showLoading() {
        show(STATUS_LOADING);
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showEmpty() {
        show(STATUS_EMPTY);
    }

    public void showError() {
        show(STATUS_ERROR);
    }

    private void show(int status) {
        this.status = status;
        // The framework does not call onFinishInflate for an instance built with new, so on such
        // an instance this method only stores the state.
        if (loadingView == null) {
            // Not inflated yet: onFinishInflate applies the state.
            return;
        }
        for (View v : contentViews) {
            v.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
        }
        loadingView.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
    }

    private TextView addStatusText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setVisibility(GONE);
        // The texts fill the frame and are added after the content, so a FrameLayout draws them
        // above it.
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }
}
