/*
 * Turns raw touch events into sticker callbacks: press, single-finger drag in whole pixels, single
 * tap and finger lift. Each event goes first through a GestureDetectorCompat, which drives the
 * inner SimpleGestureListener; that listener calls the shared listener for press, tap and drag.
 * onTouchEvent then reports ACTION_UP itself. Scroll remainders live in the inner listener and are
 * reset on every press, so fractions carry over only within one gesture.
 */
package lib.image.processing.sticker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

public class StickerGestureDetector {
    private static final String TAG = StickerGestureDetector.class.getSimpleName();


    private GestureDetectorCompat gestureDetectorCompat;
    private StickerGestureDetectorListener listener;


    public StickerGestureDetector(
            Context context,
            StickerGestureDetectorListener listener
    ) {
        this.gestureDetectorCompat = new GestureDetectorCompat(context, new SimpleGestureListener());
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Runs before the pointer filter so the platform detector sees every event, including ones
        // this method then rejects.
        boolean processed = gestureDetectorCompat.onTouchEvent(event);
        final int pointerId = MotionEventCompat.getPointerId(event, 0);
        // Work continues only when the first pointer has id 0; otherwise false is returned even if
        // the detector used the event.
        if (pointerId != 0) {
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            // The lift is reported and true returned whatever the detector returned.
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onStickerActionUp();
                }
                return true;
            default:

                break;
        }

        return processed;
    }

    class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        private float scrollRemainderX;
        private float scrollRemainderY;

        @Override
        public boolean onDown(MotionEvent e) {
            // A new gesture starts here, so fractions left from the last drag must not leak into
            // its first scroll.
            scrollRemainderX = 0f;
            scrollRemainderY = 0f;

            if (listener != null) {
                listener.onStickerActionDown(e);
            }
            // Returning true marks the press as handled, so a caller that returns this value from
            // a View's onTouchEvent keeps getting the rest of the gesture.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int pointerIndex = 0;
            // Coordinates are truncated to whole pixels, so 120.9 becomes 120.
            int tapScreenX = (int) MotionEventCompat.getX(e, pointerIndex);
            int tapScreenY = (int) MotionEventCompat.getY(e, pointerIndex);
            if (listener != null) {
                listener.onStickerSingleTapUp(tapScreenX, tapScreenY);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int pointerCount = MotionEventCompat.getPointerCount(e2);
            if (pointerCount > 1) {
                return false; // ignore multi-touch scrolls until only one pointer remains
            }
            int pointerIndex = 0;
            if (MotionEventCompat.getPointerId(e2, pointerIndex) == 0) {
                if (listener != null) {
                    // Whole pixels are reported and the fractional remainder is carried to the next
                    // event; GestureDetector gives distances as previous minus current position.
                    float totalX = distanceX + scrollRemainderX;
                    float totalY = distanceY + scrollRemainderY;
                    // The int cast truncates toward zero. Distances of 2.7 then 1.6 give a delta
                    // of 2 with 0.7 carried, then a total of 2.3 gives 2 with about 0.3 carried. A
                    // distance of -1.5 gives -1 with -0.5 carried.
                    int deltaX = (int) totalX;
                    int deltaY = (int) totalY;
                    scrollRemainderX = totalX - deltaX;
                    scrollRemainderY = totalY - deltaY;
                    listener.onStickerActionScroll(e1, e2, deltaX, deltaY);
                    return true;
                }
            }

            return false;
        }
    }

    public interface StickerGestureDetectorListener {
        void onStickerActionDown(MotionEvent event);

        void onStickerActionScroll(MotionEvent e1, MotionEvent e2, int deltaX, int deltaY);

        void onStickerSingleTapUp(int tapScreenX, int tapScreenY);

        void onStickerActionUp();
    }
}
