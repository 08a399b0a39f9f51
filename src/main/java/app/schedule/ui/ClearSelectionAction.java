package app.schedule.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
/**
 * Clears the selection, then passes the event id on. All case ids act the same.
 */
public final class ClearSelectionAction implements Function0 {
    public final Function1 $onInitialize$1;
    public final EventDisplay $task;
    public final MutableState $selection;
    public final int $caseId;

    public ClearSelectionAction(Function1 valueCallback, EventDisplay eventDisplay, MutableState mutableState, int i) {
        this.$caseId = i;
        this.$onInitialize$1 = valueCallback;
        this.$task = eventDisplay;
        this.$selection = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$caseId) {
            case 0:
                // The selection is cleared before the callback, so the callback already sees no
                // selection.
                this.$selection.setValue(null);
                // The id comes from the captured task, so it is still available after the
                // selection is nulled.
                String id = this.$task.event.getId();
                this.$onInitialize$1.invoke(id);
                return Unit.INSTANCE;
            case 1:
                this.$selection.setValue(null);
                String id2 = this.$task.event.getId();
                this.$onInitialize$1.invoke(id2);
                return Unit.INSTANCE;
            case 2:
                this.$selection.setValue(null);
                String id3 = this.$task.event.getId();
                this.$onInitialize$1.invoke(id3);
                return Unit.INSTANCE;
            default:
                this.$selection.setValue(null);
                String id4 = this.$task.event.getId();
                this.$onInitialize$1.invoke(id4);
                return Unit.INSTANCE;
        }
    }
}
