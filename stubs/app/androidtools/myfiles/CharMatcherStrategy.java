package app.androidtools.myfiles;

import com.google.common.base.CharMatcher;
import java.util.Iterator;

/** Stand-in for Guava's Splitter.on(CharMatcher) strategy: splits at each matching character. */
public final class CharMatcherStrategy implements SplitterStrategy {
    public final CharMatcher separator;

    public CharMatcherStrategy(CharMatcher separator) {
        this.separator = separator;
    }

    @Override
    public Iterator split(Splitter splitter, CharSequence toSplit) {
        return new SeparatorIterator(toSplit) {
            @Override
            public int separatorStart(int start) {
                for (int i = start; i < toSplit.length(); i++) {
                    if (separator.matches(toSplit.charAt(i))) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public int separatorEnd(int separatorPosition) {
                return separatorPosition + 1;
            }
        };
    }
}
