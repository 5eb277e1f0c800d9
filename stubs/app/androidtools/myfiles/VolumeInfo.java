package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads volume value that callbacks report. */
public final class VolumeInfo implements Parcelable {
    public final int volume;

    public VolumeInfo(int volume) {
        this.volume = volume;
    }

    public static final Creator<VolumeInfo> CREATOR = new Creator<VolumeInfo>() {
        @Override
        public VolumeInfo createFromParcel(Parcel parcel) {
            return new VolumeInfo(parcel.readInt());
        }

        @Override
        public VolumeInfo[] newArray(int size) {
            return new VolumeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(volume);
    }
}
