/*
 * Splits its padded height into 27 equal cells and draws each letter centred in its cell. Touch y
 * is mapped to a cell index, clamped to the ends, and the listener hears each index change during
 * a gesture. Up or cancel clears the highlight without calling the listener. touchedIndex drives
 * both the blue letter and the background shade.
 */
package com.ixdera.xzj.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z bar (plus "#") beside a contact list. Touching or dragging over it reports each
 * new letter under the finger to the listener.
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListenner listener;
    /**
     * -1 means not touched; it is the only negative value the class sets.
     */
    private int touchedIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchedIndex >= 0) {
            // A light shade shows that the bar is being touched.
            canvas.drawColor(0x22000000);
        }
        // The height is split across the 27 entries: a padded height of 540 px gives 20 px per
        // cell.
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#1E88E5") : Color.GRAY);
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2;
            // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // until the glyphs sit centred on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // This stops an enclosing scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                int h = getHeight() - getPaddingTop() - getPaddingBottom();
                // With h = 540, no top padding and y = 105: 105 / 540 * 27 = 5.25, giving index 5,
                // "F". A finger above or below the bar clamps to "A" or "#", and a zero height
                // gives 0.
                int index = h <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / h * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Moves within the same cell do not notify the listener again.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 means touching the same letter again in a new gesture notifies
                // the listener again.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                // Every event is consumed so the view keeps receiving the whole gesture.
                return true;
        }
    }

    /**
     * The letter passed is an entry of LETTERS, "A" to "Z" or "#".
     */
    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(String letter);
    }
}
