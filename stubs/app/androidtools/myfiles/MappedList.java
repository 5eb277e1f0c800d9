package app.androidtools.myfiles;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Function;

/** Stand-in for Guava's Lists.transform view: each element of a list mapped by a function. */
public final class MappedList extends AbstractList {
    public final List from;
    public final Function function;

    public MappedList(List from, Function function) {
        this.from = from;
        this.function = function;
    }

    /**
     * remove(int) throws here; Guava's view removes from the backing list.
     */
    @Override
    public Object get(int index) {
        return function.apply(from.get(index));
    }

    @Override
    public int size() {
        return from.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, from.listIterator(index));
    }
}
