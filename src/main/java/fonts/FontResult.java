/*
 * Pairs a reason code with a Typeface; both fields stay mutable.
 */
package fonts;

import android.graphics.Typeface;

public final class FontResult {
    public int reason;
    public Typeface typeface;

    public FontResult(int reason, Typeface typeface) {
        this.reason = reason;
        this.typeface = typeface;
    }
}
