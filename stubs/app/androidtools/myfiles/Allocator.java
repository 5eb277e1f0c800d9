package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Allocator. */
public class Allocator {
}
