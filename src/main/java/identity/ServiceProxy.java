package identity;

import android.os.Parcel;

public class ServiceProxy {
    public Parcel obtainParcel() { return null; }

    public void transact(Parcel parcel, int code) {}
}
