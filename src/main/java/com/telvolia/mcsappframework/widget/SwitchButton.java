/*
 * Draws an on/off switch as a rounded track with a round knob whose left edge sits at tempSlideX,
 * kept between tempMinSlideX and tempMaxSlideX. When the state changes on a laid-out view,
 * setChecked animates the knob through SwitchButtonSlider; otherwise it snaps the knob to the
 * matching end. onSizeChanged recomputes the range and snaps the knob.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;

/**
 * On/off switch: a track with a knob that slides (SwitchButtonSlider) to the right when checked.
 * A click toggles it before the click listener runs.
 */
public class SwitchButton extends CompoundButton {
    int tempSlideX, tempMinSlideX, tempMaxSlideX;
    int duration = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SwitchButtonSlider slider;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        slider = new SwitchButtonSlider(this, context, new AccelerateDecelerateInterpolator());
        setClickable(true);
    }

    /**
     * Clamps the offset into the range: with width 156 and height 90, 100 becomes 66 and -5
     * becomes 0.
     */
    void setSlideX(int slideX) {
        tempSlideX = Math.max(tempMinSlideX, Math.min(tempMaxSlideX, slideX));
    }

    @Override
    public void setChecked(boolean checked) {
        // This is taken before super.setChecked, after which both sides would be equal.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // setChecked can run from the CompoundButton constructor before slider exists, and
        // onSizeChanged places the knob later.
        if (slider == null)
            return;
        if (changed && getWidth() > 0)
            slider.startSlide(checked);
        else
            setSlideX(checked ? tempMaxSlideX : tempMinSlideX);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tempMinSlideX = 0;
        // The knob is as wide as the view is tall, so it travels width minus height.
        tempMaxSlideX = Math.max(0, w - h);
        tempSlideX = isChecked() ? tempMaxSlideX : tempMinSlideX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is r less 2 dp, which leaves a ring of track visible around it.
        canvas.drawCircle(tempSlideX + r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
