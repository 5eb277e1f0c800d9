package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads parcel helper: a typed parcelable behind a presence flag, and the end check. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void checkFullyRead(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
