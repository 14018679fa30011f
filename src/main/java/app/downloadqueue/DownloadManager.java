package app.downloadqueue;

import app.downloadrequest.DownloadOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registry of the downloads that are queued or running, keyed by download id.
 */
public final class DownloadManager {
    public static volatile DownloadManager instance;
    public final Map<Integer, DownloadOptions> requests = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();
}
