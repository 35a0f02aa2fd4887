package app.imageloading;

import com.facebook.common.time.MonotonicClock;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Stamps request-level times and identifiers into info at each stage of one image request.
 */
public class ImagePerfListener extends BaseRequestListener {
    private final MonotonicClock clock;
    private final ImagePerfState info;

    public ImagePerfListener(MonotonicClock clock, ImagePerfState info) {
        this.clock = clock;
        this.info = info;
    }

    @Override
    public void onRequestStart(ImageRequest imageRequest, Object context, String requestId, boolean isPrefetch) {
        // The start time is taken at request start. Success, failure and cancellation each overwrite the end
        // time, so whichever fires last wins.
        info.setImageRequestStartTimeMs(clock.now());
        info.setImageRequest(imageRequest);
        info.setCallerContext(context);
        info.setRequestId(requestId);
        info.setPrefetch(isPrefetch);
    }

    @Override
    public void onRequestSuccess(ImageRequest imageRequest, String requestId, boolean isPrefetch) {
        info.setImageRequestEndTimeMs(clock.now());
        info.setImageRequest(imageRequest);
        info.setRequestId(requestId);
        info.setPrefetch(isPrefetch);
    }

    @Override
    public void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable throwable, boolean isPrefetch) {
        info.setImageRequestEndTimeMs(clock.now());
        info.setImageRequest(imageRequest);
        info.setRequestId(requestId);
        info.setPrefetch(isPrefetch);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        // Cancellation carries no request or prefetch flag, so only the id and the end time are updated.
        info.setImageRequestEndTimeMs(clock.now());
        info.setRequestId(requestId);
    }
}
