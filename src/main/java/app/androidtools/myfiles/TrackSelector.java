/*
 * Returns selections for one renderer's track group given per-format support values.
 */
package app.androidtools.myfiles;

import java.util.List;

public interface TrackSelector {
    List selectTracks(int rendererIndex, TrackGroupData trackGroup, int[] formatSupport);
}
