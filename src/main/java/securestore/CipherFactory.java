/*
 * Wraps an initialized Cipher as a byte-array operator for the secure store.
 */
package securestore;

import app.bridge.PluginHandler;
import java.util.function.UnaryOperator;
import javax.crypto.Cipher;

public class CipherFactory {
    // The storage cipher passes each value through the authenticated Cipher, in the mode it was
    // unlocked for.
    public UnaryOperator<byte[]> createCipher(PluginHandler config, Cipher cipher) throws Exception {
        return value -> {
            try {
                // doFinal finishes each value in one pass, so every call must carry a whole value.
                return cipher.doFinal(value);
            } catch (Exception ex) {
                // Cipher failures leave unchecked, wrapped in IllegalStateException with the cause
                // kept.
                throw new IllegalStateException(ex);
            }
        };
    }
}
