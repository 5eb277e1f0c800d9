package app.androidtools.myfiles;

/** Stand-in for protobuf's Internal.IntList: a list of ints that adds without boxing. */
public interface MutableIntList {
    MutableIntList mutableCopyWithCapacity(int capacity);

    void addInt(int element);
}
