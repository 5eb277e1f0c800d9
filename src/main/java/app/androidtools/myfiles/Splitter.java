/*
 * Splits character sequences into parts, with the rule held in a SplitterStrategy chosen by a
 * factory method: fixed length, character matcher or regular expression. Every path ends in
 * splitIterator, which hands this splitter and the input to the strategy. splitToList drains that
 * iterator eagerly, while splittingIterable defers the work to a SplittingIterable.
 */
package app.androidtools.myfiles;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class Splitter {
    public final SplitterStrategy strategy;

    public Splitter(SplitterStrategy strategy) {
        CharMatcher trimmer = NoneMatcher.INSTANCE;
        this.strategy = strategy;
    }

    public static Splitter fixedLength(int length) {
        return new Splitter(new FixedLengthStrategy(length));
    }

    public static Splitter onMatcher(CharMatcher separatorMatcher) {
        return new Splitter(new CharMatcherStrategy(separatorMatcher));
    }

    public static Splitter onPattern(Pattern separatorPattern) {
        MatcherFactory factory = new RegexMatcherFactory(separatorPattern);
        // Matching the pattern against "" rejects any pattern that matches the empty string,
        // throwing IllegalArgumentException with the factory in the message.
        Preconditions.checkArgument(!((RegexMatcher) factory.matcher("")).matcher.matches(), "The pattern may not match the empty string: %s", factory);
        return new Splitter(new PatternSplitStrategy(factory));
    }

    public static Iterator iterate(Splitter splitter, CharSequence toSplit) {
        return splitter.splitIterator(toSplit);
    }

    public final Iterable splittingIterable(CharSequence toSplit) {
        Objects.requireNonNull(toSplit);
        return new SplittingIterable(this, toSplit);
    }

    public final List splitToList(CharSequence toSplit) {
        Objects.requireNonNull(toSplit);
        Iterator splittingIterator = splitIterator(toSplit);
        ArrayList arrayList = new ArrayList();
        while (splittingIterator.hasNext()) {
            arrayList.add(splittingIterator.next());
        }
        // The list is built eagerly and returned unmodifiable, so callers cannot add or remove
        // parts.
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Unlike splittingIterable and splitToList, this method does not check toSplit for null
     * itself.
     */
    public final Iterator splitIterator(CharSequence toSplit) {
        return strategy.split(this, toSplit);
    }
}
