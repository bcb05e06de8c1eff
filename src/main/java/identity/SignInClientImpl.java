/*
 * Client whose q wraps the remote binder in a SignInService proxy.
 */
package identity;

import android.os.IBinder;

public final class SignInClientImpl extends com.google.android.gms.common.internal.a_2 {
    public SignInClientImpl(IBinder remote) {
        super(remote);
    }

    public Object q() {
        return new SignInService(remote);
    }
}
