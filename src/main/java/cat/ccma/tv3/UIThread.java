/*
 * Gives code a way back to the main thread: the single shared instance returns the RxJava
 * main-thread scheduler and posts Runnables through a Handler.
 */
package cat.ccma.tv3;

import android.os.Handler;
import android.os.Looper;

import cat.ccma.tv3.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Main (UI) thread: provides its scheduler and posts runnables to it.
 */
public final class UIThread implements PostExecutionThread {

    private static final UIThread INSTANCE = new UIThread();
    private final Handler handler;

    private UIThread() {
        // Bound to the main Looper, so posted work runs on the UI thread whichever thread calls
        // post.
        handler = new Handler(Looper.getMainLooper());
    }

    public static UIThread getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
