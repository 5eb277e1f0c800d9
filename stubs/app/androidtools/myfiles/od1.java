package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the view holder that ViewHolderFactory makes. */
public class od1 {
}
