/*
 * Parcelable written after an identity request; it writes nothing, so only the presence marker
 * from Parcels reaches the parcel.
 */
package features;

import android.os.Parcel;
import android.os.Parcelable;

/** Metadata sent after each identity request; it carries no fields of its own. */
public final class CallMetadata implements Parcelable {
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {}
}
