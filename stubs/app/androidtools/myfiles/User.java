package app.androidtools.myfiles;

/** Stand-in for the user of an ads session. */
public class User {
}
