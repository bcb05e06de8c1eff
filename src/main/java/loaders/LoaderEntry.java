/*
 * LiveData entry pairing a DataLoader with the callback observing it.
 */
package loaders;

public final class LoaderEntry extends androidx.lifecycle.LiveData {
    public support.DataLoader loader;
    public keys.ResponseCallback observer;
}
