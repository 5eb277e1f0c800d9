package app.androidtools.myfiles;

/** Stand-in for the ads singleton that InstanceHolder3 holds. */
public class SharedComponent {
}
