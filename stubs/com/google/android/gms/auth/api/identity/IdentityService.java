// Stands in for Play services' identity service: reads the interface token, the callback binder,
// the request (marker, then its one string) and the metadata marker, then answers the callback:
// status 0 with the request's string read back, or status 1 "no request" when none came.
package com.google.android.gms.auth.api.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Arrays;
import java.util.List;

public final class IdentityService extends Binder {
    private final String descriptor;
    public int code;
    public List<Object> read;

    public IdentityService(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        this.code = code;
        data.enforceInterface(descriptor);
        IBinder callback = data.readStrongBinder();
        String request = data.readInt() == 0 ? null : data.readString();
        read = Arrays.asList(callback, request, data.readInt());
        Parcel answer = Parcel.obtain();
        answer.writeInt(request == null ? 1 : 0);
        answer.writeString(request == null ? "no request" : request);
        callback.transact(FIRST_CALL_TRANSACTION, answer, null, FLAG_ONEWAY);
        answer.recycle();
        return true;
    }
}
