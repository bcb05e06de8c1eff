/*
 * Proxy for the sign-in service; its parcels carry DESCRIPTOR as the interface token.
 */
package identity;

import android.os.IBinder;

public final class SignInService extends ServiceProxy {
    public static final String DESCRIPTOR = "identity.SignInService";

    public SignInService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
