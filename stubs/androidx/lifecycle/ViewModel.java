package androidx.lifecycle;

public abstract class ViewModel {
    public void a() {}
}
