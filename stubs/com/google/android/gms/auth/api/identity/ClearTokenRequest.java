// Stands in for the clear-token request: the token to clear.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClearTokenRequest implements Parcelable {
    private final String token;

    public ClearTokenRequest(String token) {
        this.token = token;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
