package callbacks;

public final class RequestCodes {
    public static int toRequestCode(int offset) { return offset; }
}
