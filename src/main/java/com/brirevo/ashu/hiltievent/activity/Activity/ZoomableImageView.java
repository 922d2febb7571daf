/*
 * Zooms and pans an image through a Matrix of its own, applied with the MATRIX scale type. Every
 * touch goes first to a ScaleGestureDetector, whose onScale callback scales the matrix around the
 * pinch focus. It keeps the running scale between 1 and maxZoom. onTouchEvent then pans the same
 * matrix while exactly one pointer moves. Both paths change the shared matrix and reapply it with
 * setImageMatrix.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that zooms with a pinch and pans with a one finger drag.
 */
public class ZoomableImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom relative to the starting matrix. onScale keeps it in step with the scaling held
     * in matrix, and the clamp is applied to this value.
     */
    private float scale = 1f;
    private float maxZoom = 3f;
    private float lastX, lastY;
    private boolean dragging;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type, setImageMatrix would have no visible effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), maxZoom));
                // Only the change that is left is applied. Example: scale 2.5 and a pinch factor
                // of 1.5 give 3.75, clamped to 3 with the default maxZoom, so factor = 3 / 2.5 =
                // 1.2.
                float factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Sets the largest zoom factor.
     *
     * @param maxZoom largest scale, 1 being the image's own size
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Passes the touch to the pinch detector and moves the image while one finger drags.
     *
     * @param event touch event
     * @return true, the view handles every touch
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        // Pans only on a one-pointer move; during a pinch the pointer count is two or more, so
        // that motion is left to the detector.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            // The first move after a reset only records the position, so no jump is applied from a
            // stale lastX and lastY.
            if (dragging) {
                matrix.postTranslate(x - lastX, y - lastY);
                setImageMatrix(matrix);
            }
            dragging = true;
        } else {
            // A finger going down or up changes which pointer getX reports, so the next move only starts a drag.
            dragging = event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        // Stored for every event, so the next move's delta is measured from here.
        lastX = x;
        lastY = y;
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
