// Stands in for the revoke-access request: the account whose access is revoked.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class RevokeAccessRequest implements Parcelable {
    private final String account;

    public RevokeAccessRequest(String account) {
        this.account = account;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
    }
}
