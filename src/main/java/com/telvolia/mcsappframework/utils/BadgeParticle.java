/*
 * One coloured circle of a badge explosion. Each draw shifts it by a random amount under 5% of
 * size on each axis, and the shifts add up. Its radius shrinks linearly, from full at progress 0
 * to zero at progress 1.
 */
package com.telvolia.mcsappframework.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * 徽章粒子类
 */
class BadgeParticle {
    final BadgeAnimator animator;
    float x;
    float y;
    float radius;
    int color;
    int size;
    Random random;
    Paint paint;

    public BadgeParticle(BadgeAnimator animator) {
        this.animator = animator;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        random = new Random();
    }

    public void draw(float progress, Canvas canvas) {
        paint.setColor(color);
        x += random.nextInt(size) * 0.1f * (random.nextFloat() - 0.5f);
        y += random.nextInt(size) * 0.1f * (random.nextFloat() - 0.5f);
        canvas.drawCircle(x, y, radius - radius * progress, paint);
    }
}
