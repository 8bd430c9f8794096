package cat.tv3.mvp.net.executor;

import java.util.concurrent.Executor;

/**
 * Thread executor for processing use cases.
 * 
 */
public interface ThreadExecutor extends Executor {
}
