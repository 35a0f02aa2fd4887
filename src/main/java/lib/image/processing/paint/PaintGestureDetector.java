/*
 * Turns single-finger touch events into paint callbacks for down, move and up. An event with more
 * than one pointer, or whose first pointer id is not 0, is refused with false. A move is reported
 * only after the finger has travelled more than the system touch slop from the last reported
 * point; squared distances are compared so no square root is needed. The last reported point is
 * kept between events, so ACTION_DOWN must come before moves for distances to be measured from the
 * stroke's start.
 */
package lib.image.processing.paint;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

public class PaintGestureDetector {
    private static final String TAG = PaintGestureDetector.class.getSimpleName();

    private float oldMoveX;
    private float oldMoveY;

    //滑動的摩擦力值(只有大於該值時會觸發，否則model會認為click)
    private int frictionSquare;

    private PaintGestureDetectorListener listener;

    public PaintGestureDetector(Context context, PaintGestureDetectorListener listener){
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Example: a touch slop of 8 px gives 64, so a move of (5, 6) px, squared 61, is ignored,
        // while (6, 6), squared 72, is reported.
        frictionSquare = configuration.getScaledTouchSlop() * configuration.getScaledTouchSlop();
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {

        final int pointerNumber = MotionEventCompat.getPointerCount(event);

        // A lone pointer with an id other than 0 is refused too, as happens when the first finger
        // lifts and a later finger stays down.
        if (pointerNumber > 1 || MotionEventCompat.getPointerId(event, 0) != 0) {
            return false;
        }

        final float x = MotionEventCompat.getX(event, 0);
        final float y = MotionEventCompat.getY(event, 0);


        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {

                oldMoveX = x;
                oldMoveY = y;

                if(listener != null){
                    listener.onPaintActionDown(x, y);
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {

                final float deltaX = x - oldMoveX;
                final float deltaY = y - oldMoveY;

                // The anchor moves only when a move is reported, so small jitters add up until
                // together they exceed the slop.
                if (deltaX * deltaX + deltaY * deltaY > frictionSquare) {
                    oldMoveX = x;
                    oldMoveY = y;

                    listener.onPaintMove(x, y);
                }else{
                    // Reports the small move as not consumed.
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Cleared after the stroke; the next ACTION_DOWN sets them again.
                oldMoveX = 0;
                oldMoveY = 0;

                listener.onPaintActionUp();
                break;
            }
            // ACTION_CANCEL and any other action fire no callback.
            default: return false;
        }
        return true;
    }

    public interface PaintGestureDetectorListener{
        void onPaintActionDown(float x, float y);
        void onPaintMove(float x, float y);
        void onPaintActionUp();
    }
}
