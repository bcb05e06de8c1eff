// Stands in for the font requester's callback that the host hands in.
package androidx.lifecycle;

import android.graphics.Typeface;

public interface x {
    void a(Typeface typeface);

    void b(int reason);
}
