// Stands in for the lifecycle library's ViewModel; a() is its clear hook.
package androidx.lifecycle;

public abstract class ViewModel {
    public void a() {}
}
