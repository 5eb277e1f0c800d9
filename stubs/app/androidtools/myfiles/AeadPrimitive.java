package app.androidtools.myfiles;

/** Stand-in for Tink's Aead interface: the primitive class that registrations name. */
public interface AeadPrimitive {
}
