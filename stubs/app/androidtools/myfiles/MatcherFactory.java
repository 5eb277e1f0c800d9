package app.androidtools.myfiles;

/** Stand-in for Guava's CommonPattern: makes a matcher over a text. */
public interface MatcherFactory {
    Object matcher(CharSequence text);
}
