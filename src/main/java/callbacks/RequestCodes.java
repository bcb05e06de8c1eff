/*
 * Request code is 0x4C00 plus offset; offset 3 gives 0x4C03.
 */
package callbacks;

public final class RequestCodes {
    // Kept in the low 16 bits that activity request codes allow.
    private static final int BASE = 0x4C00;

    public static int toRequestCode(int offset) {
        return BASE + offset;
    }
}
