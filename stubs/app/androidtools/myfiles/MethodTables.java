package app.androidtools.myfiles;

/**
 * Stand-in for the switch map that R8 made of GeneratedMessageBase's operations: for operation
 * number n (MessageOperation's ordinal plus one), ordinals[n - 1] is the case in dynamicMethod.
 */
public final class MethodTables {
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    private MethodTables() {
    }
}
