/*
 * Clears a shared selection state and then reports the displayed event's id to a callback; all
 * four $caseId branches do exactly this, so the id chosen makes no difference.
 */
package app.schedule.ui;

public final class ClearSelectionAction implements E6.a_2 {
    public final E6.k_2 $onInitialize$1;
    public final EventDisplay $task;
    public final b0.Y_2 $selection;
    public final int $caseId;

    public ClearSelectionAction(E6.k_2 valueCallback, EventDisplay eventDisplay, b0.Y_2 mutableState, int i) {
        this.$caseId = i;
        this.$onInitialize$1 = valueCallback;
        this.$task = eventDisplay;
        this.$selection = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$caseId) {
            case 0:
                // Clearing comes before the callback, so anything the callback reads from
                // $selection already sees null; the event id is read from $task at invoke time.
                this.$selection.setValue(null);
                String id = this.$task.event.getId();
                this.$onInitialize$1.invoke(id);
                return n6.F_2.a;
            case 1:
                this.$selection.setValue(null);
                String id2 = this.$task.event.getId();
                this.$onInitialize$1.invoke(id2);
                return n6.F_2.a;
            case 2:
                this.$selection.setValue(null);
                String id3 = this.$task.event.getId();
                this.$onInitialize$1.invoke(id3);
                return n6.F_2.a;
            default:
                this.$selection.setValue(null);
                String id4 = this.$task.event.getId();
                this.$onInitialize$1.invoke(id4);
                return n6.F_2.a;
        }
    }
}
