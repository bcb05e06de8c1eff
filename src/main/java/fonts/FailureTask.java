/*
 * Runnable that hands a stored reason code to the callback's b when run, so the report can be
 * posted to another thread.
 */
package fonts;

public final class FailureTask implements Runnable {
    private final androidx.lifecycle.x callback;
    private final int reason;

    public FailureTask(androidx.lifecycle.x callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    public void run() {
        callback.b(reason);
    }
}
