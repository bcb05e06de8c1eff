/*
 * What a web login needs to finish: the screen to end and the application id added to its result.
 */
package login;

import android.app.Activity;

public final class LoginRequest {
    // The login screen that shows the web dialog; it ends with the login's result.
    public final Activity screen;
    public final String applicationId;

    public LoginRequest(Activity screen, String applicationId) {
        this.screen = screen;
        this.applicationId = applicationId;
    }
}
