/*
 * Growable list of primitive ints that also serves as a List<Integer>, keeping elements in the
 * first count slots of array. When an insert finds the array full, capacity grows through
 * newCapacity; removals shift the tail down and never shrink the array. Mutators call
 * ensureMutable first, and most structural changes bump the inherited modCount. The Integer-typed
 * overrides unbox and delegate to the int methods. addAll and equals take direct array paths when
 * the other side is also an IntArrayList.
 */
package app.androidtools.myfiles;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractMutableList<Integer> implements RandomAccess, MutableIntList, PrimitiveCollection {

    public static final int[] EMPTY_ARRAY = new int[0];

    /**
     * Shared empty instance built with isMutable false over the zero-length array.
     */
    public static final IntArrayList EMPTY_LIST = new IntArrayList(EMPTY_ARRAY, 0, false);

    /**
     * Number of live elements; the slots from count up to array.length are spare capacity.
     */
    public int count;

    public int[] array;

    public IntArrayList(int[] a, int countValue, boolean isMutable) {
        super(isMutable);
        array = a;
        count = countValue;
    }

    public static IntArrayList emptyList() {
        return EMPTY_LIST;
    }

    @Override
    public final int size() {
        return count;
    }

    /**
     * Grows by half plus one, but never below 10.
     */
    public static int newCapacity(int currentCapacity) {
        // For example, 10 grows to 16 and 16 grows to 25. Capacities 0 through 6 all give 10.
        return Math.max((currentCapacity * 3) / 2 + 1, 10);
    }

    @Override
    public final MutableIntList mutableCopyWithCapacity(int capacity) {
        // Throws rather than truncate, since the copy always keeps count elements.
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        // Capacity 0 is only reachable when count is 0, so the shared empty array is reused.
        // Otherwise Arrays.copyOf pads with zeros or drops spare slots.
        int[] newArray = (capacity == 0) ? EMPTY_ARRAY : Arrays.copyOf(array, capacity);

        return new IntArrayList(newArray, count, true);
    }

    public final int getInt(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final void addInt(int element) {
        ensureMutable();
        // When the array is full, the count live elements are copied into a newCapacity-sized
        // array before the append.
        if (count == array.length) {
            int newLength = newCapacity(array.length);
            int[] newArray = new int[newLength];
            System.arraycopy(array, 0, newArray, 0, count);
            array = newArray;
        }
        array[count++] = element;
    }

    public final int setInt(int index, int element) {
        ensureMutable();
        checkIndex(index);

        int previous = array[index];
        array[index] = element;
        return previous;
    }

    @Override
    public final boolean addAll(Collection<? extends Integer> elements) {
        ensureMutable();

        // Only another IntArrayList takes the direct array copy; other collections go through the
        // parent's element-by-element add.
        return elements instanceof IntArrayList ? addAll((IntArrayList) elements) : super.addAll(elements);
    }

    private boolean addAll(IntArrayList other) {
        int sizeToBeAdded = other.count;

        // Adding an empty list returns false and leaves modCount untouched.
        if (sizeToBeAdded == 0) {
            return false;
        }

        // The check is written as a subtraction so it cannot itself overflow when count +
        // sizeToBeAdded would exceed Integer.MAX_VALUE.
        if (Integer.MAX_VALUE - count < sizeToBeAdded) {
            throw new OutOfMemoryError();
        }

        int newSize = count + sizeToBeAdded;

        // This path grows to exactly the needed size rather than through newCapacity.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(other.array, 0, array, count, other.count);
        count = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean add(Integer element) {
        addInt(element);
        return true;
    }

    @Override
    public final void add(int index, Integer element) {
        ensureMutable();
        // index == count is allowed and appends at the end.
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        int nextIndex = index + 1;
        if (count < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, nextIndex, count - index);
        } else {
            // Resize
            int newLength = newCapacity(array.length);
            int[] newArray = new int[newLength];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one
            System.arraycopy(array, index, newArray, nextIndex, count - index);
            array = newArray;
        }
        array[index] = element;
        count++;
        modCount++;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final Integer get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as List.hashCode over Integer values, so it agrees with other
        // lists holding the same numbers. For example, [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994.
        int hashCode = 1;
        for (int i = 0; i < count; i++) {
            hashCode = 31 * hashCode + array[i];
        }
        return hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Lists that are not IntArrayList fall back to the parent's element comparison.
        if (!(other instanceof IntArrayList)) {
            return super.equals(other);
        }
        IntArrayList that = (IntArrayList) other;
        if (count != that.count) {
            return false;
        }
        // Only the first count slots are compared, so spare capacity never affects equality.
        int[] thatArray = that.array;
        for (int i = 0; i < count; i++) {
            if (array[i] != thatArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int indexOf(Object element) {
        // Null and non-Integer values never match.
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intElement = (Integer) element;
        for (int i = 0; i < count; ++i) {
            if (array[i] == intElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Integer remove(int index) {
        ensureMutable();
        checkIndex(index);
        int previousValue = array[index];
        // Removing the last element needs no shift; its stale slot is excluded by the smaller
        // count.
        if (index < count - 1) {
            // Shift the following elements back by one
            System.arraycopy(array, index + 1, array, index, count - index - 1);
        }
        count--;
        modCount++;
        return previousValue;
    }

    @Override
    public final Integer set(int index, Integer element) {
        return setInt(index, element);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Only reversed bounds are checked here. Other out-of-range values reach System.arraycopy,
        // which throws IndexOutOfBoundsException.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Shift the tail back toIndex - fromIndex spots
        System.arraycopy(array, toIndex, array, fromIndex, count - toIndex);
        // For example, removing [2, 5) from 8 elements moves elements 5 to 7 into slots 2 to 4 and
        // leaves count at 5.
        count -= (toIndex - fromIndex);
        modCount++;
    }

    /**
     * Grows the backing array to at least minCapacity without changing count. For example,
     * capacity 10 with minCapacity 30 steps through 16 and 25 to 38.
     */
    public final void ensureCapacity(int minCapacity) {
        int oldCapacity = array.length;
        if (minCapacity <= oldCapacity) {
            return;
        }
        if (oldCapacity != 0) {
            // Not empty
            while (oldCapacity < minCapacity) {
                oldCapacity = newCapacity(oldCapacity);
            }
            array = Arrays.copyOf(array, oldCapacity);
        } else {
            // Empty -- allocate at least 10
            array = new int[Math.max(minCapacity, 10)];
        }
    }

    public final void checkIndex(int index) {
        // Valid indexes run from 0 to count - 1; spare capacity beyond count is not addressable.
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + count;
    }
}
