package app.androidtools.myfiles;

/** Stand-in for the ads overlay client of a loaded ad. */
public class OverlayClient {
}
