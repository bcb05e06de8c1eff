// Stands in for the lifecycle library's creation-extras key of the view model key.
package androidx.lifecycle;

public final class i0_2 {
    public static final i0_2 b = new i0_2();
}
