/*
 * Callback type with one answer method and a delivered flag that subclasses may set.
 */
package keys;

/** Told whether the framework handled a key event; the host hands it in. */
public abstract class ResponseCallback {
    public boolean delivered;

    public abstract void respond(boolean handled);
}
