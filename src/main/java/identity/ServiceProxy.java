/*
 * Base for binder proxies: obtainParcel starts a parcel with the service's interface token, the
 * caller writes its arguments, and transact sends it one-way and then recycles it.
 */
package identity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy {
    private final IBinder remote;
    private final String descriptor;

    ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // One-way: the answer comes back through the callback binder written into the parcel.
    public void transact(Parcel parcel, int code) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A RemoteException leaves unchecked, wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        } finally {
            // Recycled even when sending fails, so the parcel must not be touched after transact.
            parcel.recycle();
        }
    }
}
