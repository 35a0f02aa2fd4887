package app.datasource;

import com.facebook.datasource.b_2;
import com.facebook.imagepipeline.producers.b0_2;
import com.facebook.imagepipeline.producers.c0_2;
import com.facebook.imagepipeline.producers.j0_2;

import M0.a_2;
import manager.SettingsManager;
import tracing.Trace;

public class CloseableProducerDataSource extends ProducerDataSource {

    /**
     * Private so that instances are only built through create, which wraps construction in a trace
     * section.
     */
    private CloseableProducerDataSource(b0_2 producer, j0_2 producerContext, SettingsManager listener) {
        super(producer, producerContext, listener);
    }

    /**
     * Factory for the adapter; the trace section covers only construction, and begin and end are
     * each guarded by the same tracing check.
     */
    public static b_2 create(
            final b0_2 producer,
            final j0_2 producerContext,
            final SettingsManager requestListener) {
        if (Trace.isTracing()) {
            Trace.beginSection("CloseableProducerToDataSourceAdapter#create");
        }
        final CloseableProducerDataSource
                closeableProducerToDataSourceAdapter =
                new CloseableProducerDataSource(producer, producerContext, requestListener);
        if (Trace.isTracing()) {
            Trace.endSection();
        }
        return closeableProducerToDataSourceAdapter;
    }

    /**
     * Every incoming result is cast to a_2 here, so the producer must only emit a_2 values or the
     * cast throws ClassCastException.
     */
    @Override
    protected void onNewResult(
            Object result,
            int status,
            c0_2 consumer) {
        propagateResult((a_2) result, status, consumer);
    }

    /**
     * Closes the result.
     *
     * @param result the result that is closed
     */
    protected void closeResult(a_2 result) {
        // Closing is delegated to a_2.k; subclasses can override this method to change how results
        // are released.
        a_2.k(result);
    }

    /**
     * Each call passes the stored result through a_2.j rather than returning the stored reference
     * itself.
     */
    @Override
    public a_2 getResult() {
        return a_2.j((a_2) super.getResult());
    }

    /**
     * The result given to the base class is passed through a_2.j first, so the base class holds a
     * value separate from the caller's reference.
     */
    protected void propagateResult(
            final a_2 result,
            int status,
            c0_2 consumer) {
        super.onNewResult(a_2.j(result), status, consumer);
    }

    /**
     * Release is routed through closeResult so that an override there also applies when the base
     * class discards a result.
     */
    @Override
    protected void releaseResult(Object result) {
        closeResult((a_2) result);
    }
}
