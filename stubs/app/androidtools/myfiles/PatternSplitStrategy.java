package app.androidtools.myfiles;

import java.util.Iterator;
import java.util.regex.Matcher;

/** Stand-in for Guava's Splitter.on(Pattern) strategy: splits at each match of the pattern. */
public final class PatternSplitStrategy implements SplitterStrategy {
    public final MatcherFactory factory;

    public PatternSplitStrategy(MatcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public Iterator split(Splitter splitter, CharSequence toSplit) {
        Matcher matcher = ((RegexMatcher) factory.matcher(toSplit)).matcher;
        return new SeparatorIterator(toSplit) {
            @Override
            public int separatorStart(int start) {
                return matcher.find(start) ? matcher.start() : -1;
            }

            @Override
            public int separatorEnd(int separatorPosition) {
                return matcher.end();
            }
        };
    }
}
