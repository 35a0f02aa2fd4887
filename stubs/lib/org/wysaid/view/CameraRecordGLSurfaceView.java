// Stand-in for CameraRecordGLSurfaceView of wysaid android-gpuimage-plus (not on Maven Central): a plain GLSurfaceView.
package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class CameraRecordGLSurfaceView extends GLSurfaceView {
    public CameraRecordGLSurfaceView(Context context) {
        super(context);
    }

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
