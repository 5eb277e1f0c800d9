package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play Core's parcel helper: a parcelable behind a presence flag. */
public final class ParcelCompat {
    private ParcelCompat() {
    }

    public static void writeOptionalParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
