package app.androidtools.myfiles;

import java.util.ArrayList;

/** Stand-in for protobuf's LongArrayList: a list of longs that refuses changes once made immutable. */
public final class ProtobufList extends ArrayList<Long> {
    private boolean isModifiable = true;

    public boolean isModifiable() {
        return isModifiable;
    }

    public void makeImmutable() {
        isModifiable = false;
    }

    public long getLong(int index) {
        return get(index);
    }

    /**
     * Unlike protobuf's list, set, remove and addAll still work after makeImmutable.
     */
    @Override
    public boolean add(Long element) {
        if (!isModifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }
}
