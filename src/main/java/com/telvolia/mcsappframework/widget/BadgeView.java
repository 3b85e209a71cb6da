/*
 * Draws a red rounded badge at the top-right of its own bounds, and those bounds are sized to
 * cover a target view. getBadgeView places the badge over the target by swapping the target for a
 * BadgeFrame that holds the target and then the badge; a later call finds that frame and returns
 * the same badge. The badge stays hidden until setBadgeText. hide(true) renders it to a bitmap for
 * BadgeAnimator, and while that runs onDraw paints the animation instead of the badge.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.telvolia.mcsappframework.utils.BadgeAnimator;

/**
 * Red count badge drawn over the top-right corner of a target view. An empty text shows a dot.
 * hide(true) bursts the badge into particles (BadgeAnimator).
 */
public class BadgeView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private View target;
    private String badgeText;
    private boolean hidden = true;
    private BadgeAnimator animator;

    public BadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The badge of target: the one already put on it, or a new one (the target is wrapped in a
     * frame that also holds the badge).
     */
    public static BadgeView getBadgeView(Context context, View target) {
        ViewParent parent = target.getParent();
        // The target is already wrapped; returning the existing badge keeps repeated calls from
        // nesting frames.
        if (parent instanceof BadgeFrame)
            return ((BadgeFrame) parent).badge;
        BadgeView badge = new BadgeView(context);
        badge.bindTarget(target);
        return badge;
    }

    private void bindTarget(View target) {
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        // A detached target gets no frame, so this badge is not placed in any layout.
        if (parent == null)
            return;
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        BadgeFrame frame = new BadgeFrame(getContext(), this);
        // The frame takes the target's slot and layout params, so the parent lays it out as it did
        // the target.
        parent.addView(frame, index, lp);
        frame.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER));
        // The badge is added after the target, so it draws on top of it.
        frame.addView(this, new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER));
    }

    public void setBadgeText(String text) {
        badgeText = text;
        // New text cancels a running hide animation, so the animation does not cover the badge.
        hidden = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void hide(boolean animate) {
        if (hidden)
            return;
        hidden = true;
        // A view that has not been laid out is hidden without animation; Math.max below keeps the
        // bitmap at least 1px, as createBitmap rejects zero sizes.
        if (animate && getWidth() > 0 && getHeight() > 0) {
            computeBadgeRect();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) badgeRect.width()), Math.max(1, (int) badgeRect.height()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifts the canvas so the badge's top-left corner lands at the bitmap's origin.
            canvas.translate(-badgeRect.left, -badgeRect.top);
            drawBadge(canvas);
            // The centre is in this view's coordinates, so the animation starts where the badge
            // was.
            animator = new BadgeAnimator(bitmap, new PointF(badgeRect.centerX(), badgeRect.centerY()), this);
            animator.start();
        }
        invalidate();
    }

    /**
     * Ends the hide animation (BadgeAnimator calls it when done).
     */
    public void reset() {
        animator = null;
        invalidate();
    }

    /**
     * The target is added to the frame first, so FrameLayout has already measured it when this
     * runs; before that, the default measurement is used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Covers the target exactly.
        if (target != null && target.getMeasuredWidth() > 0)
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void computeBadgeRect() {
        // A dot is 8dp high. Text gets its size plus 6dp of height and is at least as wide as it
        // is tall, so a narrow count stays a circle.
        float height = TextUtils.isEmpty(badgeText) ? 8 * density : textPaint.getTextSize() + 6 * density;
        float width = TextUtils.isEmpty(badgeText) ? height : Math.max(height, textPaint.measureText(badgeText) + 8 * density);
        badgeRect.set(getWidth() - width, 0, getWidth(), height);
    }

    private void drawBadge(Canvas canvas) {
        // A corner radius of half the height gives round ends.
        float r = badgeRect.height() / 2;
        canvas.drawRoundRect(badgeRect, r, r, bgPaint);
        if (!TextUtils.isEmpty(badgeText)) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(badgeText, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator != null && animator.isRunning()) {
            animator.draw(canvas);
            return;
        }
        // Null text draws nothing, even after setBadgeText(null), while empty text draws a dot.
        if (hidden || badgeText == null)
            return;
        computeBadgeRect();
        drawBadge(canvas);
    }

    /**
     * The frame that holds a target and its badge.
     */
    static class BadgeFrame extends FrameLayout {
        final BadgeView badge;

        BadgeFrame(Context context, BadgeView badge) {
            super(context);
            this.badge = badge;
            // Lets the frame's children, such as the badge and its animation, draw outside their
            // own bounds.
            setClipChildren(false);
        }
    }
}
