/*
 * Enumerates the prefix choices that CmacSettings carries alongside its key size.
 */
package cmac;

/** How an output is prefixed: with the key id, with the legacy prefix, or not at all. */
public enum CmacVariant {
    KEY_ID, LEGACY, NO_PREFIX
}
