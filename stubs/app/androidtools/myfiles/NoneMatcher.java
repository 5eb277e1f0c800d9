package app.androidtools.myfiles;

import com.google.common.base.CharMatcher;

/** Stand-in for Guava's CharMatcher.none(): matches no character. */
public final class NoneMatcher extends CharMatcher {
    public static final NoneMatcher INSTANCE = new NoneMatcher();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
