package app.androidtools.myfiles;

/** Stand-in for Tink's Key: the material a primitive is made from. */
public interface KeyMaterial {
}
