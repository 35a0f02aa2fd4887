package app.imageloading;

import com.facebook.imagepipeline.request.ImageRequest;

import app.clock.NanoClock;
import listener.ImageRequestListener;

import imageperf.ImagePerfData;

/**
 * Stamps request-level times and identifiers into info at each stage of one image request.
 */
public class ImagePerfListener extends ImageRequestListener {
    private final NanoClock clock;
    private final ImagePerfData info;

    public ImagePerfListener(NanoClock clock, ImagePerfData info) {
        this.clock = clock;
        this.info = info;
    }

    @Override
    public void onSubmit(ImageRequest imageRequest, Object context, String requestId, boolean imageUsedInCache) {
        // The start time is taken at submit. Success, failure and release each overwrite the end
        // time, so whichever fires last wins.
        info.setImageRequestStartTime(clock.now());
        info.setImageRequest(imageRequest);
        info.setCallerContext(context);
        info.setRequestId(requestId);
        info.setImageUsedInCache(imageUsedInCache);
    }

    @Override
    public void onFinalImageSet(ImageRequest imageRequest, String requestId, boolean imageUsedInCache) {
        info.setImageRequestEndTime(clock.now());
        info.setImageRequest(imageRequest);
        info.setRequestId(requestId);
        info.setImageUsedInCache(imageUsedInCache);
    }

    @Override
    public void onFailure(ImageRequest imageRequest, String requestId, Throwable throwable, boolean imageUsedInCache) {
        info.setImageRequestEndTime(clock.now());
        info.setImageRequest(imageRequest);
        info.setRequestId(requestId);
        info.setImageUsedInCache(imageUsedInCache);
    }

    @Override
    public void onRelease(String requestId) {
        // Release carries no request or cache flag, so only the id and the end time are updated.
        info.setImageRequestEndTime(clock.now());
        info.setRequestId(requestId);
    }
}
