package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holding an enabled flag and a list of items.
 */
public final class ListResult extends BaseParcelable {
    public static final Parcelable.Creator<ListResult> CREATOR = new ListResultCreator();
    public final boolean enabled;
    public final List items;

    public ListResult(boolean enabled, List items) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        boolean enabled = this.enabled;
        // The field ids 2 and 3 must match what ListResultCreator reads back.
        int startPos = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 2, enabled);
        ParcelWriter.writeList(parcel, 3, this.items, false);
        ParcelWriter.endHeader(parcel, startPos);
    }
}
