package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ID3 decoder's configuration. */
public class qh2 {
}
