/*
 * Runs on an executor thread and reports through a Handler on the main looper, so the listeners
 * run later on the UI thread. status moves to running and then to completed or failed. On every
 * path the finally block removes the entry for downloadId from DownloadManager.instance.requests,
 * which must be set before the task runs.
 */
package app.downloadqueue;

import android.os.Handler;
import android.os.Looper;

import app.downloadrequest.DownloadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file: GET of the URL into a temporary file in dirPath (made with its parents),
 * renamed to fileName only when the whole body has arrived, so an existing file is always
 * complete. Progress and the outcome are posted to the main thread.
 */
public final class DownloadTask implements Runnable {
    public final DownloadOptions options;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadOptions options) {
        this.options = options;
    }

    @Override
    public void run() {
        options.status = DownloadOptions.STATUS_RUNNING;
        File dir = new File(options.dirPath);
        File target = new File(dir, options.fileName);
        File temp = new File(dir, options.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(options.url).openConnection();
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            // This is -1 when the server sends no length; percent then stays -1 for the whole
            // download.
            final long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Posts happen only when the whole percent changes. For example, 10,000,000
                    // bytes in reads of up to 8192 makes 1% equal to 100,000 bytes, about 12 full
                    // reads, so roughly 100 posts are made instead of over 1200. With an unknown
                    // length the percent is -1, so every read posts.
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent || percent < 0) {
                        lastPercent = percent;
                        // done keeps changing in the loop, so the lambda needs this effectively
                        // final copy.
                        final long downloaded = done;
                        mainHandler.post(() -> options.progressListener.onProgress(downloaded, total));
                    }
                }
            }
            // The rename runs only after try-with-resources has closed both streams, so temp holds
            // every byte written.
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp);
            }
            options.status = DownloadOptions.STATUS_COMPLETED;
            mainHandler.post(options.completionListener::onDownloadComplete);
        } catch (Exception e) {
            // Any failure, including a non-200 code or a failed rename, deletes the partial temp
            // file and leaves target as it was.
            temp.delete();
            options.status = DownloadOptions.STATUS_FAILED;
            // String.valueOf turns a null message into "null", so onError always receives a
            // string.
            final String reason = String.valueOf(e.getMessage());
            mainHandler.post(() -> options.completionListener.onError(reason));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            DownloadManager.instance.requests.remove(options.downloadId);
        }
    }
}
