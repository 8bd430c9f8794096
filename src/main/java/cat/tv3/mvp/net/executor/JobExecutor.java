package cat.tv3.mvp.net.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background thread pool the use cases run on: a fixed pool of worker threads fed from an
 * unbounded queue. One pool is shared by the whole process.
 *
 */
public class JobExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 3;

    private static final JobExecutor INSTANCE = new JobExecutor();

    private final ExecutorService executorService =
            Executors.newFixedThreadPool(POOL_SIZE, new JobThreadFactory());

    private JobExecutor() {
    }

    public static JobExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        this.executorService.execute(runnable);
    }

    /**
     * Names the workers so they can be told apart in traces, and makes them daemons, so idle
     * workers never keep the process alive.
     */
    private static class JobThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME = "mvp_job_";
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, THREAD_NAME + counter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
