// Hand-on for the decompiled Java's name of kotlin.collections.CollectionsKt's listOf (an invented
// package, collections.ListFactory): listOf(array) and of(elements...) are listOf(elements).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {}

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
