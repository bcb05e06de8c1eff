// Stands in for the authorization request: the scope asked for.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorizationRequest implements Parcelable {
    private final String scope;

    public AuthorizationRequest(String scope) {
        this.scope = scope;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scope);
    }
}
