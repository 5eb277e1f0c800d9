package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ID3 frame predicate. */
public class mg2 {
}
