package app.androidtools.myfiles;

import java.util.Set;

/** Stand-in for Firebase components' provider of a set. */
public interface ValueProvider {
    Set get();
}
