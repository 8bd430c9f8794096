package cat.tv3.mvp.net.executor;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * UIThread
 *
 */
public final class UIThread implements PostExecutionThread {

    /**
     * The Constant INSTANCE.
     */
    private static final UIThread INSTANCE = new UIThread();

    /**
     * The handler
     */
    private final Handler handler;

    /**
     * Instantiates a new UI thread.
     */
    private UIThread() {
        // Binding to the main looper means posted runnables always run on the UI thread, whichever
        // thread first loads this class.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Gets the single instance of UIThread.
     *
     * @return single instance of UIThread
     */
    public static UIThread getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        // Interactor observes on this scheduler, so subscriber callbacks arrive on the main
        // thread.
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void post(final Runnable runnable) {
        handler.post(runnable);
    }
}
