/*
 * Registers one layout listener on the root's view tree, which checks after each layout how much
 * of the window is covered and calls the callback only when the keyboard state changes. The same
 * listener object is kept so that unRegisterSoftKeyboardCallback can remove it from the view tree.
 */
package com.ed.mvc.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's root view to tell when the soft keyboard opens or closes (the visible part
 * of the window shrinks by more than a quarter); unRegisterSoftKeyboardCallback stops watching.
 */
public class SoftKeyboard {

    public interface SoftKeyboardChanged {
        void onSoftKeyboardShow();

        void onSoftKeyboardHide();
    }

    private final View root;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboard(View root, final SoftKeyboardChanged callback) {
        this.root = root;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as hidden, so a keyboard already open at the first layout reports show, and a
            // hidden one reports nothing.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                SoftKeyboard.this.root.getWindowVisibleDisplayFrame(visible);
                int height = SoftKeyboard.this.root.getRootView().getHeight();
                // Integer threshold: with a root height of 2000 it is 500, so a visible bottom of
                // 1200 (800 covered) counts as shown and 1900 (100 covered) as hidden.
                boolean nowShown = height - visible.bottom > height / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown)
                        callback.onSoftKeyboardShow();
                    else
                        callback.onSoftKeyboardHide();
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unRegisterSoftKeyboardCallback() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
