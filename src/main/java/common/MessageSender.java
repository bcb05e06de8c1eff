/*
 * Sends one message and passes the host's answer to the given ReplyAdapter.
 */
package common;

public interface MessageSender {
    void send(Object message, results.ReplyAdapter reply);
}
