package com.torvivex.justdating.ui.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording progress strip of the video capture screen (activity_feed_camera_capture); the
 * screen reaches it only through its binding.
 */
public class CustomProgressView extends View {

    public CustomProgressView(Context context) {
        super(context);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
