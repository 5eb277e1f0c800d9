package app.androidtools.myfiles;

/** Stand-in for an ads flag whose value is kept in a protobuf string. */
public class ProtoStringFlagKey extends FlagKey {
    public ProtoStringFlagKey(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}
