/*
 * Receives an outcome: a result on success or the exception on failure.
 */
package securestore;

public interface Callback {
    void onSuccess(Object result);

    void onError(Exception error);
}
