package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads registry that ServiceHolder2 initializes first. */
public class nd8 {
    public static final nd8 c = new nd8();
}
