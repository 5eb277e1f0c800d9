package app.androidtools.myfiles;

/** Stand-in for the ads content information that a ContentRecord holds. */
public class ContentInfo {
}
