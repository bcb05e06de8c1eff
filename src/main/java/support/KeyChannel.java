/*
 * Wraps the sender through which key events go out to the framework.
 */
package support;

public final class KeyChannel {
    public final common.MessageSender sender;

    public KeyChannel(common.MessageSender sender) {
        this.sender = sender;
    }
}
