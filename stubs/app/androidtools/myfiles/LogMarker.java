package app.androidtools.myfiles;

/** Stand-in for SLF4J's Marker. */
public interface LogMarker {
}
