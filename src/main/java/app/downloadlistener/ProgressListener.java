package app.downloadlistener;

/**
 * Called on the main thread while a download runs. totalBytes is -1 when the server sends no length.
 */
public interface ProgressListener {
    void onProgress(long downloadedBytes, long totalBytes);
}
