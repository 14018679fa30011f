/*
 * Lazily creates one shared instance that holds a fixed pool of two threads. At most two downloads
 * run at once, and any further tasks wait in the pool's queue.
 */
package app.downloadcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executors the downloads run on.
 */
public final class DownloadCore {
    public static DownloadCore instance;
    public final ExecutorProvider executorProvider = new ExecutorProvider();

    /**
     * synchronized, so two first calls cannot create two instances, each with its own pool.
     */
    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }

    public static final class ExecutorProvider {
        public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
    }
}
