/*
 * Reads a ParcelResult back from a Parcel that holds a sequence of tagged fields. The object
 * header gives the end position of the object, and each field header carries an id that decides
 * where its value goes.
 */
package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator<ParcelResult> {
    @Override
    public final ParcelResult createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        // Field ids 1 and 2 fill the two ints and id 3 fills the string. Other ids are skipped,
        // fields may come in any order, and missing fields stay 0 or null. If an id repeats, the
        // last value wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position given by the header.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelResult(i, i2, str);
    }

    @Override
    public final ParcelResult[] newArray(int size) {
        return new ParcelResult[size];
    }
}
