package app.androidtools.myfiles;

/** Stand-in for the owner that hands a NoOpFactory in. */
public class FactoryOwner {
}
