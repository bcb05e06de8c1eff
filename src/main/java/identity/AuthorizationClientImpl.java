/*
 * Client whose q builds an AuthorizationService proxy over the same remote binder.
 */
package identity;

import android.os.IBinder;

public final class AuthorizationClientImpl extends com.google.android.gms.common.internal.a_2 {
    public AuthorizationClientImpl(IBinder remote) {
        super(remote);
    }

    public Object q() {
        return new AuthorizationService(remote);
    }
}
