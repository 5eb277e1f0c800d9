package app.androidtools.myfiles;

/** Stand-in for the ads listener marker. */
public interface ListenerMarker {
}
