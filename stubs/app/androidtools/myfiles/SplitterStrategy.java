package app.androidtools.myfiles;

import java.util.Iterator;

/** Stand-in for Guava's Splitter.Strategy: how a splitter cuts a text into parts. */
public interface SplitterStrategy {
    Iterator split(Splitter splitter, CharSequence toSplit);
}
