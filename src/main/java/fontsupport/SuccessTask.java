package fontsupport;

import android.graphics.Typeface;

public final class SuccessTask implements Runnable {
    public SuccessTask(androidx.lifecycle.x callback, Typeface typeface) {}

    public void run() {}
}
