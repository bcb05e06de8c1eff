/*
 * Routes activity results by request code to the login callback registered under that code.
 */
package callbacks;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    /**
     * Keyed by request code; a later put under the same code replaces the earlier callback.
     */
    public final Map<Integer, login.LoginResultCallback> callbacks = new HashMap<>();

    // Hands an activity result to the callback under its request code; other codes reach nobody.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        login.LoginResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
