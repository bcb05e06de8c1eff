package loaders;

public final class LoaderStore extends androidx.lifecycle.ViewModel {
    public final sparse.IntMap loaders = new sparse.IntMap();
}
