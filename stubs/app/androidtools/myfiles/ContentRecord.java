package app.androidtools.myfiles;

/** Stand-in for the ads content record: its info, descriptor, name and count. */
public class ContentRecord {
    public final ContentInfo info;
    public final MediaDescriptor descriptor;
    public final String name;
    public final int count;

    public ContentRecord(ContentInfo info, MediaDescriptor descriptor, String name, int count) {
        this.info = info;
        this.descriptor = descriptor;
        this.name = name;
        this.count = count;
    }
}
