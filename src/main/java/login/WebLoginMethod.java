/*
 * Ends a web login by turning the dialog's outcome into the login screen's activity result, which
 * LoginSession later reads.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class WebLoginMethod {
    // Ends the login screen: RESULT_OK with the dialog's values and the request's application id, or
    // RESULT_CANCELED with the error's message under "error".
    public void onWebDialogComplete(LoginRequest request, Bundle values, accounts.LoginError error) {
        if (error == null) {
            // The application id is put after the dialog's values, so it overrides any
            // "application_id" those values held.
            request.screen.setResult(Activity.RESULT_OK,
                    new Intent().putExtras(values).putExtra("application_id", request.applicationId));
        } else {
            request.screen.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("error", error.getMessage()));
        }
        // Finishing in both cases is what delivers the activity result to the caller.
        request.screen.finish();
    }
}
