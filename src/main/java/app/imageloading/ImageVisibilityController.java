/*
 * Tracks one image's load and visibility lifecycle for the image pipeline, writing timestamps,
 * ids, image info and status into a shared ImagePerfState. Every status or visibility change is
 * pushed to the notifier passed to the constructor and to the optional listener. The expected
 * order is submit (state reset, REQUESTED), optional intermediate results, then success, failure
 * or release, with visibility callbacks in between. When loggingEnabled is true, submit also marks
 * the image visible and release marks it invisible. release and close reset the whole state.
 */
package app.imageloading;

import com.facebook.common.time.MonotonicClock;
import com.facebook.drawee.drawable.VisibilityCallback;
import com.facebook.fresco.ui.common.BaseControllerListener2;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImagePerfNotifier;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.fresco.ui.common.VisibilityState;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.Closeable;

public class ImageVisibilityController  extends BaseControllerListener2<Object> implements Closeable, VisibilityCallback {
    private final MonotonicClock clock;
    private final ImagePerfState info;
    private final ImagePerfNotifier controllerListener;
    /**
     * An optional second notifier. It is null unless set, and every notification checks for null
     * before calling it.
     */
    private ImagePerfNotifier listener = null;
    private final boolean loggingEnabled;

    /**
     * Defaults loggingEnabled to true.
     */
    public ImageVisibilityController(
            MonotonicClock clock,
            ImagePerfState info,
            ImagePerfNotifier controllerListener
    ) {
        this(clock, info, controllerListener, true);
    }

    public ImageVisibilityController(
            MonotonicClock clock,
            ImagePerfState info,
            ImagePerfNotifier controllerListener,
            boolean loggingEnabled
    ) {
        this.clock = clock;
        this.info = info;
        this.controllerListener = controllerListener;
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * Records the invisibility time before notifying, so notifiers read a state that already holds
     * the new flag and time.
     */
    private void setInvisible(ImagePerfState info, long now) {
        info.setVisible(false);
        info.setInvisibilityEventTimeMs(now);
        notifyVisibility(info, VisibilityState.INVISIBLE);
    }

    /**
     * The status is stored in the state first so notifiers see it already applied when
     * notifyStatusUpdated runs.
     */
    private void updateStatus(ImagePerfState info, ImageLoadStatus status) {
        info.setImageLoadStatus(status);
        controllerListener.notifyStatusUpdated(info, status);
        if (listener != null) {
            listener.notifyStatusUpdated(info, status);
        }
    }

    private void notifyVisibility(ImagePerfState info, VisibilityState visibility) {
        controllerListener.notifyVisibilityUpdated(info, visibility);
        if (listener != null) {
            listener.notifyVisibilityUpdated(info, visibility);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        // The object must be an ImageInfo, or the cast throws ClassCastException.
        onIntermediateResult(id, (ImageInfo) imageInfo);
    }

    public void onIntermediateResult(String id, ImageInfo imageInfo) {
        // The clock is read once, so every timestamp written in this call shares the same value.
        final long now = clock.now();
        final ImagePerfState info = this.info;

        info.setControllerIntermediateImageSetTimeMs(now);
        info.setControllerId(id);
        info.setImageInfo(imageInfo);
        updateStatus(info, ImageLoadStatus.INTERMEDIATE_AVAILABLE);
    }

    @Override
    public void onDraw() {
        // do nothing
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        if (isVisible) {
            setVisible(this.info, clock.now());
        } else {
            setInvisible(this.info, clock.now());
        }
    }

    /**
     * Public, so callers can mark the image visible with a time they choose. onVisibilityChange
     * and onSubmit use it with the current clock time.
     */
    public void setVisible(ImagePerfState info, long now) {
        info.setVisible(true);
        info.setVisibilityEventTimeMs(now);
        notifyVisibility(info, VisibilityState.VISIBLE);
    }

    @Override
    public void onSubmit(String id, Object context, ControllerListener2.Extras impressionData) {
        final long now = clock.now();
        final ImagePerfState info = this.info;

        // Earlier timestamps are cleared first, so a resubmitted controller does not mix times
        // from a previous load with the new one.
        info.resetPointsTimestamps();
        info.setControllerSubmitTimeMs(now);
        info.setControllerId(id);
        info.setCallerContext(context);
        info.setExtraData(impressionData);

        updateStatus(info, ImageLoadStatus.REQUESTED);

        // With logging on, submit counts as becoming visible at the same instant as the submit
        // time. With logging off, visibility changes only through onVisibilityChange.
        if (loggingEnabled) {
            setVisible(info, now);
        }
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, ControllerListener2.Extras impressionData) {
        onSuccess(id, (ImageInfo) imageInfo, impressionData);
    }

    public void onSuccess(String id, ImageInfo imageInfo, ControllerListener2.Extras impressionData) {
        final long now = clock.now();
        final ImagePerfState info = this.info;

        info.setExtraData(impressionData);
        info.setControllerFinalImageSetTimeMs(now);
        // The request end time is also set here at the final image time, overwriting any end time
        // already written into this state.
        info.setImageRequestEndTimeMs(now);
        info.setControllerId(id);
        info.setImageInfo(imageInfo);
        updateStatus(info, ImageLoadStatus.SUCCESS);
    }

    @Override
    public void onFailure(String id, Throwable throwable, ControllerListener2.Extras impressionData) {
        final long now = clock.now();
        final ImagePerfState info = this.info;

        info.setExtraData(impressionData);
        info.setControllerFailureTimeMs(now);
        info.setControllerId(id);
        info.setErrorThrowable(throwable);
        updateStatus(info, ImageLoadStatus.ERROR);
        // Failure sets ERROR first and then invisibility, whatever loggingEnabled is.
        setInvisible(info, now);
    }

    @Override
    public void onRelease(String id, ControllerListener2.Extras impressionData) {
        final long now = clock.now();
        final ImagePerfState info = this.info;

        info.setExtraData(impressionData);
        info.setControllerId(id);
        // Unlike submit, release does not reset timestamps. The state keeps its values until
        // release() or close().
        updateStatus(info, ImageLoadStatus.RELEASED);

        if (loggingEnabled) {
            setInvisible(info, now);
        }

    }

    /**
     * Clears the entire ImagePerfState, not only what this controller wrote.
     */
    public void release() {
        this.info.reset();
    }

    @Override
    public void close() {
        this.release();
    }
}
