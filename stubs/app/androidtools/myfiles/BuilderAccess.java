package app.androidtools.myfiles;

/** Stand-in for the generated marker that guards a message builder's constructor. */
public final class BuilderAccess {
}
