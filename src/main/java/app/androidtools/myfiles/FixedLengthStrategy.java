package app.androidtools.myfiles;

import java.util.Iterator;

public final class FixedLengthStrategy implements SplitterStrategy {
    public FixedLengthStrategy(int length) {
    }

    @Override // app.androidtools.myfiles.SplitterStrategy
    public final Iterator split(Splitter limited, CharSequence toSplit) {
        // Returns a fresh pd7 iterator over toSplit on every call.
        return new pd7(this, limited, toSplit, 4000);
    }
}
