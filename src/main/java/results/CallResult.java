/*
 * A call is answered with a value, an error code, or notImplemented.
 */
package results;

/** The answer to one method call from the Flutter engine; the engine hands it in. */
public interface CallResult {
    void success(Object result);

    void error(String code);

    void notImplemented();
}
