/*
 * Both fields are public and stay null until an answer sets one.
 */
package tasks;

/** Completion side of a call: the service's answer sets the result or the exception. */
public final class TaskSource {
    public Object result;
    public Exception exception;
}
