/*
 * Shares the one pending Flutter result between the code that answers a share or login and the
 * registry that routes activity results.
 */
package holders;

import java.util.concurrent.atomic.AtomicBoolean;

/** The Flutter result that a share or a login still owes an answer to. */
public final class ResultHolder {
    public final callbacks.CallbackRegistry registry;
    public final AtomicBoolean called = new AtomicBoolean();
    /**
     * Volatile because answers run on other threads; ShareReply sets it to null before answering.
     */
    public volatile results.CallResult pending;

    public ResultHolder(callbacks.CallbackRegistry registry) {
        this.registry = registry;
    }
}
