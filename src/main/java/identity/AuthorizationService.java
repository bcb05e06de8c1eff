/*
 * Proxy for the authorization service; every parcel it obtains starts with DESCRIPTOR as its
 * interface token.
 */
package identity;

import android.os.IBinder;

public final class AuthorizationService extends ServiceProxy {
    public static final String DESCRIPTOR = "identity.AuthorizationService";

    public AuthorizationService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
