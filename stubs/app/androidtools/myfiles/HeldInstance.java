package app.androidtools.myfiles;

/** Stand-in for the ads singleton that InstanceHolder holds. */
public class HeldInstance {
}
