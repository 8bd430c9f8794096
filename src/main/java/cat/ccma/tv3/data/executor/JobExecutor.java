package cat.ccma.tv3.data.executor;

import cat.ccma.tv3.domain.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide background executor for the use cases: a small pool of worker threads fed from an
 * unbounded queue, so several requests (catalogue, status, live channels, polling) run at once.
 */
public class JobExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 4;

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
