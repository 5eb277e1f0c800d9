/*
 * Singly linked node holding one value and a reference to the next node.
 */
package app.androidtools.myfiles;

public final class LinkedNode {
    public LinkedNode next;
    public Object value;
}
