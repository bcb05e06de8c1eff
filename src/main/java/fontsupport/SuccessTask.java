/*
 * Runnable that hands the stored Typeface to the callback's a when run; FailureTask is its
 * counterpart, passing a reason to b.
 */
package fontsupport;

import android.graphics.Typeface;

public final class SuccessTask implements Runnable {
    private final androidx.lifecycle.x callback;
    private final Typeface typeface;

    public SuccessTask(androidx.lifecycle.x callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    public void run() {
        callback.a(typeface);
    }
}
