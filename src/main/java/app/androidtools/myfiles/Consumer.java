/*
 * Single-method callback that accepts one untyped value and returns nothing.
 */
package app.androidtools.myfiles;

public interface Consumer {
    void accept(Object obj);
}
