package app.androidtools.myfiles;

/** Stand-in for a component that ComponentTriple holds. */
public class PrimaryComponent {
}
