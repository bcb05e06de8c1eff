package requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntentRequest implements Parcelable {
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {}
}
