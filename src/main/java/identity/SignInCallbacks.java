/*
 * Binder the sign-in service calls back into; each transaction's parcel is read by
 * Parcels.complete into the task source.
 */
package identity;

import android.os.Binder;
import android.os.Parcel;

public final class SignInCallbacks extends Binder {
    private final tasks.TaskSource source;

    public SignInCallbacks(IdentityClient client, tasks.TaskSource source) {
        this.source = source;
    }

    public SignInCallbacks(IdentityClient client, tasks.TaskSource source, int kind) {
        this(client, source);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Any code is taken as an answer, and returning true tells the binder the transaction was
        // handled.
        Parcels.complete(source, data);
        return true;
    }
}
