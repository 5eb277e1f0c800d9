package app.androidtools.myfiles;

/** Stand-in for the ads singleton that ServiceHolder holds. */
public class HeldService {
}
