package features;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallMetadata implements Parcelable {
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {}
}
