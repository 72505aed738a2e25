package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute runs work on one background thread, in order; post hands work to the main thread.
 */
public final class BackgroundExecutor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return Holder.instance;
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    private abstract static class Holder {
        private static final BackgroundExecutor instance = new BackgroundExecutor();
    }
}
