package executors;

public interface BinderCall {
    void accept(Object o, Object o1);
}
