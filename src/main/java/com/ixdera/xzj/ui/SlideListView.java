package com.ixdera.xzj.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows can be swiped left to reveal a hidden action view (for example a 删除
 * button).
 * <p>
 * Row contract for {@link #MODE_RIGHT}: the view the adapter returns is a ViewGroup (FrameLayout
 * or RelativeLayout) whose <b>last child</b> is the action view, aligned to the right edge and
 * normally GONE or INVISIBLE. A swipe shows it and slides the other children left by its width.
 * The adapter sets the action view's own click listener. That listener usually removes the row
 * and then calls {@link #slideBack()} before notifyDataSetChanged. Rows with fewer than two
 * children do not slide.
 */
public class SlideListView extends ListView {

    /** No sliding: a plain ListView. */
    public static final int MODE_FORBID = 0;
    /** A row slides left to reveal its action view on the right. */
    public static final int MODE_RIGHT = 2;

    private int mode = MODE_FORBID;
    private final int touchSlop;

    private float downX;
    private float downY;
    private boolean sliding;
    /** The rest of the gesture is swallowed; it only closed the open row. */
    private boolean swallow;
    private int startOffset;

    private ViewGroup touchRow;
    private ViewGroup openRow;
    private int openPosition = INVALID_POSITION;
    /** Visibility the open row's action view had before it was revealed. */
    private int menuVisibility = View.VISIBLE;

    public SlideListView(Context context) {
        this(context, null);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 0 turns sliding off, 2 lets a row slide left. Any open row is closed first. */
    public void initSlideMode(int mode) {
        slideBack();
        this.mode = mode == MODE_RIGHT ? MODE_RIGHT : MODE_FORBID;
    }

    /** Closes the open row, if any. */
    public void slideBack() {
        if (openRow != null) {
            resetRow(openRow, menuVisibility);
        }
        openRow = null;
        openPosition = INVALID_POSITION;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mode != MODE_RIGHT || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                sliding = false;
                swallow = false;
                int pos = pointToPosition((int) x, (int) y);
                if (openRow != null && (pos != openPosition || !hitsMenu(openRow, x, y))) {
                    // Touching anything but the open row's action view closes that row.
                    slideBack();
                    swallow = true;
                    return true;
                }
                View child = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
                touchRow = canSlide(child) ? (ViewGroup) child : null;
                startOffset = touchRow != null && touchRow == openRow ? menuWidth(touchRow) : 0;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (swallow) {
                    return true;
                }
                if (!sliding && touchRow != null) {
                    float dx = downX - x;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(y - downY)) {
                        sliding = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        if (openRow == null) {
                            openRow = touchRow;
                            openPosition = getPositionForView(touchRow);
                            View menu = touchRow.getChildAt(touchRow.getChildCount() - 1);
                            menuVisibility = menu.getVisibility();
                            menu.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (sliding) {
                    setOffset(touchRow, startOffset + (int) (downX - x));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallow) {
                    swallow = false;
                    return true;
                }
                if (sliding) {
                    sliding = false;
                    int width = menuWidth(touchRow);
                    int offset = startOffset + (int) (downX - x);
                    if (offset > width / 2) {
                        setOffset(touchRow, width);
                    } else {
                        slideBack();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A recycled open row that now shows another position is closed. */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (openRow != null) {
            int index = openPosition - getFirstVisiblePosition();
            if (index < 0 || index >= getChildCount() || getChildAt(index) != openRow) {
                slideBack();
            }
        }
    }

    private boolean canSlide(View row) {
        return row instanceof ViewGroup && ((ViewGroup) row).getChildCount() >= 2;
    }

    private boolean hitsMenu(ViewGroup row, float x, float y) {
        View menu = row.getChildAt(row.getChildCount() - 1);
        float left = row.getLeft() + menu.getLeft() + menu.getTranslationX();
        float top = row.getTop() + menu.getTop();
        return x >= left && x < left + menu.getWidth() && y >= top && y < top + menu.getHeight();
    }

    private int menuWidth(ViewGroup row) {
        View menu = row.getChildAt(row.getChildCount() - 1);
        int width = menu.getWidth();
        if (width == 0) {
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.AT_MOST));
            width = menu.getMeasuredWidth();
        }
        return width;
    }

    /** Slides the row's content left by offset pixels and brings the action view in from the right. */
    private void setOffset(ViewGroup row, int offset) {
        int width = menuWidth(row);
        offset = Math.max(0, Math.min(width, offset));
        int last = row.getChildCount() - 1;
        for (int i = 0; i < last; i++) {
            row.getChildAt(i).setTranslationX(-offset);
        }
        row.getChildAt(last).setTranslationX(width - offset);
    }

    private void resetRow(ViewGroup row, int visibility) {
        int last = row.getChildCount() - 1;
        for (int i = 0; i <= last; i++) {
            row.getChildAt(i).setTranslationX(0);
        }
        if (last >= 0) {
            row.getChildAt(last).setVisibility(visibility);
        }
    }
}
