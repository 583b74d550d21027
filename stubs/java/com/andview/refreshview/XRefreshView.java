/*
 * Stand-in for the XRefreshView library (a pull-to-refresh container), which no registry here
 * serves. It holds one content child, such as a ListView or RecyclerView. Pulling down when the
 * content is at its top, past the header's height, calls onRefresh(). Pulling up when the content
 * is at its bottom, past the footer's height, calls onLoadMore(false). Only the members the app
 * calls are here, plus startRefresh() and startLoadMore(), which run those gestures from code.
 */
package com.andview.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.utils.LogUtils;

public class XRefreshView extends FrameLayout {

    /** A pull moves the content by this fraction of the finger's travel. */
    private static final float DAMPING = 0.5f;

    private View header;
    private IHeaderCallBack headerCallBack;
    private final TextView footer;
    private XRefreshViewListener listener;

    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean moveForHorizontal;
    private boolean loadComplete;
    private int pinnedTime = 1000;

    private boolean refreshing;
    private boolean loading;
    private boolean ready;
    private float offset;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    /** 1 while the user pulls down, -1 while pulling up, 0 otherwise. */
    private int pull;
    private boolean horizontal;

    private ValueAnimator animator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContentView();
            if (autoLoadMore && content != null && pull == 0 && canScroll(content, -1) && !canScroll(content, 1)) {
                startLoadMore();
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setCustomHeaderView(new TextHeader(context));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        resetFooter();
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** The header must implement {@link IHeaderCallBack}; it replaces the current header. */
    public void setCustomHeaderView(View headerView) {
        if (!(headerView instanceof IHeaderCallBack)) {
            throw new RuntimeException("HeaderView must implement IHeaderCallBack");
        }
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        headerCallBack = (IHeaderCallBack) headerView;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.setTranslationY(offset);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        resetFooter();
    }

    /** With auto load on, reaching the bottom of the content loads more without a pull. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** How long the header stays after stopRefresh(), in milliseconds. */
    public void setPinnedTime(int time) {
        pinnedTime = Math.max(0, time);
    }

    /** When true, a gesture that starts sideways is left to the content and never pulls. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        moveForHorizontal = isForHorizontalMove;
    }

    /** True when there is no more data: pulling up then loads nothing and the footer says so. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete && loading) {
            stopLoadMore();
        }
        resetFooter();
    }

    /** Ends a refresh: the header shows the finish state for the pinned time, then hides. */
    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerCallBack.onStateFinish(true);
        final long time = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshing || pull != 0) {
                    return;
                }
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        headerCallBack.onStateNormal();
                        headerCallBack.setRefreshTime(time);
                    }
                });
            }
        }, pinnedTime);
    }

    public void stopLoadMore() {
        if (!loading) {
            return;
        }
        loading = false;
        resetFooter();
        animateTo(0, null);
    }

    /** Runs a refresh as a completed pull-down does: shows the refreshing header and calls onRefresh(). */
    public void startRefresh() {
        if (refreshing || loading || !isEnabled()) {
            return;
        }
        refreshing = true;
        ready = false;
        headerCallBack.show();
        headerCallBack.onStateRefreshing();
        animateTo(headerHeight(), null);
        LogUtils.d("refresh");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Runs a load as a completed pull-up does: shows the loading footer and calls onLoadMore(false). */
    public void startLoadMore() {
        if (loading || refreshing || !pullLoadEnable || loadComplete || !isEnabled()) {
            return;
        }
        loading = true;
        footer.setText("正在加载…");
        animateTo(-footerHeight(), null);
        LogUtils.d("load more");
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                pull = 0;
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = y - lastY;
                lastY = y;
                if (pull == 0 && !horizontal) {
                    float tx = Math.abs(x - downX);
                    float ty = Math.abs(y - downY);
                    if (moveForHorizontal && tx > touchSlop && tx > ty) {
                        horizontal = true;
                    } else if (ty > touchSlop && ty >= tx) {
                        if (y > downY && !refreshing && !loading && offset >= 0 && !canScroll(content, -1)) {
                            pull = 1;
                            headerCallBack.show();
                        } else if (y < downY && pullLoadEnable && !refreshing && !loading && offset <= 0
                                && !canScroll(content, 1)) {
                            pull = -1;
                        }
                        if (pull != 0) {
                            if (animator != null) {
                                animator.cancel();
                            }
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (pull != 0) {
                    moveBy(dy * DAMPING);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    int direction = pull;
                    pull = 0;
                    release(direction);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Lays the header out just above the top edge and the footer just below the bottom edge. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        footer.layout(0, height, width, height + footer.getMeasuredHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void moveBy(float delta) {
        float old = offset;
        float next = pull == 1 ? Math.max(0, offset + delta) : Math.min(0, offset + delta);
        setOffset(next);
        if (pull == 1) {
            int hh = headerHeight();
            headerCallBack.onHeaderMove(hh == 0 ? 0 : next / hh, (int) next, (int) (next - old));
            if (next >= hh && !ready) {
                ready = true;
                headerCallBack.onStateReady();
            } else if (next < hh && ready) {
                ready = false;
                headerCallBack.onStateNormal();
            }
        } else if (!loadComplete) {
            footer.setText(-next >= footerHeight() ? "松开加载更多" : "上拉加载更多");
        }
    }

    private void release(int direction) {
        if (direction == 1) {
            if (offset >= headerHeight()) {
                startRefresh();
            } else {
                ready = false;
                headerCallBack.onStateNormal();
                animateTo(0, null);
            }
        } else {
            if (-offset >= footerHeight() && !loadComplete) {
                startLoadMore();
            } else {
                resetFooter();
                animateTo(0, null);
            }
        }
    }

    private void resetFooter() {
        footer.setText(loadComplete ? "没有更多数据了" : "上拉加载更多");
        footer.setVisibility(pullLoadEnable ? VISIBLE : GONE);
    }

    /** The content child: the first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** True when the view, or a visible view inside it, can still scroll in that direction (-1 up, 1 down). */
    private static boolean canScroll(View v, int direction) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int headerHeight() {
        int h = headerCallBack.getHeaderHeight();
        return h > 0 ? h : measuredHeight(header);
    }

    private int footerHeight() {
        return measuredHeight(footer);
    }

    private int measuredHeight(View v) {
        if (v.getMeasuredHeight() == 0) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return v.getMeasuredHeight();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateTo(float target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    public interface XRefreshViewListener {
        /** The user pulled down past the header, or startRefresh() was called. */
        void onRefresh();

        /** @param isSilence false when the user pulled up (this stand-in never loads silently) */
        void onLoadMore(boolean isSilence);
    }

    /** A listener with empty methods, to override only the ones needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    /** The header used until setCustomHeaderView is called: a line of text. */
    private static class TextHeader extends TextView implements IHeaderCallBack {

        TextHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setText("下拉刷新");
        }

        @Override
        public void onStateNormal() {
            setText("下拉刷新");
        }

        @Override
        public void onStateReady() {
            setText("释放刷新");
        }

        @Override
        public void onStateRefreshing() {
            setText("正在刷新");
        }

        @Override
        public void onStateFinish(boolean success) {
            setText(success ? "刷新完成" : "刷新失败");
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
        }

        @Override
        public void setRefreshTime(long lastRefreshTime) {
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
            return getMeasuredHeight();
        }
    }
}
