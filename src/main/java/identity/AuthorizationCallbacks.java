/*
 * Binder the authorization service calls back into; each transaction's parcel is read by
 * Parcels.complete into the task source as a result or an error.
 */
package identity;

import android.os.Binder;
import android.os.Parcel;

public final class AuthorizationCallbacks extends Binder {
    private final tasks.TaskSource source;

    public AuthorizationCallbacks(IdentityClient client, tasks.TaskSource source, int kind) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Parcels.complete(source, data);
        // Every code is treated as an answer.
        return true;
    }
}
