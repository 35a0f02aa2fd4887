// Stand-in for CameraGLSurfaceView of wysaid android-gpuimage-plus (not on Maven Central): a GLSurfaceView that only
// clears its frame. No camera device is opened: pictures come back empty (null), filters are ignored.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraGLSurfaceView extends GLSurfaceView {
    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private OnCreateCallback onCreateCallback;
    protected boolean fitFullView;
    protected boolean cameraForward;

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClearRenderer(this, () -> {
            if (onCreateCallback != null) {
                onCreateCallback.createOver();
            }
        });
    }

    /**
     * The renderer of both stand-in views: it clears each frame and, once the surface exists, runs
     * onCreated on the view's thread.
     */
    static void setClearRenderer(final GLSurfaceView view, final Runnable onCreated) {
        view.setEGLContextClientVersion(2);
        view.setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                view.post(onCreated);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void presetCameraForward(boolean isForward) {
        cameraForward = isForward;
    }

    public void switchCamera() {
        cameraForward = !cameraForward;
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
    }

    public void setFilterWithConfig(String config) {
    }

    public void resumePreview() {
    }

    public void stopPreview() {
    }

    /** No camera frame to take: the callback gets null. */
    public void takeShot(TakePictureCallback callback) {
        if (callback != null) {
            callback.takePictureOK(null);
        }
    }

    /** No camera frame to take: the callback gets null. */
    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback, String config,
                            float intensity, boolean isFrontMirror) {
        takeShot(callback);
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }
}
