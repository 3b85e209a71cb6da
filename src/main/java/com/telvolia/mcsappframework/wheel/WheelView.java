/*
 * Draws a vertical wheel of adapter texts and turns it by touch. Its position is currentItem plus
 * scrollingOffset, and doScroll is the one place that changes both during motion. Drags call it
 * with each finger delta, a fling feeds it the Scroller's deltas from computeScroll, and
 * finishScrolling snaps any leftover offset to the nearest item. isScrollingPerformed gives
 * listeners one start per gesture and one finish when the wheel comes to rest. Item height follows
 * the text size, so a new adapter changes the measured height.
 */
package com.telvolia.mcsappframework.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag or fling it to turn it; it comes to rest with one item in
 * the middle band, the current item. A cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends View {
    private ListWheelAdapter<?> adapter;
    /**
     * The number of rows the measured height is made for; onDraw also draws one extra row on each
     * side.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    /** Pixels the items are moved down from the rest position of currentItem. */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * lastScrollerY must restart at 0 with each fling, because the Scroller reports positions from
     * 0 and only their differences are used.
     */
    private int lastTouchY, lastScrollerY;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public void setViewAdapter(ListWheelAdapter<?> viewAdapter) {
        adapter = viewAdapter;
        textPaint.setTextSize(viewAdapter.getTextSizePx());
        scroller.forceFinished(true);
        scrollingOffset = 0;
        // Keeps currentItem in range for the new adapter; with an empty one, min(currentItem, -1)
        // is -1 and max then makes it 0.
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0)
            return;
        if (index < 0 || index >= count) {
            if (!cyclic)
                return;
            // Wraps into range, negatives included: with 5 items, -1 gives 4 and 7 gives 2.
            // Listeners are not told of this jump.
            index = ((index % count) + count) % count;
        }
        scroller.forceFinished(true);
        scrollingOffset = 0;
        currentItem = index;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // 18sp at scaledDensity 2 is 36px, which gives rows of 79px.
        return (int) (textPaint.getTextSize() * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With 79px rows and 5 visible items it asks for 395px, and resolveSize reconciles that
        // with the parent's spec.
        setMeasuredDimension(width, resolveSize(getItemHeight() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0)
            return;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Draws one row beyond the visible half on each side, so a row sliding in during a scroll
        // is drawn: 5 visible items draw rows -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic)
                    continue;
                index = ((index % count) + count) % count;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // Items fade towards the top and bottom.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            // Alpha falls from 255 at the centre to 76 at the edge.
            textPaint.setColor(Color.argb((int) (255 * (1 - 0.7f * distance)), 0x33, 0x33, 0x33));
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * Moves the items by dy pixels, changing the current item each time they pass an item height;
     * a non-cyclic wheel stops at its first and last item.
     */
    private void doScroll(int dy) {
        int count = getItemsCount();
        if (count == 0)
            return;
        int itemHeight = getItemHeight();
        scrollingOffset += dy;
        // Integer division truncates toward zero, so shift and rest take the offset's sign: with
        // 40px rows, currentItem 3 and offset 85, shift is 2, the item becomes 1 and 5px remain.
        int shift = scrollingOffset / itemHeight;
        int pos = currentItem - shift;
        int rest = scrollingOffset - shift * itemHeight;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0 || pos >= count || (pos == 0 && rest > 0) || (pos == count - 1 && rest < 0)) {
            currentItem = Math.max(0, Math.min(pos, count - 1));
            scrollingOffset = 0;
            invalidate();
            return;
        }
        currentItem = pos;
        scrollingOffset -= shift * itemHeight;
        invalidate();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners)
                listener.onScrollingStarted(this);
        }
    }

    /**
     * Brings the wheel to rest on the nearest item and tells the listeners.
     */
    private void finishScrolling() {
        int itemHeight = getItemHeight();
        // An offset over half a row completes the move: with 40px rows, an offset of 25 scrolls 15
        // more and the previous item becomes current, while -30 scrolls -10 and the next item
        // does. Smaller offsets are dropped.
        if (Math.abs(scrollingOffset) > itemHeight / 2)
            doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
        scrollingOffset = 0;
        invalidate();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners)
                listener.onScrollingFinished(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0)
            return true;
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                // A touch stops a running fling; the wheel is snapped at the next up event.
                scroller.forceFinished(true);
                lastTouchY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                if (y != lastTouchY) {
                    startScrolling();
                    doScroll(y - lastTouchY);
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give the velocity in pixels per second, the unit
                // getScaledMinimumFlingVelocity uses.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (isScrollingPerformed && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // Bounds of half of Integer.MAX_VALUE each way leave the fling effectively
                    // unbounded; doScroll does the clamping.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    // A tap without dragging also snaps, but listeners hear nothing because no
                    // start was reported.
                    finishScrolling();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Only a fling started in onTouchEvent gets past this point; setCurrentItem and a new
        // touch both stop the Scroller.
        if (!isScrollingPerformed || scroller.isFinished())
            return;
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            // A non-cyclic wheel stops the fling at its ends.
            if (!cyclic && (currentItem == 0 || currentItem == getItemsCount() - 1) && scrollingOffset == 0)
                scroller.forceFinished(true);
        }
        if (scroller.isFinished())
            finishScrolling();
        else
            postInvalidateOnAnimation();
    }
}
