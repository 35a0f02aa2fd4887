package app.imageloading;

import app.clock.NanoClock;

import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.VisibilityState;

import imageperf.BaseControllerListener;
import imageperf.ImagePerfData;
import imageperf.ImagePerfStatusListener;
import imageperf.ImpressionEvent;

import image.ImageInfo;

import drawee.VisibilityCallback;

import java.io.Closeable;

/**
 * Tracks one image's load status and visibility in info. Every change goes to controllerListener
 * and, when set, to listener as well.
 */
public class ImageVisibilityController  extends BaseControllerListener implements Closeable, VisibilityCallback {
    private final NanoClock clock;
    private final ImagePerfData info;
    private final ImagePerfStatusListener controllerListener;
    private ImagePerfStatusListener listener = null;
    private final boolean loggingEnabled;

    public ImageVisibilityController(
            NanoClock clock,
            ImagePerfData info,
            ImagePerfStatusListener controllerListener
    ) {
        // Logging defaults to on, which makes submit and release also count as visibility changes.
        this(clock, info, controllerListener, true);
    }

    public ImageVisibilityController(
            NanoClock clock,
            ImagePerfData info,
            ImagePerfStatusListener controllerListener,
            boolean loggingEnabled
    ) {
        this.clock = clock;
        this.info = info;
        this.controllerListener = controllerListener;
        this.loggingEnabled = loggingEnabled;
    }

    private void setInvisible(ImagePerfData info, long now) {
        info.setVisible(false);
        info.setInvisibilityEventTime(now);
        notifyVisibility(info, VisibilityState.INVISIBLE);
    }

    private void updateStatus(ImagePerfData info, ImageLoadStatus status) {
        info.setImageLoadStatus(status);
        // The status is stored in info before anyone is notified, so listeners reading info see
        // the new status.
        controllerListener.onStatusChanged(info, status);
        if (listener != null) {
            listener.onStatusChanged(info, status);
        }
    }

    private void notifyVisibility(ImagePerfData info, VisibilityState visibility) {
        controllerListener.onVisibilityChanged(info, visibility);
        if (listener != null) {
            listener.onVisibilityChanged(info, visibility);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        // imageInfo must be an ImageInfo, or the cast throws ClassCastException.
        onIntermediateResult(id, (ImageInfo) imageInfo);
    }

    public void onIntermediateResult(String id, ImageInfo imageInfo) {
        final long now = clock.now();
        final ImagePerfData info = this.info;

        info.setControllerIntermediateImageSetTime(now);
        info.setControllerId(id);
        info.setImageInfo(imageInfo);
        updateStatus(info, ImageLoadStatus.INTERMEDIATE_AVAILABLE);
    }

    @Override
    public void onDraw() {
        // do nothing
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            setVisible(this.info, clock.now());
        } else {
            setInvisible(this.info, clock.now());
        }
    }

    public void setVisible(ImagePerfData info, long now) {
        info.setVisible(true);
        info.setVisibilityEventTime(now);
        notifyVisibility(info, VisibilityState.VISIBLE);
    }

    @Override
    public void onSubmit(String id, Object context, ImpressionEvent.ImpressionData impressionData) {
        final long now = clock.now();
        final ImagePerfData info = this.info;

        // Earlier timestamps are cleared first, so a resubmitted request does not mix times from
        // the previous load.
        info.resetTimes();
        info.setControllerSubmitTime(now);
        info.setControllerId(id);
        info.setCallerContext(context);
        info.setImpressionData(impressionData);

        updateStatus(info, ImageLoadStatus.REQUESTED);

        // With logging on, submit counts as becoming visible at the same instant as the submit
        // time. With logging off, visibility changes only through onVisibilityChanged.
        if (loggingEnabled) {
            setVisible(info, now);
        }
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, ImpressionEvent.ImpressionData impressionData) {
        onSuccess(id, (ImageInfo) imageInfo, impressionData);
    }

    public void onSuccess(String id, ImageInfo imageInfo, ImpressionEvent.ImpressionData impressionData) {
        final long now = clock.now();
        final ImagePerfData info = this.info;

        info.setImpressionData(impressionData);
        info.setControllerFinalImageSetTime(now);
        // The request end time is stamped with the same instant, so on success it equals the
        // controller's final-image time.
        info.setImageRequestEndTime(now);
        info.setControllerId(id);
        info.setImageInfo(imageInfo);
        updateStatus(info, ImageLoadStatus.SUCCESS);
    }

    @Override
    public void onFailure(String id, Throwable throwable, ImpressionEvent.ImpressionData impressionData) {
        final long now = clock.now();
        final ImagePerfData info = this.info;

        info.setImpressionData(impressionData);
        info.setControllerFailureTime(now);
        info.setControllerId(id);
        info.setErrorThrowable(throwable);
        updateStatus(info, ImageLoadStatus.ERROR);
        // Failure always marks the image invisible, whatever loggingEnabled is, and only after the
        // ERROR status has been delivered.
        setInvisible(info, now);
    }

    @Override
    public void onRelease(String id, ImpressionEvent.ImpressionData impressionData) {
        final long now = clock.now();
        final ImagePerfData info = this.info;

        info.setImpressionData(impressionData);
        info.setControllerId(id);
        updateStatus(info, ImageLoadStatus.RELEASED);

        // Release is reported as RELEASED in every case, but it counts as hiding the image only
        // when logging is on.
        if (loggingEnabled) {
            setInvisible(info, now);
        }

    }

    /**
     * Clears all collected data in info. close delegates here, so closing the controller, for
     * example via try-with-resources, leaves info reset.
     */
    public void release() {
        this.info.reset();
    }

    @Override
    public void close() {
        this.release();
    }
}
