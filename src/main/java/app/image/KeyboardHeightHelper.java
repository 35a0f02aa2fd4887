/*
 * Measures the soft keyboard's height with an invisible popup window and reports it to a listener.
 * The popup is zero pixels wide and full height in resize input mode, so its window shrinks when
 * the keyboard opens, and each global layout of its view compares the visible frame's bottom with
 * the largest bottom seen. show must be called for layouts, and so measuring, to start.
 */
package app.image;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class KeyboardHeightHelper extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Largest visible-frame bottom seen so far, starting at 0 and taken as the bottom with no
     * keyboard.
     */
    private int maxVisibleBottom;
    private final Activity activity;
    private final View contentView;
    private KeyboardHeightListener listener;

    public KeyboardHeightHelper(Activity activity) {
        this.activity = activity;
        contentView = new View(activity);
        setContentView(contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(MATCH_PARENT);
        setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    private void showAt(View view) {
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public KeyboardHeightHelper show() {
        if (!isShowing()) {
            final View rootView = activity.getWindow().getDecorView();
            // Posting runs the show call later on the UI thread, with the decor view as parent.
            rootView.post(() -> showAt(rootView));
        }
        return this;
    }

    public void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.bottom;
        if (displayHeight > maxVisibleBottom) {
            maxVisibleBottom = displayHeight;
        }
        // Example: a peak bottom of 2000 and a current bottom of 1200 report 800, while the first
        // layout sets the peak and reports 0; the listener is called on each layout pass, even
        // with an unchanged value.
        int keyboardHeight = maxVisibleBottom - displayHeight;
        if (listener != null) {
            listener.onHeightChanged(keyboardHeight);
        }
    }

    public interface KeyboardHeightListener {
        void onHeightChanged(int height);
    }
}
