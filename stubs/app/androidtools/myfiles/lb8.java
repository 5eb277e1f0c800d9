package app.androidtools.myfiles;

/** Stand-in for protobuf's ExtensionRegistryLite, under its minified name. */
public class lb8 {
}
