package cat.tv3.mvp.net.executor;

import rx.Scheduler;

/**
 * PostExecutionThread
 *
 */
public interface PostExecutionThread {

    /**
     * Posts a runnable to post execution thread
     * @param runnable
     */
    void post(Runnable runnable);

    /**
     * Gets scheduler.
     *
     * @return the scheduler
     */
    Scheduler getScheduler();
}
