/*
 * Receives a dialog's outcome: its values, or a LoginError when it failed.
 */
package dialogs;

import android.os.Bundle;

public interface CompletionListener {
    void onComplete(Bundle values, accounts.LoginError error);
}
