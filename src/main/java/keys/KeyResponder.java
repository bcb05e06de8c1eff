/*
 * Handles a key event and reports through the callback whether it was handled.
 */
package keys;

import android.view.KeyEvent;

public interface KeyResponder {
    void handleEvent(KeyEvent event, ResponseCallback callback);
}
