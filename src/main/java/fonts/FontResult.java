package fonts;

import android.graphics.Typeface;

public final class FontResult {
    public int reason;
    public Typeface typeface;
}
