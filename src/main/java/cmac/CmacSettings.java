/*
 * Immutable pair of a key size and an output-prefix variant, fixed at construction.
 */
package cmac;

public final class CmacSettings {
    public final int keySize;
    public final CmacVariant variant;

    public CmacSettings(int keySize, CmacVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
