package app.androidtools.myfiles;

/** Stand-in for protobuf's MapEntryLite.Metadata. */
public final class MapEntryMetadata {
}
