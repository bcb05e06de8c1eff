/*
 * Bridges an activity result to LoginSession, answering whatever result the shared holder is
 * waiting on at that moment.
 */
package login;

import android.content.Intent;

public final class LoginResultCallback {
    private final LoginSession session;
    private final holders.ResultHolder holder;

    public LoginResultCallback(LoginSession session, holders.ResultHolder holder) {
        this.session = session;
        this.holder = holder;
    }

    public void onActivityResult(int resultCode, Intent data) {
        // pending is read at delivery time, not when this callback was built.
        session.onActivityResult(resultCode, data, holder.pending);
    }
}
