package app.datasource;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.AbstractProducerToDataSourceAdapter;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class CloseableProducerDataSource extends AbstractProducerToDataSourceAdapter {

    /**
     * Private so that instances are only built through create, which wraps construction in a trace
     * section.
     */
    private CloseableProducerDataSource(Producer producer, SettableProducerContext producerContext, RequestListener2 listener) {
        super(producer, producerContext, listener);
    }

    /**
     * Factory for the adapter; the trace section covers only construction, and begin and end are
     * each guarded by the same tracing check.
     */
    public static DataSource create(
            final Producer producer,
            final SettableProducerContext producerContext,
            final RequestListener2 requestListener) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("CloseableProducerToDataSourceAdapter#create");
        }
        final CloseableProducerDataSource
                closeableProducerToDataSourceAdapter =
                new CloseableProducerDataSource(producer, producerContext, requestListener);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
        return closeableProducerToDataSourceAdapter;
    }

    /**
     * Every incoming result is cast to CloseableReference here, so the producer must only emit
     * CloseableReference values or the cast throws ClassCastException.
     */
    @Override
    protected void onNewResultImpl(
            Object result,
            int status,
            ProducerContext producerContext) {
        propagateResult((CloseableReference) result, status, producerContext);
    }

    /**
     * Closes the result.
     *
     * @param result the result that is closed
     */
    protected void closeResult(CloseableReference result) {
        // Closing is delegated to CloseableReference.closeSafely; subclasses can override this
        // method to change how results are released.
        CloseableReference.closeSafely(result);
    }

    /**
     * Each call passes the stored result through CloseableReference.cloneOrNull rather than
     * returning the stored reference itself.
     */
    @Override
    public CloseableReference getResult() {
        return CloseableReference.cloneOrNull((CloseableReference) super.getResult());
    }

    /**
     * The result given to the base class is passed through CloseableReference.cloneOrNull first, so
     * the base class holds a value separate from the caller's reference.
     */
    protected void propagateResult(
            final CloseableReference result,
            int status,
            ProducerContext producerContext) {
        super.onNewResultImpl(CloseableReference.cloneOrNull(result), status, producerContext);
    }

    /**
     * Release is routed through closeResult so that an override there also applies when the base
     * class discards a result.
     */
    @Override
    protected void closeResult(Object result) {
        closeResult((CloseableReference) result);
    }
}
