/*
 * Holds the executor that Launcher runs blocks on; the executor given decides serial or parallel
 * running.
 */
package scopes;

import java.util.concurrent.Executor;

/** Where launched work runs. */
public final class Scope {
    public final Executor executor;

    public Scope(Executor executor) {
        this.executor = executor;
    }
}
