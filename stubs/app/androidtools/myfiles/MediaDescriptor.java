package app.androidtools.myfiles;

/** Stand-in for the ads media descriptor that a ContentRecord holds. */
public class MediaDescriptor {
}
