/*
 * Takes the connected client and the task source for one service call.
 */
package executors;

public interface BinderCall {
    void accept(Object connectedClient, Object taskSource);
}
