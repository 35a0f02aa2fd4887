/*
 * Declares request-level callbacks on top of the image pipeline's ProducerListener for start,
 * success, failure and cancellation. The first three carry a finished flag, and all but start
 * carry a producer name.
 */
package app.image.listener;

import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest;

public interface ImageRequestListener extends ProducerListener {
    void onRequestSucceeded(ImageRequest request, Object callerContext, String producerName, boolean finished);
    void onRequestStarted(ImageRequest request, String callerId, boolean finished);
    void onRequestFailed(ImageRequest request, String producerName, Throwable throwable, boolean finished);
    void onRequestCancelled(String producerName);
}
