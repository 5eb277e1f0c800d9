/*
 * Immutable pair of an integer state and a long offset. The values can be read through the fields,
 * the static accessors or isOpenState.
 */
package app.androidtools.myfiles;

public final class StateSnapshot {

  public final int state;
  public final long offset;

  public StateSnapshot(int state, long offset, StateSnapshotMarker marker) {
    this.state = state;
    this.offset = offset;
  }

  /**
   * Static accessor; passing a null snapshot throws NullPointerException.
   */
  public static int getState(StateSnapshot snapshot) {
    return snapshot.state;
  }

  public static long getOffset(StateSnapshot snapshot) {
    return snapshot.offset;
  }

  // States 0 and 1 count as open.
  public boolean isOpenState() {
    return state == 0 || state == 1;
  }
}
