package app.androidtools.myfiles;

import android.os.Parcel;

import java.util.List;

/**
 * Stand-in for Play services' SafeParcelWriter: an object is a header with its size, then fields,
 * each an int header (field id in the low half, size in the high half, or 0xFFFF and a size int
 * after it) and its value.
 */
public final class ParcelWriter {
    public static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {
    }

    /** Starts a field whose size is filled in by endHeader; returns where its value starts. */
    public static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeList(list);
        endHeader(parcel, start);
    }
}
