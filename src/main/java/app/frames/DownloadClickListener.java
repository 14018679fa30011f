/*
 * Starts one frame download when a cell's download area is tapped. The adapter's shared
 * downloading flag allows only one download at a time. It swaps the cell's icon for a progress bar
 * and percentage, then builds options for the item URL, frame folder and file name, with callbacks
 * that update the same holder. An id derived from those three values keys the options in the
 * single DownloadManager, and a DownloadTask for them goes to the download executor.
 */
package app.frames;

import android.view.View;
import android.widget.Toast;

import app.downloadcore.DownloadCore;
import app.downloadlistener.CompletionListener;
import app.downloadlistener.ProgressListener;
import app.downloadqueue.DownloadManager;
import app.downloadqueue.DownloadTask;
import app.downloadrequest.DownloadOptions;
import app.downloadrequest.DownloadRequest;

import com.cyrivia.birthdaywishes.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Click listener for download button
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final int position;
    public final FrameAdapter.FrameViewHolder holder;
    public final String folderName;
    public final String fileName;

    public DownloadClickListener(FrameAdapter adapter, int position,
                                 FrameAdapter.FrameViewHolder holder,
                                 String folderName, String fileName) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        adapter.downloadUrl = adapter.items.get(position).fileName;

        // The flag is cleared only in the completion or error callback, so taps on any cell of
        // this adapter get a toast until the running download ends.
        if (adapter.downloading) {
            Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.anotherdownload), Toast.LENGTH_SHORT).show();
        } else {
            adapter.downloading = true;
            holder.progressBar.setMax(100);
            holder.progressBar.setProgress(0);
            holder.downloadIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.percentageText.setVisibility(View.VISIBLE);

            String url = adapter.downloadUrl;
            // buildFramePath creates the frame folder if it is missing, so the target directory
            // exists before the request is queued.
            String path = FrameAdapter.buildFramePath(folderName);
            String fileName = this.fileName;

            DownloadRequest request = new DownloadRequest(url, path, fileName);
            DownloadOptions options = new DownloadOptions(request);
            options.progressListener = new ProgressListener() {
                @Override
                public void onProgress(long downloadedBytes, long totalBytes) {
                    // A total of zero or less, such as an unknown size, shows 0%. Otherwise, for
                    // example, 512 of 2048 bytes gives 51200/2048 = 25, multiplied in long before
                    // the int cast.
                    int percent = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
                    holder.progressBar.setProgress(percent);
                    holder.percentageText.setText(percent + "%");
                }
            };
            options.completionListener = new CompletionListener() {
                @Override
                public void onDownloadComplete() {
                    // The rebind finds the file and hides the download button.
                    adapter.downloading = false;
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentageText.setVisibility(View.GONE);
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onError(String reason) {
                    adapter.downloading = false;
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentageText.setVisibility(View.GONE);
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    Toast.makeText(adapter.activity, adapter.activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                }
            };

            // The download id is the hash code of the MD5 hex of url/dir/file.
            String optionsUrl = options.url;
            String optionsDir = options.dirPath;
            String optionsFile = options.fileName;
            StringBuilder builder = android.support.v4.media.b_2.i(optionsUrl);
            String separator = File.separator;
            // The key joins url, folder and file with the platform separator, for example
            // url/dir/file on Android.
            String key = builder.append(separator).append(optionsDir).append(separator).append(optionsFile).toString();
            byte[] digest;
            try {
                // MD5 and UTF-8 are required on every Java platform, so the wrapped exceptions are
                // not expected to be thrown.
                digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (int i = 0; i < digest.length; i++) {
                // Masking turns a signed byte such as -1 into 255, so toHexString gives ff. Values
                // under 16 get a leading zero, so the 16-byte digest becomes exactly 32 hex
                // characters.
                int value = digest[i] & 0xff;
                if (value < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(value));
            }
            // The same url, folder and file always give the same int id, though String.hashCode
            // can still map different keys to one id.
            options.downloadId = hex.toString().hashCode();

            // The second check inside the class lock keeps two threads from both creating the
            // shared manager.
            if (DownloadManager.instance == null) {
                synchronized (DownloadManager.class) {
                    if (DownloadManager.instance == null) {
                        DownloadManager.instance = new DownloadManager();
                    }
                }
            }
            DownloadManager manager = DownloadManager.instance;
            // The options are stored by id before the task is submitted, replacing any entry with
            // the same id. They get status 1 and the next value of the manager's sequence counter.
            manager.requests.put(options.downloadId, options);
            options.status = 1;
            options.sequenceNumber = manager.sequence.incrementAndGet();
            options.future = DownloadCore.getInstance().executorProvider.downloadExecutor.submit(new DownloadTask(options));
        }
    }
}
