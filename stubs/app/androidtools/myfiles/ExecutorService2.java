package app.androidtools.myfiles;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the ads immutable list: a copy that can't be changed. */
public final class ExecutorService2 extends AbstractList {
    private static final ExecutorService2 EMPTY = new ExecutorService2(new ArrayList());

    private final List elements;

    private ExecutorService2(List elements) {
        this.elements = elements;
    }

    public static ExecutorService2 copyOf(Collection elements) {
        return new ExecutorService2(new ArrayList(elements));
    }

    public static ExecutorService2 empty() {
        return EMPTY;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
