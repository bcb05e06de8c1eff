/*
 * Parcelable start request carrying a server client id as its one written string, null allowed.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class StartRequest implements Parcelable {
    private final String serverClientId;

    public StartRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverClientId);
    }
}
