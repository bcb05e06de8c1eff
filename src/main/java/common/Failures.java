package common;

public final class Failures {
    public static void fail(String message) {}
    public static void failFor(Object key, String message) {}
    public static void raise() {}
}
