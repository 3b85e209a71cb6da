/*
 * Builds an explode effect for a badge. The constructor cuts a bitmap into a grid of coloured
 * particles centred on a point, and the animator runs a value from 0 to 1 over 500 ms. Each frame
 * invalidates the badge, and draw paints every particle at the current value. The animation is
 * cancelled when the badge is gone or hidden, and the badge is reset at the end. The badge is held
 * weakly so a running animation does not keep the view alive.
 */
package com.telvolia.mcsappframework.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.telvolia.mcsappframework.widget.BadgeView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 徽章动画类
 */
public class BadgeAnimator extends ValueAnimator {
    WeakReference<BadgeView> mWeakBadge;
    private BadgeParticle[][] mFragments;

    public BadgeAnimator(Bitmap bitmap, PointF pointF, BadgeView badgeView) {
        this.mWeakBadge = new WeakReference<>(badgeView);
        setFloatValues(0f, 1f);
        setDuration(500);
        mFragments = getFragments(bitmap, pointF);
        addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BadgeView badge = mWeakBadge.get();
                if (badge != null && badge.isShown()) {
                    badge.invalidate();
                } else {
                    // An Android ValueAnimator also delivers onAnimationEnd after cancel, so reset
                    // still runs if the badge still exists.
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BadgeView badge = mWeakBadge.get();
                if (badge != null) {
                    badge.reset();
                }
            }
        });
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < mFragments.length; i++) {
            for (int j = 0; j < mFragments[i].length; j++) {
                // Each particle's draw also moves it, so every draw call advances the jitter as
                // well as the shrink.
                mFragments[i][j].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    private BadgeParticle[][] getFragments(Bitmap bitmap, PointF pointF) {
        int[] size = new int[]{0, 0};
        int mBitmapWidth = bitmap.getWidth();
        int mBitmapHeight = bitmap.getHeight();
        // Cells are a sixth of the shorter side. A 60×30 bitmap gives 5 px cells, laid out as 6
        // rows by 12 columns, which makes 72 particles.
        float fragmentSize = Math.min(mBitmapWidth, mBitmapHeight) / 6f;
        float mStartX = pointF.x - bitmap.getWidth() / 2f;
        float mStartY = pointF.y - bitmap.getHeight() / 2f;
        size[0] = (int) (mBitmapHeight / fragmentSize);
        size[1] = (int) (mBitmapWidth / fragmentSize);
        BadgeParticle[][] badgeFragments = (BadgeParticle[][]) Array.newInstance(BadgeParticle.class, size);
        for (int i = 0; i < badgeFragments.length; i++) {
            for (int j = 0; j < badgeFragments[i].length; j++) {
                BadgeParticle fragment = new BadgeParticle(this);
                // The colour comes from each cell's top-left pixel. Rows and columns are floored,
                // so i or j times the cell size always stays inside the bitmap.
                fragment.color = bitmap.getPixel((int) (j * fragmentSize), (int) (i * fragmentSize));
                fragment.x = j * fragmentSize + mStartX;
                fragment.y = i * fragmentSize + mStartY;
                fragment.radius = fragmentSize;
                fragment.size = Math.max(mBitmapWidth, mBitmapHeight);
                badgeFragments[i][j] = fragment;
            }
        }
        // The bitmap is recycled once it has been sampled, so the caller must not use it
        // afterwards.
        bitmap.recycle();
        return badgeFragments;
    }
}
