package app.downloadrequest;

import app.downloadlistener.CompletionListener;
import app.downloadlistener.ProgressListener;

import java.util.concurrent.Future;

/**
 * A queued download: its request, listeners, id, state and the future of its task.
 */
public final class DownloadOptions {
    /** status: 1 queued (set by the caller), then running, completed or failed. */
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_FAILED = 4;

    public String url;
    public String dirPath;
    public String fileName;
    public ProgressListener progressListener;
    public CompletionListener completionListener;
    public int downloadId;
    public volatile int status;
    public int sequenceNumber;
    public Future<?> future;

    public DownloadOptions(DownloadRequest request) {
        this.url = request.url;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
    }
}
