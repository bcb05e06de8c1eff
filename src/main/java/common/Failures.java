/*
 * Raises failures from methods without a throws clause: fail throws a GeneralSecurityException
 * unchecked, and failFor appends the key to the message first.
 */
package common;

import java.security.GeneralSecurityException;

/** Throws checked failures from methods that declare none. */
public final class Failures {
    public static void fail(String message) {
        Failures.<RuntimeException>sneaky(new GeneralSecurityException(message));
    }

    public static void failFor(Object key, String message) {
        // The key follows the message directly, so "Duplicate: " and key K give "Duplicate: K".
        fail(message + key);
    }

    // Stands where a registered lifecycle listener would be called; this build has no listener
    // type, so reaching one is an error.
    public static void raise() {
        throw new UnsupportedOperationException("lifecycle listeners are not supported");
    }

    /**
     * T is inferred as RuntimeException at the call, so no throws clause is demanded; erasure
     * makes the cast a no-op and the checked exception propagates unchanged.
     */
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
