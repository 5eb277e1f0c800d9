package app.androidtools.myfiles;

/** Stand-in for the marker that guards PlayerEventForwarder's constructor. */
public class ForwarderMarker {
}
