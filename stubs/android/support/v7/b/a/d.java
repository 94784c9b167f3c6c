// Stand-in for the support library's growing-array helper.
package android.support.v7.b.a;

import java.util.Arrays;

final class d {
    private d() {}

    private static int grownSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    /** Puts element at currentSize, growing the array when it is full. */
    static int[] a(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) array = Arrays.copyOf(array, grownSize(currentSize));
        array[currentSize] = element;
        return array;
    }

    /** Puts element at currentSize, growing the array when it is full. */
    static <T> T[] a(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) array = Arrays.copyOf(array, grownSize(currentSize));
        array[currentSize] = element;
        return array;
    }
}
