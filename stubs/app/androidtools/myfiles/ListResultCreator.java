package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Stand-in for ListResult's generated creator: reads the fields that ListResult writes. */
public final class ListResultCreator implements Parcelable.Creator<ListResult> {
    @Override
    public ListResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        boolean enabled = false;
        List items = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    items = ParcelReader.readList(parcel, header, ListResult.class.getClassLoader());
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ListResult(enabled, items);
    }

    @Override
    public ListResult[] newArray(int size) {
        return new ListResult[size];
    }
}
