/*
 * Gates algorithms on a static FIPS-only switch: with the switch off, or for any requirement other
 * than 1, everything is available.
 */
package fips;

import java.security.Security;

public final class CryptoModule {
    /**
     * Static and process-wide; the tests set it and restore it in a finally block.
     */
    public static boolean fipsOnly;

    // Requirement 1 names the BoringCrypto module, present when the runtime has its provider.
    public static boolean isAvailable(int requirement) {
        return !fipsOnly || requirement != 1 || Security.getProvider("AndroidOpenSSL") != null;
    }
}
