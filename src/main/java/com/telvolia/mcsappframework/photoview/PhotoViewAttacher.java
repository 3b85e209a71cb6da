/*
 * Turns touches on an ImageView into a user matrix layered on a fitted base matrix. onTouch feeds
 * every event to two detectors: the scale/drag detector calls back onDrag, onScale and onFling,
 * while the platform GestureDetector reports taps and double taps. Each change goes into
 * mSuppMatrix, and checkMatrixBounds then translates it to keep the photo in place and records the
 * edge flags that onDrag uses to let a parent take the swipe. update refits mBaseMatrix when the
 * drawable changes or, through onGlobalLayout, when the view's bounds change.
 */
package com.telvolia.mcsappframework.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import uk.co.senab.photoview.gestures.OnGestureListener;
import uk.co.senab.photoview.gestures.VersionedGestureDetector;

/**
 * Makes an ImageView zoomable: pinch and double tap zoom (FlingAnimator), drag moves, fling
 * scrolls (ScrollFlingRunner). The drawable is shown through mBaseMatrix (fit centre) followed
 * by mSuppMatrix (the user's zoom and pan). Drag, pinch and fling detection is PhotoView's.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener, ViewTreeObserver.OnGlobalLayoutListener {
    static final Interpolator sInterpolator = new AccelerateDecelerateInterpolator();
    int ZOOM_DURATION = 200;
    /**
     * Scales are measured on mSuppMatrix alone, so 1 means the fitted size and 3 means three times
     * it.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 1.75f, MAX_SCALE = 3f;

    /**
     * Held weakly, so every use goes through getImageView and must cope with null once the view is
     * gone.
     */
    private final WeakReference<ImageView> mImageView;
    private final uk.co.senab.photoview.gestures.GestureDetector mScaleDragDetector;
    private final GestureDetector mGestureDetector;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Reused buffers: getDrawMatrix and getDisplayRect return these same objects, so a caller must
     * copy them before the next call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    final Matrix mSuppMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private ScrollFlingRunner mCurrentFlingRunner;
    /**
     * Set by checkMatrixBounds: true when the photo's left (or right) side lies within the view,
     * so it cannot pan further that way.
     */
    private boolean atLeftEdge = true, atRightEdge = true;
    /**
     * Layout bounds seen at the last refit. They are all 0 at first, so the first real layout
     * triggers update.
     */
    private int mIvTop, mIvRight, mIvBottom, mIvLeft;

    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = new WeakReference<ImageView>(imageView);
        // ImageView applies setImageMatrix only with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps a single registration, and re-registering on attach
                // reaches the tree observer the view has once it is in a window.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(PhotoViewAttacher.this);
                v.getViewTreeObserver().addOnGlobalLayoutListener(PhotoViewAttacher.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeGlobalOnLayoutListener(PhotoViewAttacher.this);
            }
        });
        mScaleDragDetector = VersionedGestureDetector.newInstance(imageView.getContext(), this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(getImageView(), e.getX(), e.getY());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double taps step through 1, 1.75 and 3 times, then back to 1.
                float scale = getScale();
                // For example, 0.8 goes to 1.75, 2 goes to 3, and 3.2 goes back to 1, so scales
                // between the stops still land on the next one.
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
        update();
    }

    public ImageView getImageView() {
        return mImageView.get();
    }

    /**
     * Only the X scale of the user matrix is read, so the fitted base scale is not included.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms to scale around the focal point, animated.
     */
    public void setScale(float scale, float focalX, float focalY) {
        ImageView imageView = getImageView();
        if (imageView != null)
            imageView.post(new FlingAnimator(this, getScale(), scale, focalX, focalY));
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * Fits the (new) drawable into the view and drops the user's zoom.
     */
    public void update() {
        ImageView imageView = getImageView();
        if (imageView == null)
            return;
        Drawable d = imageView.getDrawable();
        // Content size inside the padding; it is 0 or less before the first layout.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        mBaseMatrix.reset();
        // Without a drawable, a laid-out view or positive intrinsic sizes, the base stays
        // identity. Example: a 1000x500 drawable in a 500x500 view scales by min(0.5, 1) = 0.5 to
        // 500x250 and moves down (500 - 250) / 2 = 125.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0)
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        // Resetting the user matrix is what drops any zoom and pan on each refit.
        mSuppMatrix.reset();
        setImageViewMatrix(getDrawMatrix());
        // With a fitted photo the correction is zero, so this call mainly refreshes the edge
        // flags.
        checkMatrixBounds();
    }

    public Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Bounds of the drawable as shown now, or null without a drawable.
     */
    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    private RectF getDisplayRect(Matrix matrix) {
        ImageView imageView = getImageView();
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null)
            return null;
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    void checkAndDisplayMatrix() {
        if (checkMatrixBounds())
            setImageViewMatrix(getDrawMatrix());
    }

    void setImageViewMatrix(Matrix matrix) {
        ImageView imageView = getImageView();
        if (imageView != null)
            imageView.setImageMatrix(matrix);
    }

    /**
     * Keeps the photo on screen: centred on an axis where it is smaller than the view, else with
     * no gap at either edge.
     */
    private boolean checkMatrixBounds() {
        ImageView imageView = getImageView();
        RectF rect = getDisplayRect(getDrawMatrix());
        if (imageView == null || rect == null)
            return false;
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float deltaX = 0, deltaY = 0;
        // Example with a 500 px high view: a 300 px high photo with top 50 moves by (500 - 300) /
        // 2 - 50 = 50; an 800 px photo with top 20 moves by -20 so its top meets the view's.
        if (rect.height() <= viewHeight)
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        else if (rect.top > 0)
            deltaY = -rect.top;
        else if (rect.bottom < viewHeight)
            deltaY = viewHeight - rect.bottom;
        // A photo no wider than the view cannot pan either way, so both edge flags are true.
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            atLeftEdge = atRightEdge = true;
        } else if (rect.left >= 0) {
            deltaX = -rect.left;
            atLeftEdge = true;
            atRightEdge = false;
        } else if (rect.right <= viewWidth) {
            deltaX = viewWidth - rect.right;
            atLeftEdge = false;
            atRightEdge = true;
        } else {
            atLeftEdge = atRightEdge = false;
        }
        mSuppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // While a pinch is in progress, its finger motion is not also applied as a drag.
        if (mScaleDragDetector.isScaling())
            return;
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
        // At an edge the drag goes on to the parent (the ViewPager turns the page).
        ImageView imageView = getImageView();
        ViewParent parent = imageView == null ? null : imageView.getParent();
        // A dx of at least 1 px rightward at the left edge, or leftward at the right edge, means
        // the swipe pushes past the photo, so intercepting is allowed again.
        if (parent != null && ((atLeftEdge && dx >= 1f) || (atRightEdge && dx <= -1f)))
            parent.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        ImageView imageView = getImageView();
        if (imageView == null)
            return;
        mCurrentFlingRunner = new ScrollFlingRunner(this, imageView.getContext());
        mCurrentFlingRunner.fling(imageView.getWidth(), imageView.getHeight(), (int) velocityX, (int) velocityY);
        imageView.post(mCurrentFlingRunner);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Growing stops once the scale reaches 3 but can overshoot by one step (2.9 x 1.1 = 3.19).
        // Shrinking is always allowed, and a scale under 1 springs back on release.
        if (getScale() < MAX_SCALE || scaleFactor < 1f) {
            mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (((ImageView) v).getDrawable() == null)
            return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The parent may not steal the gesture; onDrag hands it back at an edge.
                if (v.getParent() != null)
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                if (mCurrentFlingRunner != null) {
                    mCurrentFlingRunner.cancelFling();
                    mCurrentFlingRunner = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zoomed out below the fitted size: spring back.
                if (getScale() < MIN_SCALE) {
                    // getDisplayRect also applies the bounds correction, and the spring-back
                    // centres on the photo.
                    RectF rect = getDisplayRect();
                    if (rect != null)
                        v.post(new FlingAnimator(this, getScale(), MIN_SCALE, rect.centerX(), rect.centerY()));
                }
                break;
        }
        // Both detectors see every event, and returning true keeps the whole gesture on this view.
        mScaleDragDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onGlobalLayout() {
        ImageView imageView = getImageView();
        if (imageView == null)
            return;
        // Refitting only on a bounds change matters because update drops the user's zoom; layout
        // passes that move nothing leave the zoom alone.
        if (imageView.getTop() != mIvTop || imageView.getBottom() != mIvBottom
                || imageView.getLeft() != mIvLeft || imageView.getRight() != mIvRight) {
            update();
            mIvTop = imageView.getTop();
            mIvRight = imageView.getRight();
            mIvBottom = imageView.getBottom();
            mIvLeft = imageView.getLeft();
        }
    }
}
