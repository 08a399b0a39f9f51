/*
 * Lets a no-argument call report a task line: invoke reads the captured line's id, passes it to
 * onSelect and returns kotlin.Unit.
 */
package app.changeorders.ui;

import room.changeorders.ChangeOrderTaskLineEntity;

/**
 * Passes the task line's id to the callback.
 */
public final class TaskLineIdCallback implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ChangeOrderTaskLineEntity taskLine;

    public TaskLineIdCallback(kotlin.jvm.functions.Function1 onSelect, ChangeOrderTaskLineEntity taskLine, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.taskLine = taskLine;
    }

    public final Object invoke() {
        // The id is read when invoke runs, not at construction, so it reflects the entity's id at
        // call time.
        String id = this.taskLine.getId();
        this.onSelect.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
