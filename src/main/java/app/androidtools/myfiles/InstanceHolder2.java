/*
 * Holds one static cg2 reference, which stays null until other code assigns it.
 */
package app.androidtools.myfiles;

public abstract class InstanceHolder2 {

    public static cg2 instance = null;
}
