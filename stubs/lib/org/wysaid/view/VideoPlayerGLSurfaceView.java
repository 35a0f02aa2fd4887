// Stand-in for VideoPlayerGLSurfaceView of wysaid android-gpuimage-plus (not on Maven Central): a plain GLSurfaceView.
package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class VideoPlayerGLSurfaceView extends GLSurfaceView {
    public VideoPlayerGLSurfaceView(Context context) {
        super(context);
    }

    public VideoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
