package app.androidtools.myfiles;

import android.os.Parcelable;

/** Stand-in for ExoPlayer's Id3Frame: a metadata frame with its four-character id. */
public abstract class MetadataFrame implements Parcelable {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
