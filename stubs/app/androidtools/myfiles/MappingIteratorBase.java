package app.androidtools.myfiles;

import java.util.ListIterator;

/** Stand-in for Guava's TransformedListIterator: walks a list iterator and maps each element. */
public abstract class MappingIteratorBase implements ListIterator {
    public final ListIterator backingIterator;

    public MappingIteratorBase(ListIterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override public boolean hasNext() { return backingIterator.hasNext(); }
    @Override public Object next() { return transform(backingIterator.next()); }
    @Override public boolean hasPrevious() { return backingIterator.hasPrevious(); }
    @Override public Object previous() { return transform(backingIterator.previous()); }
    @Override public int nextIndex() { return backingIterator.nextIndex(); }
    @Override public int previousIndex() { return backingIterator.previousIndex(); }
    @Override public void remove() { backingIterator.remove(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
