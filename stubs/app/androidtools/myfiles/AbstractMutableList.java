package app.androidtools.myfiles;

/** Stand-in for protobuf's AbstractProtobufList: a list that refuses changes once made immutable. */
public abstract class AbstractMutableList<E> extends java.util.AbstractList<E> {
    public boolean isMutable;

    public AbstractMutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
