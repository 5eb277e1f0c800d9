package app.androidtools.myfiles;

/** Stand-in for the safe parcelable that ResultParcelCreator reads: two ints and a string. */
public final class ParcelResult {
    public final int first;
    public final int second;
    public final String text;

    public ParcelResult(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
