/*
 * Wraps one pipeline step in an Android systrace section named traceName, so the time spent in the
 * pipeline's interceptor appears as a labelled slice in a trace.
 */
package app.tracing;

import android.os.Trace;

import pipeline.ActionPipeline;
import pipeline.Interceptor;
import pipeline.Request;

public final class TraceInterceptor implements Interceptor {
    public final String traceName;
    public final ActionPipeline chain;

    public TraceInterceptor(String traceName, ActionPipeline chain) {
        this.traceName = traceName;
        this.chain = chain;
    }

    @Override
    public final Object intercept(Request input) {
        String traceName = this.traceName;
        ActionPipeline chain = this.chain;
        // Wrap the pipeline's own interceptor in a systrace section.
        try {
            Trace.beginSection(traceName);
            // endSection runs in finally, so the section closes even when the interceptor throws,
            // keeping begin/end pairs balanced on this thread.
            return chain.interceptor.intercept(input);
        } finally {
            Trace.endSection();
        }
    }
}
