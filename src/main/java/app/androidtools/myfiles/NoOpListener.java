/*
 * Implements ListenerMarker with no members and no behavior.
 */
package app.androidtools.myfiles;

public final class NoOpListener implements ListenerMarker {
}
