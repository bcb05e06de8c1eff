/*
 * Returns a fresh, empty CallMetadata on each call.
 */
package identity;

public final class MetadataSource {
    public static features.CallMetadata get() {
        return new features.CallMetadata();
    }
}
