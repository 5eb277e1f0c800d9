package app.androidtools.myfiles;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Guava's fixed-length splitting iterator: parts of the given length, the last one shorter. */
public final class FixedLengthIterator implements Iterator<String> {
    public final CharSequence toSplit;
    public final int length;
    public int offset = 0;

    public FixedLengthIterator(FixedLengthStrategy strategy, Splitter splitter, CharSequence toSplit, int length) {
        this.toSplit = toSplit;
        this.length = length;
    }

    /**
     * Empty text yields no part here, while Guava yields one empty string.
     */
    @Override
    public boolean hasNext() {
        return offset < toSplit.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = Math.min(offset + length, toSplit.length());
        String part = toSplit.subSequence(offset, end).toString();
        offset = end;
        return part;
    }
}
