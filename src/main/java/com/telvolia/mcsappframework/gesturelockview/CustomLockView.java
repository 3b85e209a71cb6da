/*
 * Draws nine circles on a square grid, turns touches into an ordered list of the points the finger
 * enters, and on lift passes the pattern to onPatternDrawn. That method first checks the length,
 * then, depending on the mode, either stores a new pattern through setNewPassword or compares the
 * drawing with the stored one and counts failures. Every outcome is reported to the
 * OnCompleteListener and leaves the drawing on screen for 500 ms, red if it was wrong, before
 * clearDrawing wipes it. setMode and clearCurrent reset the multi-step state.
 */
package com.telvolia.mcsappframework.gesturelockview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 pattern lock. The pattern (the points' numbers 1-9 in drawing order, e.g. "1235") is kept
 * for the whole app in SharedPreferences, so a pattern set on one screen is verified on another.
 * After five wrong patterns the view is locked until clearCurrent().
 */
public class CustomLockView extends View {
    private static final String PREFS = "CustomLockView", KEY_PASSWORD = "password";
    private static final int MAX_ERRORS = 5;

    /**
     * Opened through the application context, so every instance shares one file and the view does
     * not hold an Activity through it.
     */
    private final SharedPreferences prefs;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Grid indices 0 to 8 in drawing order, row by row from the top left, with no repeats.
     */
    private final List<Integer> points = new ArrayList<Integer>();
    private LockMode mode = LockMode.SETTING_PASSWORD;
    private int passwordMinLength = 4;
    private OnCompleteListener listener;
    /** The first drawing of a new pattern, waiting for its confirmation. */
    private String tempPassword;
    /** EDIT_PASSWORD: the stored pattern has been drawn, a new one is being set. */
    private boolean oldPasswordChecked;
    /**
     * Consecutive wrong patterns. A correct pattern or clearCurrent resets it, but setMode does
     * not.
     */
    private int errorCount;
    /**
     * While set, onTouchEvent swallows every touch; only clearCurrent clears it.
     */
    private boolean locked;
    private boolean showError;
    /**
     * Last touch position, used to draw the line that follows the finger.
     */
    private float touchX, touchY;

    /**
     * Clears only the drawing; counters, mode and any first drawing of a new pattern are kept.
     */
    private final Runnable clearDrawing = new Runnable() {
        @Override
        public void run() {
            points.clear();
            showError = false;
            invalidate();
        }
    };

    public CustomLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeWidth(4 * density);
    }

    /**
     * The stored pattern, "" if none.
     */
    public String getPassWord() {
        return prefs.getString(KEY_PASSWORD, "");
    }

    public void clearPassWord() {
        prefs.edit().remove(KEY_PASSWORD).apply();
    }

    /**
     * Drops a pending first drawing and the old-pattern check, but keeps errorCount and locked.
     */
    public void setMode(LockMode mode) {
        this.mode = mode;
        tempPassword = null;
        oldPasswordChecked = false;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the drawing and the wrong-pattern count, and unlocks the view.
     */
    public void clearCurrent() {
        // A pending clear is cancelled so it cannot run after this reset.
        removeCallbacks(clearDrawing);
        points.clear();
        showError = false;
        errorCount = 0;
        locked = false;
        tempPassword = null;
        oldPasswordChecked = false;
        invalidate();
    }

    private float cellSize() {
        // Side of one grid cell, taken from the shorter dimension so the grid is square, e.g.
        // 900x1200 gives 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // The grid is centered in the view. For 900x1200, centerX(4) = 0 + 300 × 1.5 = 450 and
        // centerY(4) = 150 + 450 = 600.
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (index / 3 + 0.5f);
    }

    /**
     * The point under (x, y), or -1.
     */
    private int pointAt(float x, float y) {
        // The hit radius is a third of a cell (100 for a 300 cell), larger than the drawn ring (a
        // quarter of a cell), and small enough that neighbouring hit circles never overlap.
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius)
                return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height is resolved from the width, so the view is square unless the parent forces a
        // height.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = showError ? Color.RED : Color.rgb(0x33, 0x99, 0xFF);
        float radius = cellSize() / 4;
        circlePaint.setColor(Color.LTGRAY);
        for (int i = 0; i < 9; i++)
            canvas.drawCircle(centerX(i), centerY(i), radius, circlePaint);
        circlePaint.setColor(color);
        linePaint.setColor(color);
        for (int i = 0; i < points.size(); i++) {
            int p = points.get(i);
            canvas.drawCircle(centerX(p), centerY(p), radius, circlePaint);
            canvas.drawCircle(centerX(p), centerY(p), radius / 3, linePaint);
            if (i > 0)
                canvas.drawLine(centerX(points.get(i - 1)), centerY(points.get(i - 1)), centerX(p), centerY(p), linePaint);
        }
        // The line to the finger is drawn only while the finger is down.
        if (!points.isEmpty() && isPressed()) {
            int last = points.get(points.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while locked.
        if (locked)
            return true;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Removes the clear still pending from the last pattern, which would otherwise
                // wipe the new drawing.
                removeCallbacks(clearDrawing);
                points.clear();
                showError = false;
                setPressed(true);
                addPoint(pointAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(pointAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // A touch that never entered a circle gives no pattern and no callback.
                if (!points.isEmpty())
                    onPatternDrawn();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                points.clear();
                break;
        }
        invalidate();
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    private void addPoint(int index) {
        // Only circles the finger actually enters are added; a point skipped between two others is
        // not filled in.
        if (index >= 0 && !points.contains(index))
            points.add(index);
    }

    private void onPatternDrawn() {
        StringBuilder sb = new StringBuilder();
        int[] ints = new int[points.size()];
        for (int i = 0; i < points.size(); i++) {
            ints[i] = points.get(i) + 1;
            sb.append(ints[i]);
        }
        String password = sb.toString();
        // The length is checked first, so a short pattern is never counted as a wrong one.
        if (points.size() < passwordMinLength) {
            showError = true;
            if (listener != null)
                listener.onPasswordIsShort(passwordMinLength);
        } else if (mode == LockMode.SETTING_PASSWORD || (mode == LockMode.EDIT_PASSWORD && oldPasswordChecked)) {
            setNewPassword(password, ints);
        } else if (password.equals(getPassWord())) {
            errorCount = 0;
            if (mode == LockMode.EDIT_PASSWORD) {
                oldPasswordChecked = true;
                if (listener != null)
                    listener.onInputNewPassword();
            } else {
                if (mode == LockMode.CLEAR_PASSWORD)
                    clearPassWord();
                if (listener != null)
                    listener.onComplete(mode);
            }
        } else {
            showError = true;
            errorCount++;
            // With MAX_ERRORS 5, the third wrong pattern reports onError("2"), and the fifth locks
            // the view.
            if (errorCount >= MAX_ERRORS) {
                locked = true;
                if (listener != null)
                    listener.onErrorNumberMany();
            } else if (listener != null) {
                listener.onError(String.valueOf(MAX_ERRORS - errorCount));
            }
        }
        // Runs after every outcome, so the result stays on screen for 500 ms.
        postDelayed(clearDrawing, 500);
    }

    private void setNewPassword(String password, int[] ints) {
        // First drawing: it is kept and a second is asked for. A matching second drawing stores
        // the pattern; a different one discards the first, so setting starts over.
        if (tempPassword == null) {
            tempPassword = password;
            if (listener != null)
                listener.onAginInputPassword(mode, password, ints);
        } else if (tempPassword.equals(password)) {
            prefs.edit().putString(KEY_PASSWORD, password).apply();
            tempPassword = null;
            oldPasswordChecked = false;
            if (listener != null)
                listener.onComplete(mode);
        } else {
            tempPassword = null;
            showError = true;
            if (listener != null)
                listener.onEnteredPasswordsDiffer();
        }
    }
}
