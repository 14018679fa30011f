/*
 * Intercepts an Apache HTTP response to fill a request metric with completion time, status code
 * and, when present, content length and type, builds it, and then passes the response to the
 * wrapped handler.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import netmetric.RequestMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;

/**
 * Wrapper class around {@link org.apache.http.client.ResponseHandler}, which performs measurements to accurately capture
 * performance monitoring data
 */
public final class PerfResponseHandler<T> implements ResponseHandler<T> {

  public final ResponseHandler<? extends T> handler;
  public final Timer timer;
  public final RequestMetricBuilder metrics;

  public PerfResponseHandler(ResponseHandler<? extends T> handler, Timer timer, RequestMetricBuilder aMetrics) {
    this.handler = handler;
    this.timer = timer;
    this.metrics = aMetrics;
  }

  @Override
  public T handleResponse(HttpResponse r) throws IOException {
    // Completion is stamped first, so time the wrapped handler spends on the response is not
    // counted.
    metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());

    StatusLine line = r.getStatusLine();
    metrics.setHttpResponseCode(line.getStatusCode());
    // Length and type are set only when MetricUtils finds them, leaving those fields unset
    // otherwise.
    Long bytes = MetricUtils.getContentLength(r);
    if (bytes != null) {
      metrics.setResponsePayloadBytes(bytes);
    }
    String contentType = MetricUtils.getContentType(r);
    if (contentType != null) {
      metrics.setResponseContentType(contentType);
    }

    metrics.build();
    return handler.handleResponse(r);
  }
}
