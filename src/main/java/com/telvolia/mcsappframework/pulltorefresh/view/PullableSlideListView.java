/*
 * Routes each gesture either to the list or to one SlideView row. On ACTION_DOWN the row under the
 * finger becomes focusedView and any other open row closes. Once the finger moves sideways further
 * than both the touch slop and its own vertical travel, the list is cancelled and the rest of the
 * gesture goes to the row. A row that was swiped is remembered as openView for the next touch.
 */
package com.telvolia.mcsappframework.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose SlideView rows open with a horizontal swipe; touching another row closes the
 * open one. Rows are the adapter's items only (no header views), so click positions index the
 * adapter's list.
 */
public class PullableSlideListView extends ListView {
    /**
     * Distance in pixels a finger may move before the motion counts as a swipe.
     */
    private final int touchSlop;
    private SlideView focusedView;
    private SlideView openView;
    private float downX, downY;
    private boolean sliding;

    public PullableSlideListView(Context context) {
        this(context, null);
    }

    public PullableSlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullableSlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The pull-to-refresh mode; the list offers no pull gesture, so it changes nothing.
     */
    public void setRefreshMode(int refreshMode) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sliding = false;
                downX = event.getX();
                downY = event.getY();
                focusedView = null;
                int position = pointToPosition((int) downX, (int) downY);
                if (position != INVALID_POSITION) {
                    // pointToPosition is adapter-based, so subtracting the first visible position
                    // gives the child index.
                    View child = getChildAt(position - getFirstVisiblePosition());
                    if (child instanceof SlideView)
                        focusedView = (SlideView) child;
                }
                if (openView != null && openView != focusedView && openView.isOpen())
                    openView.shrink();
                if (focusedView != null)
                    focusedView.onRequireTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 16: moving 20 px sideways and 5 px down starts a slide,
                // while 20 px sideways and 30 px down is left to the list's scrolling.
                if (!sliding && focusedView != null && focusedView.isCanSlide()
                        && Math.abs(event.getX() - downX) > touchSlop
                        && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    sliding = true;
                    // The list stops following this gesture: no scrolling, no item click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    focusedView.onRequireTouchEvent(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (focusedView != null) {
                    focusedView.onRequireTouchEvent(event);
                    // Only a swiped row is recorded, so a plain tap on a row does not make it the
                    // open one.
                    if (sliding)
                        openView = focusedView;
                }
                if (sliding) {
                    sliding = false;
                    // The list never sees the UP of a slide, since it already got that gesture as
                    // a cancel.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
