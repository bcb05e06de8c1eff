package androidx.lifecycle;

public abstract class LiveData {
    public static final Object NOT_SET = new Object();
    public Object data = NOT_SET;
    public int activeCount;
}
