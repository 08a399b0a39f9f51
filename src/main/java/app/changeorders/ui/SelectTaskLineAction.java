package app.changeorders.ui;

import room.changeorders.ChangeOrderTaskLineEntity;

/**
 * Stores taskLine into the given state. Both variants do exactly the same thing, and the unit
 * value is always returned.
 */
public final class SelectTaskLineAction implements E6.a_2 {
    public final int $variant;
    public final ChangeOrderTaskLineEntity $taskLine;
    public final b0.Y_2 $taskToDelete$delegate;

    public SelectTaskLineAction(ChangeOrderTaskLineEntity taskLine, b0.Y_2 state, int variant) {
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
        return n6.F_2.a;
    }
}
