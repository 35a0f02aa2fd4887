/*
 * Turns raw touch events into four callbacks by feeding each event to a GestureDetectorCompat
 * whose listener forwards down, scroll and single-tap-up. A down calls onPress, each scroll step
 * calls onDrag with whole-pixel distances, and a tap calls onSingleTap with truncated coordinates.
 * onTouch itself calls onTouchEnd on ACTION_UP. A null callback turns all four into no-ops.
 */
package sticker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

public class GestureHandler {

    private GestureDetectorCompat detector;
    private Callback2 callback2;

    public GestureHandler(Context context, Callback2 oc)
    {
        detector = new GestureDetectorCompat(context, new GestureListener());
        this.callback2 = oc;
    }

    /**
     * The detector sees every event before the pointer check, so detector callbacks can still fire
     * for an event this method then returns false for. ACTION_UP always reports true, after any
     * tap for it has already been delivered; other events return the detector's verdict.
     */
    public boolean onTouch(MotionEvent event)
    {
        boolean result = detector.onTouchEvent(event);
        int pointerId = MotionEventCompat.getPointerId(event, 0);
        if (pointerId != 0) {
            return false;
        }
        int action = MotionEventCompat.getActionMasked(event);
        switch (action)
        {
            case MotionEvent.ACTION_UP:
                if (this.callback2 != null) {
                    this.callback2.onTouchEnd();
                }
                return true;
        }
        return result;
    }

    public interface Callback2 {

        void onTouchEnd();

        void onSingleTap(int x, int y);

        void onDrag(MotionEvent e1, MotionEvent e2, int distanceX, int distanceY);

        void onPress(MotionEvent e);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        private float remainderX;
        private float remainderY;

        @Override
        public boolean onDown(MotionEvent e) {
            // Fractions carried over from an earlier gesture are cleared on each new down.
            // Returning true lets onTouch report the down as handled.
            remainderX = 0f;
            remainderY = 0f;
            if (callback2 != null) {
                callback2.onPress(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Steps with several pointers, or whose first pointer id is not 0, are not forwarded
            // and leave the remainders unchanged.
            int pointerCount = MotionEventCompat.getPointerCount(e2);
            if (pointerCount > 1) {
                return false;
            }
            int pointerId = MotionEventCompat.getPointerId(e2, 0);
            if (pointerId != 0) {
                return false;
            }
            if (callback2 != null) {
                // Whole pixels are passed on and the fraction is carried to the next step, so
                // sub-pixel scroll steps such as 0.8 add up instead of being dropped.
                float x = distanceX + remainderX;
                float y = distanceY + remainderY;
                // Casting truncates toward zero, so a step of -1.7 passes -1 and carries -0.7.
                remainderX = x - (int)x;
                remainderY = y - (int)y;
                callback2.onDrag(e1, e2, (int)x, (int)y);
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int x = (int) MotionEventCompat.getX(e, 0);
            int y = (int) MotionEventCompat.getY(e, 0);
            if (callback2 != null) {
                callback2.onSingleTap(x, y);
                return true;
            }
            return false;
        }
    }

}
