/*
 * Installs its own horizontal LinearLayoutManager and attaches a PagerSnapHelper in the
 * constructor, so one item snaps into place per swipe. When scrolling settles, updatePage reads
 * the snapped child's adapter position into currentPage and the indicator. Nothing here watches
 * the adapter, so updateStatus must be called after the item count changes to resize the indicator
 * and keep currentPage in range.
 */
package com.ixdera.xzj.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal RecyclerView that moves one whole item (page) at a time and keeps a
 * {@link PageIndicatorView} on the current page.
 */
public class PageRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageIndicatorView indicator;
    /**
     * Multiplies both fling velocities; 1.0 leaves flings unchanged.
     */
    private double flingScale = 1.0;
    private int currentPage;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The page is read only when scrolling goes idle, so the indicator changes once
                // per swipe, not during a drag.
                if (newState == SCROLL_STATE_IDLE) {
                    updatePage();
                }
            }
        });
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
        // A newly attached indicator gets the current count and page immediately.
        updateStatus();
    }

    /** Scales fling speed: below 1 makes a fling carry less far. */
    public void setflingScale(double scale) {
        this.flingScale = scale;
    }

    /** Re-reads the page count from the adapter and shows the current page on the indicator. */
    public void updateStatus() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Keeps the page in range: page 4 with count 3 becomes 2, and count 0 gives 0.
        if (currentPage >= count) {
            currentPage = Math.max(0, count - 1);
        }
        if (indicator != null) {
            // initIndicator must come first, because setSelectedPage ignores pages beyond the
            // indicator's previous count.
            indicator.initIndicator(count);
            indicator.setSelectedPage(currentPage);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With scale 0.5, a velocity of 3000 becomes 1500; the int cast truncates any fraction.
        return super.fling((int) (velocityX * flingScale), (int) (velocityY * flingScale));
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        // If the state is still idle right after the call, no idle transition may follow to
        // trigger updatePage, so the page is read now.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    private void updatePage() {
        // findSnapView returns the child the snap helper would align to, or null when there are no
        // children.
        View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (snap != null) {
            int page = getChildAdapterPosition(snap);
            // NO_POSITION is returned for a view that no longer maps to an adapter item;
            // currentPage is then left unchanged.
            if (page != NO_POSITION) {
                currentPage = page;
                if (indicator != null) {
                    indicator.setSelectedPage(page);
                }
            }
        }
    }
}
