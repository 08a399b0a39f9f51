// Stands in for R8's name B.I_2 (Compose foundation's LazyListStateKt), called with an explicit
// composer from decompiled Kotlin (NAMES.md): the thinnest hand-on to the real member.
package B;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class I_2 {
    private I_2() {}

    /** rememberLazyListState() with R8's changed and default bits. */
    public static LazyListState a(int changed, int defaults, Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, changed, defaults);
    }
}
