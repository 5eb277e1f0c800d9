package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads error parcel that a rewarded ad reports: a code and a message. */
public final class RewardedEventParcel implements Parcelable {
    public final int code;
    public final String message;

    public RewardedEventParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final Creator<RewardedEventParcel> CREATOR = new Creator<RewardedEventParcel>() {
        @Override
        public RewardedEventParcel createFromParcel(Parcel parcel) {
            return new RewardedEventParcel(parcel.readInt(), parcel.readString());
        }

        @Override
        public RewardedEventParcel[] newArray(int size) {
            return new RewardedEventParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
