package app.androidtools.myfiles;

import java.util.regex.Pattern;

/** Stand-in for Guava's JdkPattern: makes regular-expression matchers of one pattern. */
public final class RegexMatcherFactory implements MatcherFactory {
    public final Pattern pattern;

    public RegexMatcherFactory(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public Object matcher(CharSequence text) {
        return new RegexMatcher(pattern.matcher(text));
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
