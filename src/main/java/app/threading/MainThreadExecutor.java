/*
 * Runs each submitted task on the Android main thread by posting it to one shared main-Looper
 * Handler; the single enum constant is the instance.
 */
package app.threading;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
  INSTANCE;

  @SuppressLint("ThreadPoolCreation")
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable command) {
    // Posting queues the task instead of running it inline, even when called from the main thread.
    mainHandler.post(command);
  }
}
