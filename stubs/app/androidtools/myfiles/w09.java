package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads video controller. */
public class w09 {
}
