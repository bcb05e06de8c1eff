/*
 * Writes nullable Parcelables behind a 0/1 presence marker and reads a service's answer into a
 * TaskSource.
 */
package identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class Parcels {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // A null value is only the marker 0, so a reader must check the marker before reading a
        // body.
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    // An answer is a status (0 for success) and a string: the result, or else the error message.
    static void complete(tasks.TaskSource source, Parcel answer) {
        int status = answer.readInt();
        String text = answer.readString();
        // Status 0 with "ok" sets result to "ok"; status 3 with "denied" sets an exception whose
        // message is "denied".
        if (status == 0) {
            source.result = text;
        } else {
            source.exception = new Exception(text);
        }
    }
}
