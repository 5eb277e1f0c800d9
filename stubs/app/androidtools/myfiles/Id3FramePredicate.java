package app.androidtools.myfiles;

/** Stand-in for the ID3 frame predicate. */
public class Id3FramePredicate {
}
