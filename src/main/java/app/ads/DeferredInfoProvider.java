/*
 * Produces a context-based signal by submitting a task to the executor given at construction. It
 * returns that executor's pending result instead of an already-completed one.
 */
package app.ads;

import android.content.Context;

public final class DeferredInfoProvider implements SignalSource {
  public final TaskExecutor platformHost;
  public final Context appContext;
  public DeferredInfoProvider(Context appContext, BackgroundExecutor platformHost) {
    this.platformHost = platformHost;
    this.appContext = appContext;
  }
  @Override
  public final futures.PendingResult getSignal() {
    final ContextSignalTask op = new ContextSignalTask(2, this);
    return this.platformHost.submit(op);
  }
  @Override
  public final int getSignalId() {
    return 39;
  }
}
