// Stands in for the decompiler's name app.util.ListLayouts (Compose foundation's LazyDslKt),
// called with an explicit composer from decompiled Kotlin (NAMES.md): the thinnest hand-on to
// LazyColumn.
package app.util;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class ListLayouts {
    private ListLayouts() {}

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, reverseLayout, overscrollEffect, content); a null alignment or fling behavior
     * takes LazyColumn's default.
     */
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean reverseLayout, OverscrollEffect overscrollEffect,
            Function1 content, Composer composer, int changed, int defaults) {
        int d = (horizontalAlignment == null ? 1 << 5 : 0) | (flingBehavior == null ? 1 << 6 : 0)
                | (1 << 7) | (overscrollEffect == null ? 1 << 8 : 0);
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalAlignment, flingBehavior, true, overscrollEffect, content, composer, 0, d);
    }
}
