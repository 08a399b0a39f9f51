/*
 * Writes the captured task line into the supplied MutableState when invoked, then returns Unit.
 * Both switch branches do the same thing, so the variant does not change the effect.
 */
package app.changeorders.ui;

import room.changeorders.ChangeOrderTaskLineEntity;

public final class SelectTaskLineAction implements kotlin.jvm.functions.Function0 {
    public final int $variant;
    public final ChangeOrderTaskLineEntity $taskLine;
    public final androidx.compose.runtime.MutableState $taskToDelete$delegate;

    public SelectTaskLineAction(ChangeOrderTaskLineEntity taskLine, androidx.compose.runtime.MutableState state, int variant) {
        this.$variant = variant;
        this.$taskLine = taskLine;
        this.$taskToDelete$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                {
                    ChangeOrderTaskLineEntity taskLine = this.$taskLine;
                    // setValue overwrites the state, so invoking a second action replaces the
                    // earlier line rather than adding to it.
                    $taskToDelete$delegate.setValue(taskLine);
                    break;
                }
            default:
                {
                    ChangeOrderTaskLineEntity taskLine = this.$taskLine;
                    $taskToDelete$delegate.setValue(taskLine);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
