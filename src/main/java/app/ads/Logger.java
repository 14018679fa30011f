package app.ads;

import android.util.Log;

import java.util.Iterator;

/**
 * Client for logging.
 */
public class Logger {
  public static final StringSplitter splitter = new StringSplitter(new SplitterConfig(null));

  public static String withCallerLine(String msg) {
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    if (stackTrace.length >= 4) {
      msg = msg + " @" + stackTrace[3].getLineNumber();
    }
    return msg;
  }

  /**
   * Logs a message at level debug.
   */
  public static void debug(String msg) {
    if (isLoggable(3)) {
      if (msg == null || msg.length() <= 4000) {
        Log.d("", msg);
      } else {
        Iterator<String> splitIterator =
            splitter.split(
                msg);
        boolean first = true;
        while (splitIterator.hasNext()) {
          String part = splitIterator.next();
          if (first) {
            Log.d("", part);
          } else {
            Log.d("", part);
          }
          first = false;
        }
      }
    }
  }

  /**
   * Logs a message at level debug.
   */
  public static void debug(String msg, Throwable tr) {
    if (isLoggable(3)) {
      Log.d("", msg, tr);
    }
  }

  /**
   * Logs a message at level error.
   */
  public static void error(String msg) {
    if (isLoggable(6)) {
      if (msg == null || msg.length() <= 4000) {
        Log.e("", msg);
      } else {
        Iterator<String> splitIterator =
            splitter.split(
                msg);
        boolean first = true;
        while (splitIterator.hasNext()) {
          String part = splitIterator.next();
          if (first) {
            Log.e("", part);
          } else {
            Log.e("", part);
          }
          first = false;
        }
      }
    }
  }

  /**
   * Logs a message at level error.
   */
  public static void error(String msg, Throwable tr) {
    if (isLoggable(6)) {
      Log.e("", msg, tr);
    }
  }

  /**
   * Logs a message at level info.
   */
  public static void info(String msg) {
    if (isLoggable(4)) {
      if (msg == null || msg.length() <= 4000) {
        Log.i("", msg);
      } else {
        Iterator<String> splitIterator =
            splitter.split(
                msg);
        boolean first = true;
        while (splitIterator.hasNext()) {
          String part = splitIterator.next();
          if (first) {
            Log.i("", part);
          } else {
            Log.i("", part);
          }
          first = false;
        }
      }
    }
  }

  /**
   * Logs a message at level warn.
   */
  public static void warn(String msg) {
    if (isLoggable(5)) {
      if (msg == null || msg.length() <= 4000) {
        Log.w("", msg);
      } else {
        Iterator<String> splitIterator =
            splitter.split(
                msg);
        boolean first = true;
        while (splitIterator.hasNext()) {
          String part = splitIterator.next();
          if (first) {
            Log.w("", part);
          } else {
            Log.w("", part);
          }
          first = false;
        }
      }
    }
  }

  /**
   * Logs a message at level warn.
   */
  public static void warn(String msg, Throwable tr) {
    if (isLoggable(5)) {
      Log.w("", msg, tr);
    }
  }

  /**
   * Logs a message and throwable at level warn with the line num of class
   * invoke this method.
   */
   public static void warnWithCallerLine(String msg, Throwable tr) {
    if (isLoggable(5)) {
      if (tr != null) {
        warn(withCallerLine(msg), tr);
      } else {
        warn(withCallerLine(msg));
      }
    }
  }

  /**
   * Check for log-ability using standard method and level warn or greater.
   */
  public static boolean isLoggable(int level) {
    return level >= Log.WARN || Log.isLoggable("", level);
  }
}
