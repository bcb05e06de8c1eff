/*
 * An Executor backed by a single-thread ExecutorService, so tasks queue behind each other in
 * submission order.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one at a time, in order, on its own background thread. */
public final class SerialExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    /**
     * Returns at once; the task runs later on the background thread.
     */
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
