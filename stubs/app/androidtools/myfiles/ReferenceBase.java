package app.androidtools.myfiles;

/** Stand-in for Kotlin's CallableReference: a bound receiver and the owner, name and signature of a member. */
public abstract class ReferenceBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
