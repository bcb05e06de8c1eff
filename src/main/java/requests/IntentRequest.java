/*
 * Parcelable request holding a server client id, written as a single string.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntentRequest implements Parcelable {
    private final String serverClientId;

    public IntentRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // The only field written; a reader must read exactly one string, which may be null.
        dest.writeString(serverClientId);
    }
}
