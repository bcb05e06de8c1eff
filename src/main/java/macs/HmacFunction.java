/*
 * Computes a truncated HMAC over data with a fixed key, through javax.crypto.
 */
package macs;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacFunction implements prf.MacFunction {
    private final SecretKeySpec key;

    // algorithm is a javax.crypto HMAC name such as "HmacSHA256".
    public HmacFunction(String algorithm, byte[] key) {
        this.key = new SecretKeySpec(key, algorithm);
    }

    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        // A fresh Mac per call, so concurrent calls share no Mac state.
        Mac mac = Mac.getInstance(key.getAlgorithm());
        // HmacSHA256 gives 32 bytes: lengths up to 32 are allowed, and 33 throws before the key is
        // used.
        if (outputLength > mac.getMacLength()) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than " + mac.getMacLength());
        }
        mac.init(key);
        // Keeps the leading bytes; an outputLength of 10 returns the first 10 of the 32.
        return Arrays.copyOf(mac.doFinal(data), outputLength);
    }
}
