package app.navigation;


import androidx.compose.runtime.MutableState;
public final class ScreenState {
    public final MutableState selection = b0.s_2.r(kotlin.collections.SetsKt.emptySet());

    public final void reset() {
        // Restores kotlin.collections.SetsKt.emptySet(), the same value selection starts with.
        selection.setValue(kotlin.collections.SetsKt.emptySet());
    }
}
