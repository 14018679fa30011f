/*
 * Wraps an HttpURLConnection and copies what each call observes into a request metric builder:
 * URL, start time, method, response code, content type, sizes and timings. The first of connect or
 * a response accessor to run resets the shared timer and stamps the start, so later durations are
 * measured from it. Returned streams are wrapped in metered streams that carry the same builder
 * and timer; when content comes back as a plain object instead, the metric is built right away. An
 * IOException from the connection records the elapsed time, logs the metric as an error through
 * MetricUtils and is rethrown.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import netmetric.RequestMetricBuilder;
import perfproto.RequestMetric;
import proto.ProtoMessage;
import util.PerfLogger;

/**
 * Wrapper class around {@link java.net.HttpURLConnection}, which performs all
 * math for performance monitoring.
 */
public final class PerfHttpConnection {

  public static final PerfLogger logger = PerfLogger.getInstance();
  public final HttpURLConnection connection;
  public final RequestMetricBuilder metrics;
  public final Timer timer;
  /**
   * -1 marks a time not yet stamped; connectTime and responseTime are each set only once.
   */
  public long connectTime = -1;
  public long responseTime = -1;

  public PerfHttpConnection(HttpURLConnection connection, Timer timer, RequestMetricBuilder metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;
    metrics.setUrl(connection.getURL().toString());
  }

  public void connect() throws IOException {
    // Only the first start stamps the time; a second connect keeps the original start.
    if (connectTime == -1) {
      timer.reset();
      connectTime = timer.getMicros();
      metrics.setRequestStartTimeMicros(connectTime);
    }

    try {
      connection.connect();
    } catch (IOException e) {
      // The elapsed time is recorded before logging so the error metric carries how long the
      // failed attempt took.
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public Object fetchContent() throws IOException {
    recordRequestMethod();

    // Reading the response code sends the request if needed and blocks until headers arrive.
    metrics.setHttpResponseCode(connection.getResponseCode());

    try {
      Object object = connection.getContent();
      if (object instanceof InputStream) {
        metrics.setResponseContentType(connection.getContentType());
        // Unlike the non-stream branch, no completion time or build happens here; the builder and
        // timer pass to MeteredInputStream.
        return new MeteredInputStream((InputStream) object, metrics, timer);
      } else {
        metrics.setResponseContentType(connection.getContentType());
        // getContentLength returns -1 when the length is unknown, and that value is recorded as
        // is.
        metrics.setResponsePayloadBytes(connection.getContentLength());
        metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metrics.build();
        return object;
      }
    } catch (IOException e) {
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public Object fetchContentTyped(Class[] types) throws IOException {
    recordRequestMethod();

    metrics.setHttpResponseCode(connection.getResponseCode());

    try {
      Object object = connection.getContent(types);
      if (object instanceof InputStream) {
        metrics.setResponseContentType(connection.getContentType());
        return new MeteredInputStream((InputStream) object, metrics, timer);
      } else {
        metrics.setResponseContentType(connection.getContentType());
        metrics.setResponsePayloadBytes(connection.getContentLength());
        metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metrics.build();
        return object;
      }
    } catch (IOException e) {
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public InputStream openErrorStream() {
    recordRequestMethod();

    try {
      metrics.setHttpResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      // A failed response-code read is only logged at debug level, so the error stream is still
      // returned.
      logger.debug("IOException thrown trying to obtain the response code");
    }
    InputStream input = connection.getErrorStream();
    // A null error stream, meaning no error body is available, is returned as null rather than
    // wrapped.
    if (input != null) {
      return new MeteredInputStream(input, metrics, timer);
    } else {
      return input;
    }
  }

  public MeteredInputStream openInputStream() throws IOException {
    recordRequestMethod();

    metrics.setHttpResponseCode(connection.getResponseCode());
    metrics.setResponseContentType(connection.getContentType());
    try {
      InputStream in = connection.getInputStream();
      return new MeteredInputStream(in, metrics, timer);
    } catch (IOException e) {
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public MeteredOutputStream openOutputStream() throws IOException {
    try {
      OutputStream out = connection.getOutputStream();
      return new MeteredOutputStream(out, metrics, timer);
    } catch (IOException e) {
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public int fetchResponseCode() throws IOException {
    recordRequestMethod();

    // Time to response initiated is recorded once, on the first response-code or message read, as
    // microseconds since the start.
    if (responseTime == -1) {
      responseTime = timer.getDurationMicros();
      ProtoMessage.Builder builder = metrics.builder;
      builder.copyOnWrite();
      RequestMetric.setTimeToResponseInitiatedUs((RequestMetric) builder.instance, responseTime);
    }

    try {
      int value = connection.getResponseCode();
      metrics.setHttpResponseCode(value);
      return value;
    } catch (IOException e) {
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public String fetchResponseMessage() throws IOException {
    recordRequestMethod();

    if (responseTime == -1) {
      responseTime = timer.getDurationMicros();
      ProtoMessage.Builder builder = metrics.builder;
      builder.copyOnWrite();
      RequestMetric.setTimeToResponseInitiatedUs((RequestMetric) builder.instance, responseTime);
    }

    try {
      String value = connection.getResponseMessage();
      metrics.setHttpResponseCode(connection.getResponseCode());
      return value;
    } catch (IOException e) {
      metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
      MetricUtils.logError(metrics);
      throw e;
    }
  }

  public void recordRequestMethod() {
    // record connection start time
    if (connectTime == -1) {
      timer.reset();
      connectTime = timer.getMicros();
      metrics.setRequestStartTimeMicros(connectTime);
    }

    // When getRequestMethod returns null, doOutput decides: POST if output was enabled, otherwise
    // GET.
    String method = connection.getRequestMethod();
    if (method != null) {
      metrics.setHttpMethod(method);
    } else if (connection.getDoOutput()) {
      metrics.setHttpMethod("POST");
    } else {
      metrics.setHttpMethod("GET");
    }
  }

  @Override
  public boolean equals(Object obj) {
    // equals, hashCode and toString all delegate to the wrapped connection.
    return connection.equals(obj);
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  @Override
  public String toString() {
    return connection.toString();
  }
}
