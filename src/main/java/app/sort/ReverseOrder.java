/*
 * Compares two non-null values in descending order through one shared instance; reversing gives
 * the shared NaturalOrder, so reversing twice returns this same object.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public int compare(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "a");
        Intrinsics.checkNotNullParameter(obj2, "b");
        // Arguments are swapped: comparing 1 with 2 calls 2.compareTo(1), which is positive, so
        // larger values sort first.
        return ((Comparable) obj2).compareTo(obj);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
