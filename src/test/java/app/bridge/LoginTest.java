/*
 * Tests the login path from the web dialog's completion to the map answered on a pending call
 * result, and the conversion of a session token to a map. login finishes the dialog on a
 * Robolectric activity, then hands that activity's result code and intent to the registry of a
 * kind-11 ResultHolder, whose pending result records the answer. The expected maps show how token
 * fields, scopes and times are converted. The last test shows that the id token entry follows
 * whatever TokenStore.shared currently holds.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import accounts.IdToken;
import accounts.LoginError;
import accounts.SessionToken;
import accounts.TokenStore;
import callbacks.RequestCodes;
import holders.ResultHolder;
import login.LoginRequest;
import login.WebViewLoginMethod;
import results.CallResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Keeps only the last answer, with errors prefixed so they can be told apart from success
     * values; notImplemented leaves it unchanged.
     */
    static final class Recorder implements CallResult {
        Object answer;

        public void success(Object result) { answer = result; }
        public void error(String code) { answer = "error " + code; }
        public void notImplemented() { }
    }

    // Completes the dialog; then, as Android, hands the screen's result to a kind-11 registry.
    private static Recorder login(Bundle values, LoginError error, int code) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // onComplete must finish the screen, and the next assertion checks this before the
        // screen's result code and intent are read.
        new PluginHandler(new WebViewLoginMethod(), 0, new LoginRequest(screen, "app-1")).onComplete(values, error);
        assertTrue(screen.isFinishing());
        // A separate kind-11 handler supplies the holder; pending must be set before
        // onActivityResult, because that call delivers the answer.
        ResultHolder holder = (ResultHolder) new PluginHandler(11).secondary;
        Recorder result = new Recorder();
        holder.pending = result;
        // The request code decides whether the registry acts: the failure test shows that
        // toRequestCode(2) leaves answer null.
        holder.registry.onActivityResult(code, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return result;
    }

    @Test
    public void webLoginAnswersPendingResultWithTokenMap() {
        Bundle values = new Bundle();
        String[] pairs = {"access_token", "tok", "user_id", "42", "expires_in", "3600", "granted_scopes", "a,b",
            "denied_scopes", "c", "data_access_expiration_time", "2000000000"};
        for (int i = 0; i < pairs.length; i += 2) {
            values.putString(pairs[i], pairs[i + 1]);
        }
        // lastRefresh is taken during the call, so it must lie between the clock readings before
        // and after.
        long before = System.currentTimeMillis();
        Map map = (Map) login(values, null, RequestCodes.toRequestCode(1)).answer;
        assertEquals("tok", map.get("token"));
        assertEquals("42", map.get("userId"));
        assertEquals("app-1", map.get("applicationId"));
        long refresh = (Long) map.get("lastRefresh");
        assertTrue(refresh >= before && refresh <= System.currentTimeMillis());
        // expires_in is in seconds: 3600 gives lastRefresh plus 3,600,000 ms.
        assertEquals(refresh + 3_600_000L, map.get("expires"));
        assertEquals(false, map.get("isExpired"));
        // Comma-separated scopes become lists: "a,b" gives [a, b] and "c" gives [c].
        assertEquals(Arrays.asList("a", "b"), map.get("grantedPermissions"));
        assertEquals(Arrays.asList("c"), map.get("declinedPermissions"));
        // data_access_expiration_time is in seconds: 2,000,000,000 becomes 2,000,000,000,000 ms.
        assertEquals(2_000_000_000_000L, map.get("dataAccessExpirationTime"));
    }

    @Test
    public void failedLoginAnswersErrorOnlyUnderItsCode() {
        assertEquals("error denied", login(null, new LoginError("denied"), RequestCodes.toRequestCode(1)).answer);
        // The same failure under another request code is ignored by the registry, so the recorder
        // keeps null.
        assertNull(login(null, new LoginError("denied"), RequestCodes.toRequestCode(2)).answer);
    }

    @Test
    public void tokenToMapAddsIdTokenOnlyWhileStoreHoldsOne() {
        SessionToken token = new SessionToken();
        // Every date is 1000 ms after the epoch, long past, so isExpired comes out true.
        token.expires = token.lastRefresh = token.dataAccessExpirationTime = new Date(1000);
        token.permissions = token.declinedPermissions = Collections.emptySet();
        Map map = PluginHandler.tokenToMap(token);
        assertFalse(map.containsKey("authenticationToken"));
        assertEquals(true, map.get("isExpired"));
        IdToken idToken = new IdToken();
        idToken.token = "id-1";
        TokenStore.shared.holder().current = idToken;
        // finally clears the shared store so later tests see no id token.
        try {
            assertEquals("id-1", PluginHandler.tokenToMap(token).get("authenticationToken"));
        } finally {
            TokenStore.shared.holder().current = null;
        }
    }
}
