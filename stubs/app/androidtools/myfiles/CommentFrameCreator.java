package app.androidtools.myfiles;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for CommentFrame's creator. */
public final class CommentFrameCreator implements Parcelable.Creator<CommentFrame> {
    @Override
    public CommentFrame createFromParcel(Parcel in) {
        return new CommentFrame(in);
    }

    @Override
    public CommentFrame[] newArray(int size) {
        return new CommentFrame[size];
    }
}
