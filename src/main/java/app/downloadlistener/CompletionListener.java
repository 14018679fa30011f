package app.downloadlistener;

/**
 * Called once on the main thread when a download ends: the file is in place, or it failed.
 */
public interface CompletionListener {
    void onDownloadComplete();

    void onError(String reason);
}
