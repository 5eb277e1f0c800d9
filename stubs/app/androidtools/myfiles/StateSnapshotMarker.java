package app.androidtools.myfiles;

/** Stand-in for the marker that guards StateSnapshot's constructor. */
public class StateSnapshotMarker {
}
