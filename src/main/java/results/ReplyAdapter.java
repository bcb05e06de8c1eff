/*
 * Adapts a framework reply to its receiver: kind 10 forwards a boolean to a ResponseCallback, and
 * other kinds read "handled" and pass it to a nested adapter.
 */
package results;

import java.util.Map;

public final class ReplyAdapter {
    private final int kind;
    private final Object target;

    public ReplyAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 takes the framework's reply map and passes "handled" on; kind 10 tells the callback.
    public void reply(Object message) {
        if (kind == 10) {
            ((keys.ResponseCallback) target).respond((Boolean) message);
            return;
        }
        // A null reply counts as not handled; a reply of {"handled": true} passes true along.
        boolean handled = message != null && (Boolean) ((Map) message).get("handled");
        ((ReplyAdapter) target).reply(handled);
    }
}
