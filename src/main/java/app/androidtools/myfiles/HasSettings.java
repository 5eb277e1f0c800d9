/*
 * Declares a single accessor that returns an object's iq1 settings value.
 */
package app.androidtools.myfiles;

public interface HasSettings {
    iq1 getSettings();
}
