package app.androidtools.myfiles;

/** Stand-in for the generated enum verifier of a ProtoLiteMessage field. */
public enum MessageBVerifier {
    INSTANCE
}
