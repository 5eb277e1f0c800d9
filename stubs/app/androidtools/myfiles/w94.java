package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads video resource. */
public class w94 {
}
