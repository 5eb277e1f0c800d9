/*
 * Empty abstract base type with no state or behavior of its own.
 */
package app.androidtools.myfiles;

public abstract class ConfigBase {
}
