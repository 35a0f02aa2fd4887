package app.image.listener;

import com.facebook.imagepipeline.producers.c0_2;
import com.facebook.imagepipeline.producers.e0_2;

/**
 * Fresco producer listener with per-stage callbacks, each given the producer context.
 */
public interface ImageFetchListener extends e0_2 {
    void onStart(c0_2 producerContext);
    void onCancellation(c0_2 producerContext);
    void onSuccess(c0_2 producerContext);
    void onFailure(c0_2 producerContext, Throwable e);
}
