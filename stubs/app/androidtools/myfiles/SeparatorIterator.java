package app.androidtools.myfiles;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for Guava's SplittingIterator: the parts of a text between separators, where
 * separatorStart and separatorEnd find the next separator.
 */
public abstract class SeparatorIterator implements Iterator<String> {
    public final CharSequence toSplit;
    public int offset = 0;
    public boolean done = false;

    public SeparatorIterator(CharSequence toSplit) {
        this.toSplit = toSplit;
    }

    /** Start of the next separator at or after start, or -1. */
    public abstract int separatorStart(int start);

    /** End of the separator that starts at separatorPosition. */
    public abstract int separatorEnd(int separatorPosition);

    @Override
    public boolean hasNext() {
        return !done;
    }

    /**
     * Unlike Guava, this does no trimming, no omitting of empty parts and no limit.
     */
    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        int end = separatorStart(offset);
        String part;
        if (end == -1) {
            part = toSplit.subSequence(offset, toSplit.length()).toString();
            done = true;
        } else {
            part = toSplit.subSequence(offset, end).toString();
            offset = separatorEnd(end);
        }
        return part;
    }
}
