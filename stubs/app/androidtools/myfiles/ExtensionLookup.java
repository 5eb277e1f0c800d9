package app.androidtools.myfiles;

/** Stand-in for protobuf's ExtensionRegistryLite. */
public class ExtensionLookup {
}
