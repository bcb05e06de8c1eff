/*
 * ViewModel holding loaders by int id; its a empties the map by nulling every slot and resetting
 * size.
 */
package loaders;

import java.util.Arrays;

public final class LoaderStore extends androidx.lifecycle.ViewModel {
    public final sparse.IntMap loaders = new sparse.IntMap();

    @Override
    public void a() {
        // Nulling the values drops the references; the stale keys are ignored once size is 0.
        Arrays.fill(loaders.values, null);
        loaders.size = 0;
    }
}
