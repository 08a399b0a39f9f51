/*
 * Supplies the confirmation text for deleting an event: a fixed lead-in, the event title and a
 * warning go to concatThreeStrings, and the result goes to d6_2.b. Both $caseId branches are
 * identical.
 */
package app.schedule.ui;

import Y.d6_2;

import app.util.BuilderAndHashUtils;

public final class DeleteConfirmContent implements E6.n_2 {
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
                b0.m_2 composer = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    // The title is read from $task.event at invoke time; the guard on the low two
                    // bits of the second argument and F() decides between this call and W().
                    d6_2.b(BuilderAndHashUtils.concatThreeStrings("Delete \"", this.$task.event.getTitle(), "\"? This cannot be undone."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    d6_2.b(BuilderAndHashUtils.concatThreeStrings("Delete \"", this.$task.event.getTitle(), "\"? This cannot be undone."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer2).W();
                }
                return n6.F_2.a;
        }
    }
}
