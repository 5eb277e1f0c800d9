package app.androidtools.myfiles;

/** Stand-in for the event of new metadata. */
public class MetadataEvent implements ListenerEvent {
    public final MetadataEntry metadata;

    public MetadataEvent(MetadataEntry metadata) {
        this.metadata = metadata;
    }

    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onMetadata(metadata);
    }
}
