/*
 * Turns the login screen's activity result into a session-token map for Flutter, or into an error;
 * one shared instance serves every login.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LoginSession {
    private static final LoginSession INSTANCE = new LoginSession();

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    // Answers result with the token built from the login screen's values, or with an error when the
    // login was cancelled (no data) or failed (its message).
    void onActivityResult(int resultCode, Intent data, results.CallResult result) {
        if (resultCode != Activity.RESULT_OK) {
            // Any result code other than RESULT_OK is an error, even when data is present; an
            // "error" extra, when set, becomes the error code.
            String message = data == null ? null : data.getStringExtra("error");
            result.error(message == null ? "Login cancelled" : message);
            return;
        }
        Bundle values = data.getExtras();
        accounts.SessionToken token = new accounts.SessionToken();
        token.token = values.getString("access_token");
        token.userId = values.getString("user_id");
        token.applicationId = values.getString("application_id");
        // lastRefresh doubles as the base time, so expires is measured from the same instant.
        token.lastRefresh = new Date();
        // expires_in counts seconds from now; data_access_expiration_time is in epoch seconds.
        token.expires = new Date(token.lastRefresh.getTime() + 1000 * Long.parseLong(values.getString("expires_in")));
        // An expires_in of "3600" puts expires one hour after lastRefresh; a data access time of
        // 90 becomes 90000 ms after the epoch. The int 1000 is widened to long by the
        // multiplication, so large values don't overflow.
        token.dataAccessExpirationTime = new Date(1000 * Long.parseLong(values.getString("data_access_expiration_time")));
        // Scopes arrive comma separated; "email,profile" gives {email, profile} in that order.
        token.permissions = scopes(values.getString("granted_scopes"));
        token.declinedPermissions = scopes(values.getString("denied_scopes"));
        result.success(app.bridge.PluginHandler.tokenToMap(token));
    }

    /**
     * Null or empty gives an empty set; duplicates collapse, and spaces are kept, so "a, b" yields
     * "a" and " b".
     */
    private static Set<String> scopes(String list) {
        Set<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(list)) {
            set.addAll(Arrays.asList(list.split(",")));
        }
        return set;
    }
}
