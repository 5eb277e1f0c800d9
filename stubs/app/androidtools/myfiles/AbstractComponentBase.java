package app.androidtools.myfiles;

/** Stand-in for the ads component base that AbstractRecord extends. */
public abstract class AbstractComponentBase {
}
