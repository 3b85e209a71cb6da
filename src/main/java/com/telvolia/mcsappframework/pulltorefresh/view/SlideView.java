package com.telvolia.mcsappframework.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row made of its content (full width) followed by the action views of the slide layout,
 * which a horizontal swipe reveals. The PullableSlideListView hands the row its swipe events.
 */
public class SlideView extends LinearLayout {
    private final Scroller mScroller;
    private boolean isCanSlide = true;
    private int mLastX;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
    }

    /**
     * Puts the row's content in front of the action views.
     */
    public void setContentView(View content) {
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Rows that can't slide close and ignore swipes.
     */
    public void setIsCanSlide(boolean isCanSlide) {
        this.isCanSlide = isCanSlide;
        if (!isCanSlide) {
            mScroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    public boolean isCanSlide() {
        return isCanSlide;
    }

    /**
     * Width of the action views behind the content.
     */
    int getHolderWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++)
            width += getChildAt(i).getWidth();
        return width;
    }

    public boolean isOpen() {
        return getScrollX() != 0;
    }

    /**
     * Follows a swipe: DOWN starts it, MOVE drags the content, UP/CANCEL settles open or closed.
     */
    public void onRequireTouchEvent(MotionEvent event) {
        if (!isCanSlide)
            return;
        int x = (int) event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int newScrollX = Math.max(0, Math.min(getHolderWidth(), getScrollX() + mLastX - x));
                scrollTo(newScrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                smoothScrollTo(getScrollX() * 2 > getHolderWidth() ? getHolderWidth() : 0);
                break;
        }
        mLastX = x;
    }

    /**
     * Closes the row.
     */
    public void shrink() {
        if (getScrollX() != 0)
            smoothScrollTo(0);
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
