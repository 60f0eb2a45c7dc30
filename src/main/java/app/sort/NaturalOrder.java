/*
 * Compares two non-null values in ascending order using their own compareTo, through one shared
 * instance; reversing it hands back the shared ReverseOrder instance.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "a");
        Intrinsics.checkNotNullParameter(obj2, "b");
        // The first argument must be Comparable, or the cast throws ClassCastException.
        return ((Comparable) obj).compareTo(obj2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
