/*
 * Abstract subclass of AbstractComponentBase that adds no fields or methods.
 */
package app.androidtools.myfiles;

public abstract class AbstractRecord extends AbstractComponentBase {}
