package app.androidtools.myfiles;

/** Stand-in for the media source that a WindowTimelineWrapper belongs to. */
public class MediaSourceHost {
}
