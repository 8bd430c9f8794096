package cat.ccma.tv3.data.executor;

import cat.ccma.tv3.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide background executor for the use cases: a small pool of worker threads fed from an
 * unbounded queue, so several requests (catalogue, status, live channels, polling) run at once.
 */
public class JobExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 4;
    private static final long KEEP_ALIVE_SECONDS = 10;

    private static JobExecutor instance;

    private final ThreadPoolExecutor threadPoolExecutor;

    private JobExecutor() {
        this.threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }

    /**
     * Names the workers and makes them daemons, so idle workers never keep the process alive.
     */
    private static class JobThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME = "job_executor_";
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, THREAD_NAME + counter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
