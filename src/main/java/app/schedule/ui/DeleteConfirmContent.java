package app.schedule.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;

import app.util.BuilderAndHashUtils;

/**
 * Message text for deleting one event. Both case ids render the same text.
 */
public final class DeleteConfirmContent implements Function2 {
    public final EventDisplay $task;
    public final int $caseId;

    public DeleteConfirmContent(EventDisplay eventDisplay, int i) {
        this.$caseId = i;
        this.$task = eventDisplay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The title is quoted inside the message, so a title Standup gives: Delete
                    // "Standup"? This cannot be undone.
                    d6_2.b(BuilderAndHashUtils.concatThreeStrings("Delete \"", this.$task.event.getTitle(), "\"? This cannot be undone."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    d6_2.b(BuilderAndHashUtils.concatThreeStrings("Delete \"", this.$task.event.getTitle(), "\"? This cannot be undone."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
