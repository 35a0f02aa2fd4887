/*
 * Turns raw touch events into pan and pinch callbacks for a GestureListener, which CropView
 * implements. A GestureDetectorCompat reports single-finger scrolls and a ScaleGestureDetector
 * reports pinch scale and focus. onTouchEvent offers each event to the gesture detector first, and
 * because of the short-circuit OR the scale detector only sees events the gesture detector did not
 * consume.
 */
package lib.image.crop;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

public class CropGestureHandler {
    private Context context;
    private GestureListener listener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;

    /**
     * Reports a scroll only when the current event has one pointer whose id is 0, so multi-finger
     * moves never produce a pan.
     */
    class ScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            if (MotionEventCompat.getPointerId(motionEvent2, 0) != 0 || MotionEventCompat.getPointerCount(motionEvent2) > 1) {
                return false;
            }
            if (listener != null) {
                listener.onScroll2(distanceX, distanceY);
            }
            return true;
        }
    }

    /**
     * Callbacks for the owning view: distances follow GestureDetector's convention of previous
     * minus current position, and scaleFactor is relative to the previous scale event.
     */
    public interface GestureListener {
        void onScale2(float scaleFactor, float focusX, float focusY);

        void onScaleEnd2();

        void onScroll2(float distanceX, float distanceY);
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Forwards the incremental factor and focus point of each pinch step; returning true makes
         * the detector treat this step as consumed.
         */
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            if (listener != null) {
                listener.onScale2(scaleGestureDetector.getScaleFactor(),
                    scaleGestureDetector.getFocusX(),
                    scaleGestureDetector.getFocusY());
            }
            return true;
        }

        /**
         * Returning true accepts the pinch, without which the detector would deliver no onScale
         * calls for it.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            if (listener != null) {
                listener.onScaleEnd2();
            }
        }
    }

    public CropGestureHandler(Context context, GestureListener listener) {
        this.context = context;
        this.listener = listener;
        setupDetectors();
    }

    private void setupDetectors() {
        ScrollListener scrollListener = new ScrollListener();
        gestureDetector = new GestureDetectorCompat(context, scrollListener);

        ScaleListener scaleListener = new ScaleListener();
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Returns true if either detector consumed the event.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent) || scaleDetector.onTouchEvent(motionEvent);
    }
}
