/*
 * Turns raw touch events into pan and pinch callbacks for a crop view. A gesture detector reports
 * single-finger scrolls as moves, and a scale detector reports pinch steps and their end; both are
 * forwarded to the optional listener.
 */
package lib.image.crop;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

public class CropViewGestureDetector {

  private Context context;
  private GestureDetectorCompat gestureDetectorCompat;
  private ScaleGestureDetector scaleGestureDetector;
  private CropViewGestureDetectorListener listener;

  public CropViewGestureDetector(Context context, CropViewGestureDetectorListener listener) {
    this.context = context;
    this.listener = listener;
    init();
  }

  private void init() {
    SimpleGestureListener simpleGestureListener = new SimpleGestureListener();
    gestureDetectorCompat = new GestureDetectorCompat(context, simpleGestureListener);
    SimpleScaleGestureListener simpleScaleGestureListener = new SimpleScaleGestureListener();
    scaleGestureDetector = new ScaleGestureDetector(context, simpleScaleGestureListener);
  }

  public boolean onTouchEvent(MotionEvent event) {
    // Short-circuit: the scale detector sees an event only when the gesture detector did not
    // consume it.
    return gestureDetectorCompat.onTouchEvent(event) || scaleGestureDetector.onTouchEvent(event);
  }

  class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // Only single-pointer scrolls whose first pointer has id 0 count as moves, so a pinch does
      // not also pan.
      if (MotionEventCompat.getPointerId(e2, 0) != 0 || MotionEventCompat.getPointerCount(e2) > 1) {
        return false;
      }
      if (listener != null) {
        // Distances follow GestureDetector: previous position minus current, since the last
        // callback.
        listener.onActionMove(distanceX, distanceY);
      }
      return true;
    }
  }

  class SimpleScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      if (listener != null) {
        // Returning true lets the detector reset its baseline, so each factor is relative to the
        // previous call, not to the start of the pinch.
        listener.onActionScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
      }
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      if (listener != null) {
        listener.onActionScaleEnd();
      }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      // Must return true, or the detector drops the gesture and onScale never fires.
      return true;
    }
  }

  public interface CropViewGestureDetectorListener {

    void onActionMove(float dx, float dy);

    void onActionScale(float ds, float dx, float dy);

    void onActionScaleEnd();
  }
}
