/*
 * The thread that results are delivered on, offered both as a Runnable poster and as an Rx
 * Scheduler.
 */
package cat.ccma.tv3.domain.executor;

import rx.Scheduler;

public interface PostExecutionThread {
	void post(Runnable runnable);
	Scheduler getScheduler();
}
