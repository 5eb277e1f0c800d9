/*
 * Empty abstract base class that declares no members of its own.
 */
package app.androidtools.myfiles;

public abstract class AbstractMarker {}
