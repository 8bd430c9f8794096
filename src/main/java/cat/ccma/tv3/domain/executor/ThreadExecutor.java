/*
 * Executor type for running use-case work, so it can be injected apart from other Executors.
 */
package cat.ccma.tv3.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
