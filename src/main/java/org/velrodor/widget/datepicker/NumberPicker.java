/*
 * Draws a scrolling column of numbers and turns touch into movement of it. Drags, fling frames and
 * snap frames all go through moveBy, which shifts the shared offset and steps current each time
 * the offset passes half a row, stopping at the range ends. On release, a tap or a slow release
 * starts a 200 ms snap, and a fast one starts a fling; computeScroll runs a fling until it stops
 * or hits an end, then snaps. Only the end of a snap clears the offset and calls notifyChange.
 * setCurrentNumber and setRange cut any scroll short and never notify.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A vertical column of numbers from startNumber to endNumber. It shows rowNumber rows with the
 * current number in the middle row, and flagText (for example 年) beside it. Dragging or
 * flinging scrolls the column, and it settles on the nearest number. Tapping a row above or below
 * scrolls to that row. Once the column settles on a new number, the listener is told.
 * Text sizes set in code are in pixels.
 */
public class NumberPicker extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * computeScroll does nothing in IDLE; a finished FLING hands over to a SNAP, and only a
     * finished SNAP clears the offset and reports the value.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SNAP = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also draws the two divider lines, at alpha 80, before it draws the flag text.
     */
    private final Paint flagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.BLACK;
    private int flagTextColor = Color.GRAY;
    /**
     * The range is inclusive, and current stays inside it through clamp and moveBy.
     */
    private int startNumber = 0;
    private int endNumber = 9;
    private int current = 0;
    /**
     * Added to the text line height to make one row's height in itemHeight.
     */
    private float verticalSpacing;
    private String flagText;
    /**
     * Kept odd by oddRows so that one row sits exactly in the middle.
     */
    private int rowNumber = 3;
    /**
     * Indexed by value - startNumber; values past the array's end are shown as digits.
     */
    private String[] displayedValues;

    /** How far the column is dragged down from its settled position, in pixels. */
    private float offset;
    private int state = STATE_IDLE;
    /**
     * Produces y positions that start at 0 for each scroll; lastScrollerY keeps the previous one,
     * so computeScroll moves by the difference.
     */
    private final Scroller scroller;
    private int lastScrollerY;
    /**
     * Obtained on the first event of a gesture and recycled at UP or CANCEL, so each gesture
     * measures its own velocity.
     */
    private VelocityTracker velocityTracker;
    /**
     * Where the finger went down; the total travel from here against touchSlop separates a tap
     * from a drag.
     */
    private float downY;
    private float lastY;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;

    private OnValueChangeListener listener;
    /**
     * The value the listener last heard of, or the one set in code; notifyChange compares current
     * against it, so a drag that ends where it began reports nothing.
     */
    private int notifiedValue;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Defaults are 18sp numbers, 14sp flag text and 10dp row spacing; the XML attributes below
        // override them.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
        float flagTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        verticalSpacing = 10 * dm.density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
            textColor = a.getColor(R.styleable.NumberPicker_textColor, textColor);
            textSize = a.getDimension(R.styleable.NumberPicker_textSize, textSize);
            startNumber = a.getInt(R.styleable.NumberPicker_startNumber, startNumber);
            endNumber = a.getInt(R.styleable.NumberPicker_endNumber, endNumber);
            // startNumber has already been read at this point, so a layout that gives no
            // currentNumber starts at the first number of its range.
            current = a.getInt(R.styleable.NumberPicker_currentNumber, startNumber);
            verticalSpacing = a.getDimension(R.styleable.NumberPicker_verticalSpacing, verticalSpacing);
            flagText = a.getString(R.styleable.NumberPicker_flagText);
            flagTextSize = a.getDimension(R.styleable.NumberPicker_flagTextSize, flagTextSize);
            flagTextColor = a.getColor(R.styleable.NumberPicker_flagTextColor, flagTextColor);
            // Sets a background only when the attribute is present; otherwise the view keeps the
            // background from its style.
            if (a.hasValue(R.styleable.NumberPicker_backgroundColor)) {
                setBackgroundColor(a.getColor(R.styleable.NumberPicker_backgroundColor, Color.WHITE));
            }
            // An even count gains one, e.g. 4 becomes 5, and 0 becomes 1.
            rowNumber = oddRows(a.getInt(R.styleable.NumberPicker_rowNumber, rowNumber));
            a.recycle();
        }
        // An inverted range shrinks to a single number: start 5 and end 2 give 5..5.
        if (endNumber < startNumber) {
            endNumber = startNumber;
        }
        current = clamp(current);
        // Synced here so that the first snap does not report the starting value as a change.
        notifiedValue = current;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        flagPaint.setTextSize(flagTextSize);
        flagPaint.setTextAlign(Paint.Align.LEFT);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentNumber() {
        return current;
    }

    /** Moves straight to value (kept inside the range) without telling the listener. */
    public void setCurrentNumber(int value) {
        // Stops any fling or snap first, since a running one would otherwise keep moving the
        // column away from the new value on later frames.
        stopScrolling();
        current = clamp(value);
        notifiedValue = current;
        invalidate();
    }

    /** Sets the range; the current number is moved inside it without telling the listener. */
    public void setRange(int start, int end) {
        // Arguments may come in either order: setRange(31, 1) gives 1..31.
        startNumber = Math.min(start, end);
        endNumber = Math.max(start, end);
        // Re-clamps the current number: a current 31 with a new range of 1..30 becomes 30.
        setCurrentNumber(current);
        // Width depends on the widest text at the ends of the range, so the view is measured
        // again.
        requestLayout();
    }

    /** Texts shown instead of the numbers: values[0] for startNumber, and so on. */
    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /**
     * Changes both the row height and the text width, so both layout and drawing are redone.
     */
    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setFlagText(String text) {
        flagText = text;
        requestLayout();
        invalidate();
    }

    public void setFlagTextColor(int color) {
        flagTextColor = color;
        invalidate();
    }

    public void setFlagTextSize(float px) {
        flagPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setVerticalSpacing(float px) {
        verticalSpacing = px;
        requestLayout();
        invalidate();
    }

    /** Number of visible rows; an even number is raised by one so there is a middle row. */
    public void setRowNumber(int rows) {
        rowNumber = oddRows(rows);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest text plus the flag and its gap; height is one row times rowNumber,
        // e.g. 5 rows of 40 px give 200 px, plus padding; resolveSize lets the parent's limits
        // win.
        int w = (int) Math.ceil(maxTextWidth() + flagSpace()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(itemHeight() * rowNumber) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ih = itemHeight();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the numbers in the width left over once the flag space is taken off, so number
        // and flag together sit centred.
        float numberX = getPaddingLeft() + (contentWidth - flagSpace()) / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rows on each side of the middle, e.g. 2 for 5 rows.
        int half = rowNumber / 2;

        // Lines above and below the middle row.
        flagPaint.setColor(flagTextColor);
        // Set after setColor, because setColor also replaces the alpha with the color's own.
        flagPaint.setAlpha(80);
        canvas.drawLine(getPaddingLeft(), centerY - ih / 2, getWidth() - getPaddingRight(), centerY - ih / 2, flagPaint);
        canvas.drawLine(getPaddingLeft(), centerY + ih / 2, getWidth() - getPaddingRight(), centerY + ih / 2, flagPaint);

        // Reaches one row past each visible edge so that a row being dragged into view is already
        // drawn; values outside the range are skipped and leave blank rows at the ends.
        for (int i = -half - 1; i <= half + 1; i++) {
            int value = current + i;
            if (value < startNumber || value > endNumber) {
                continue;
            }
            // A positive offset moves every row down, toward the position of the previous number.
            float y = centerY + i * ih + offset;
            float distance = Math.abs(y - centerY) / ih;
            // Fades with distance from the middle: with 5 rows the middle row gets 255, one row
            // away 255 × (1 − 1/3) = 170, two rows 85, and three rows 0.
            int alpha = (int) (255 * Math.max(0, 1 - distance / (half + 1)));
            textPaint.setColor(textColor);
            textPaint.setAlpha(alpha);
            // Subtracting half of ascent plus descent puts the glyphs' vertical centre on y.
            canvas.drawText(text(value), numberX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }

        if (flagText != null && flagText.length() > 0) {
            Paint.FontMetrics ffm = flagPaint.getFontMetrics();
            // Sets the color again so the flag is drawn at the color's own alpha rather than the
            // 80 used for the lines.
            flagPaint.setColor(flagTextColor);
            // The flag stays beside the middle row and does not scroll; it starts a gap past the
            // right edge of the widest number.
            float x = numberX + maxTextWidth() / 2 + gap();
            canvas.drawText(flagText, x, centerY - (ffm.ascent + ffm.descent) / 2, flagPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events unconsumed while the view is disabled.
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling or snap stops it where it is; no notification is sent, so
                // the next settle reports the change since the last reported value.
                stopScrolling();
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the distance since the previous event, not since the down.
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float ih = itemHeight();
                // Only an UP that ended within touchSlop of where the finger went down counts as a
                // tap; a CANCEL never does.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap: bring the tapped row to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Rows from the middle: with 40 px rows, a tap 85 px below the centre gives
                    // round(2.125) = 2, so the snap scrolls up by 80 px plus the current offset
                    // and moveBy steps current by 2, stopping at the end of the range.
                    int row = Math.round((event.getY() - centerY) / ih);
                    startScroll(Math.round(-offset - row * ih));
                } else if (Math.abs(velocity) > minFling) {
                    state = STATE_FLING;
                    lastScrollerY = 0;
                    // The bounds are wide enough not to limit it; moveBy stops the movement at the
                    // ends, and computeScroll then ends the fling.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                } else {
                    // Too slow to fling: scrolls back by the offset, onto the number that moveBy
                    // has already made current.
                    startScroll(Math.round(-offset));
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (state == STATE_IDLE) {
            return;
        }
        // True while the scroller still has frames to produce.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            boolean moved = moveBy(y - lastScrollerY);
            lastScrollerY = y;
            // moveBy makes no change once the column is held at an end, so the fling stops there
            // instead of running on unseen.
            if (state == STATE_FLING && !moved) {
                // Reached an end of the range.
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                invalidate();
                return;
            }
        }
        // The scroller is done: a fling turns into a snap from wherever it stopped, and a snap
        // ends the scroll.
        if (state == STATE_FLING) {
            startScroll(Math.round(-offset));
        } else {
            state = STATE_IDLE;
            // Clears any fraction of a pixel that rounding in startScroll left over.
            offset = 0;
            notifyChange();
        }
        invalidate();
    }

    /** Moves the column by dy pixels, stepping the current number; false if nothing moved. */
    private boolean moveBy(float dy) {
        float oldOffset = offset;
        int oldCurrent = current;
        float ih = itemHeight();
        offset += dy;
        // Each half row of downward drag steps to the previous number and takes off one row, e.g.
        // 40 px rows and offset 50 give current − 1 and offset 10; the loops cover moves of
        // several rows in one call.
        while (offset > ih / 2 && current > startNumber) {
            current--;
            offset -= ih;
        }
        while (offset < -ih / 2 && current < endNumber) {
            current++;
            offset += ih;
        }
        // At the first number nothing lies above it, so the column cannot be pulled further down;
        // the same holds upward at the last number.
        if (current == startNumber && offset > 0) {
            offset = 0;
        }
        if (current == endNumber && offset < 0) {
            offset = 0;
        }
        // False when the call changed nothing, e.g. pushing further against an end.
        return offset != oldOffset || current != oldCurrent;
    }

    private void startScroll(int dy) {
        state = STATE_SNAP;
        lastScrollerY = 0;
        // Scrolls dy pixels over 200 ms.
        scroller.startScroll(0, 0, 0, dy, 200);
    }

    /**
     * Drops the offset without a notification and without changing current.
     */
    private void stopScrolling() {
        scroller.forceFinished(true);
        state = STATE_IDLE;
        offset = 0;
    }

    private void notifyChange() {
        if (current != notifiedValue) {
            int old = notifiedValue;
            // Updated even when no listener is set, so a listener added later hears only later
            // changes.
            notifiedValue = current;
            if (listener != null) {
                listener.onValueChange(this, old, current);
            }
        }
    }

    private String text(int value) {
        int index = value - startNumber;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(value);
    }

    /**
     * Measures the texts of the two range ends, e.g. "1" and "31" for 1..31, and every displayed
     * text.
     */
    private float maxTextWidth() {
        float max = Math.max(textPaint.measureText(text(startNumber)), textPaint.measureText(text(endNumber)));
        if (displayedValues != null) {
            for (String s : displayedValues) {
                max = Math.max(max, textPaint.measureText(s));
            }
        }
        return max;
    }

    private float gap() {
        // A quarter of the number size, e.g. 12 px for 48 px text.
        return textPaint.getTextSize() / 4;
    }

    private float flagSpace() {
        // Zero when there is no flag, so the numbers take the whole width.
        return flagText == null || flagText.length() == 0 ? 0 : gap() + flagPaint.measureText(flagText);
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Never less than the text size, even where font metrics are unavailable.
        return Math.max(fm.descent - fm.ascent, textPaint.getTextSize()) + verticalSpacing;
    }

    private int clamp(int value) {
        return Math.max(startNumber, Math.min(endNumber, value));
    }

    private static int oddRows(int rows) {
        rows = Math.max(1, rows);
        // e.g. 2 becomes 3, and 3 stays 3.
        return rows % 2 == 0 ? rows + 1 : rows;
    }
}
