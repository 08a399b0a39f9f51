// Hand-on for R8's name of kotlin.collections.CollectionsKt (o6.p_2) as the decompiled Java files
// call it: i(array) is listOf(array), k(array) is mutableListOf(array).
package o6;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {}

    public static <T> List<T> i(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> k(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
