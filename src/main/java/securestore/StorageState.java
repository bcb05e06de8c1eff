/*
 * Holds the storage's active cipher, the factory that builds it, and its config handler.
 */
package securestore;

import app.bridge.PluginHandler;
import java.util.function.UnaryOperator;

public final class StorageState {
    public UnaryOperator<byte[]> cipher;
    public CipherFactory cipherFactory;
    // The kind-2 handler holding the storage's config preference files.
    public PluginHandler config;
}
