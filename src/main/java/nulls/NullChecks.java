/*
 * Throws NullPointerException with the given message; it never returns normally.
 */
package nulls;

public final class NullChecks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
