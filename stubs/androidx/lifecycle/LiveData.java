// Stands in for the lifecycle library's LiveData: its value and active-observer count.
package androidx.lifecycle;

public abstract class LiveData {
    public static final Object NOT_SET = new Object();
    public Object data = NOT_SET;
    public int activeCount;
}
