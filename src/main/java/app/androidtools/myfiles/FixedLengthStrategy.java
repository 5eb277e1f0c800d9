package app.androidtools.myfiles;

import java.util.Iterator;

public final class FixedLengthStrategy implements SplitterStrategy {
    public final int length;

    public FixedLengthStrategy(int length) {
        this.length = length;
    }

    @Override // app.androidtools.myfiles.SplitterStrategy
    public final Iterator split(Splitter limited, CharSequence toSplit) {
        // Returns a fresh FixedLengthIterator over toSplit on every call.
        return new FixedLengthIterator(this, limited, toSplit, this.length);
    }
}
