package primitives;

import support.BaseUtility;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

/**
 * Static utility methods pertaining to {@code int} primitives.
 */
public final class Ints extends BaseUtility {
    /**
     * Returns the {@code int} value that is equal to {@code value}, if possible.
     *
     * @param value any value in the range of the {@code int} type
     * @return the {@code int} value that equals {@code value}
     * @throws IllegalArgumentException if {@code value} is greater than {@link
     *     Integer#MAX_VALUE} or less than {@link Integer#MIN_VALUE}
     */
    public static int checkedCast(long value) {
        // The narrowing cast keeps only the low 32 bits, so comparing the result back with the
        // long catches any value that changed. For example, 2147483648L casts to -2147483648,
        // which differs, so it throws.
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    /**
     * Clamps {@code value} to the range from {@code min} to 1073741823.
     */
    public static int constrainToRange(int value, int min) {
        // The upper bound is fixed at 1073741823, so a larger min leaves no valid range.
        if (min > 1073741823) {
            throw new IllegalArgumentException(Strings.lenientFormat(
                "min (%s) must be less than or equal to max (%s)",
                Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        // For example, value 2000000000 with min 0 gives 1073741823, and value -5 with min 0 gives
        // 0.
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Returns the {@code int} nearest in value to {@code value}.
     *
     * @param value any {@code long} value
     * @return the same value cast to {@code int} if it is in the range of the
     *     {@code int} type, {@link Integer#MAX_VALUE} if it is too large, or
     *     {@link Integer#MIN_VALUE} if it is too small
     */
    public static int saturatedCast(long value) {
        // Values above the int range saturate to the maximum and values below it to the minimum.
        // Only values already in range are cast.
        if (value > 2147483647L) {
            return 2147483647;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Returns an array containing each value of {@code collection}, converted to
     * an {@code int}. Null elements cause a {@link NullPointerException}.
     */
    public static int[] toIntArray(Collection<? extends Number> collection) {
        // The copy covers just the viewed range, so the returned array does not share storage with
        // the list.
        if (collection instanceof IntArrayAsList) {
            IntArrayAsList list = (IntArrayAsList) collection;
            return Arrays.copyOfRange(list.array, list.start, list.end);
        }

        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            // null check
            Object o = boxedArray[i];
            // getClass on a null element throws NullPointerException, which is the documented
            // behaviour for nulls.
            o.getClass();
            array[i] = ((Number) o).intValue();
        }
        return array;
    }

    /**
     * A fixed-size list view of array from start inclusive to end exclusive. Writes go through to
     * the array, and start is always below end.
     */
    public static final class IntArrayAsList extends AbstractList
        implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayAsList(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean contains(@CheckForNull Object target) {
            // Only Integer targets can match, so a Long or Short with the same numeric value is
            // not contained.
            return (target instanceof Integer) && indexOf((Integer) target) != -1;
        }

        @Override
        public final boolean equals(@CheckForNull Object object) {
            if (object == this) {
                return true;
            }
            // Two views are compared element by element without boxing. Any other list falls back
            // to the element-wise comparison in AbstractList.
            if (object instanceof IntArrayAsList) {
                IntArrayAsList that = (IntArrayAsList) object;
                int size = size();
                if (that.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (array[start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public final Object get(int index) {
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        @Override
        public final int hashCode() {
            // This uses the List hash formula with each Integer hashing to its value, so the
            // result equals that of any other list holding the same elements.
            int result = 1;
            for (int i = start; i < end; i++) {
                result = 31 * result + array[i];
            }
            return result;
        }

        @Override
        public final int indexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        // The position is reported relative to start, not as an index into the
                        // backing array.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        // A list of this class is never empty; empty ranges use Collections.emptyList()
        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final int lastIndexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                // The scan runs backwards so the first match found is the last occurrence.
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == value) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object element) {
            // The cast runs before the index check, so a non-Integer element throws
            // ClassCastException whatever the index.
            Integer value = (Integer) element;
            Preconditions.checkElementIndex(index, size());
            int oldValue = array[start + index];
            // null check
            value.getClass();
            // A null element throws on the check above, before this write, so the array stays
            // unchanged.
            array[start + index] = value;
            return oldValue;
        }

        @Override
        public final int size() {
            return end - start;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            // An empty range gets the shared immutable empty list, because a view of this class
            // must hold at least one element.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // The sublist shares the same array, so a write through either list is visible in
            // both.
            return new IntArrayAsList(start + fromIndex, start + toIndex, array);
        }

        @Override
        public final String toString() {
            // The initial capacity allows about five characters per element. The first element is
            // read without a check, relying on the view never being empty.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            for (int i = start + 1; i < end; i++) {
                builder.append(", ").append(array[i]);
            }
            return builder.append(']').toString();
        }
    }
}
