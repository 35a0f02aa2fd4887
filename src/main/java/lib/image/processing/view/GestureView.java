/*
 * Single touch entry point through which a host view forwards MotionEvents to an editor.
 */
package lib.image.processing.view;

import android.view.MotionEvent;

public interface GestureView {
    boolean onTouchEvent(MotionEvent event);
}
