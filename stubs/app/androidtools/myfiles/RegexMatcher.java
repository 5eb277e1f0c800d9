package app.androidtools.myfiles;

import java.util.regex.Matcher;

/** Stand-in for Guava's JdkMatcher: a regular-expression matcher over a text. */
public final class RegexMatcher {
    public final Matcher matcher;

    public RegexMatcher(Matcher matcher) {
        this.matcher = matcher;
    }
}
