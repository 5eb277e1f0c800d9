package app.androidtools.myfiles;

/** Stand-in for the ads slot of a native ad. */
public class AdSlotInfo {
}
