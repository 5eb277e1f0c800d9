package app.androidtools.myfiles;

import java.util.Iterator;

/** Stand-in for Guava's lazy split result: each iteration splits the text anew. */
public final class SplittingIterable implements Iterable {
    public final Splitter splitter;
    public final CharSequence toSplit;

    public SplittingIterable(Splitter splitter, CharSequence toSplit) {
        this.splitter = splitter;
        this.toSplit = toSplit;
    }

    @Override
    public Iterator iterator() {
        return splitter.splitIterator(toSplit);
    }
}
