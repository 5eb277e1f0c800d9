package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads event that a playback callback reports: its name. */
public final class Event implements Parcelable {
    public final String name;

    public Event(String name) {
        this.name = name;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel parcel) {
            return new Event(parcel.readString());
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
