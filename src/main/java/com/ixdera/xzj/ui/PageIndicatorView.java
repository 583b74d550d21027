/*
 * Draws pageCount dots of radius 3dp, 8dp apart, centred across the view, with the selected dot in
 * blue. initIndicator changes the count, which changes the width, so it also requests layout;
 * setSelectedPage only redraws. With one page or none, nothing is drawn, although the measured
 * size still covers any dot and the padding.
 */
package com.ixdera.xzj.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under a {@link PageRecyclerView}; the current page's dot is highlighted.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int pageCount;
    private int selectedPage;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The density converts dp to pixels: at density 2 the radius is 6 px and the gap 16 px.
        radius = 3 * density;
        gap = 8 * density;
    }

    /** Sets the number of dots; the selection is kept inside the new range. */
    public void initIndicator(int count) {
        pageCount = Math.max(0, count);
        // The selection is clamped to the new range: selected 5 with count 3 becomes 2, and count
        // 0 gives max(0, -1) = 0.
        selectedPage = Math.max(0, Math.min(selectedPage, pageCount - 1));
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int page) {
        // Pages outside the current count are ignored, so selecting before initIndicator has no
        // effect.
        if (page >= 0 && page < pageCount && page != selectedPage) {
            selectedPage = page;
            invalidate();
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 4 dots at density 2, the width is 4 * 12 + 3 * 16 = 96 px plus horizontal padding;
        // resolveSize then applies the parent's constraint.
        int w = (int) (pageCount * radius * 2 + Math.max(0, pageCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        float total = pageCount * radius * 2 + (pageCount - 1) * gap;
        // The row is centred in the full width, ignoring padding; x starts at the first dot's
        // centre, one radius in from the row's left edge.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == selectedPage ? Color.parseColor("#1E88E5") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
