/*
 * Declares image-fetch lifecycle callbacks for start, cancellation, success and failure, each
 * keyed by a producer context, on top of the image pipeline's ProducerListener2.
 */
package app.image.listener;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;

public interface ImageFetchListener extends ProducerListener2 {
    void onStart(ProducerContext producerContext);
    void onCancellation(ProducerContext producerContext);
    void onSuccess(ProducerContext producerContext);
    void onFailure(ProducerContext producerContext, Throwable e);
}
