/*
 * Takes one method call and answers it through the result handed in with it.
 */
package callbacks;

public interface CallHandler {
    void handleCall(core.Call call, results.CallResult result);
}
