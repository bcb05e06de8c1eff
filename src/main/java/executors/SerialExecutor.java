package executors;

import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public void execute(Runnable task) {}
}
