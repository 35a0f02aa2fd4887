/*
 * Abstract base for progress animations: subclasses supply start and stop, and the base class
 * holds one ProgressListener that subclasses read through getListener.
 */
package com.torvivex.justdating.ui.progressbar;

public abstract class ProgressAnimator {

    private ProgressListener listener;

    public ProgressAnimator(float start, float end, long duration) {

    }

    public abstract void start();

    public abstract void stop();

    public final ProgressListener getListener() {
        return listener;
    }

    public final void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
