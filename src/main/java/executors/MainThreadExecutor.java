/*
 * Runs tasks through a serial executor that wraps a worker pool, or through mainPoster onto the
 * main thread's Handler.
 */
package executors;

import a9.r_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor{
    public final Handler mainHandler;
    public final r_2 serialExecutor;
    public final ExecutorAdapter mainPoster;

    public MainThreadExecutor(ExecutorService worker) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.serialExecutor = new r_2(worker);
        // Kind 0 makes the adapter post to mainHandler, which is already assigned at this point.
        this.mainPoster = new ExecutorAdapter(0, this); // expose Executor
    }

    public final void execute(Runnable r) {
        serialExecutor.execute(r);
    }
}
