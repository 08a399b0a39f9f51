/*
 * Carries a label and three value callbacks into a two-argument composable lambda. For kind 0 it
 * renders TimeClockEntryCard.showEntryActions, and for every other kind it renders
 * CalendarViewsKt2.CalendarScreen.
 */
package app.timeclock.ui;

import app.schedule.ui.CalendarViewsKt2;
import app.util.TimeClockEntryCard;
import functions.Function2;
import functions.ValueCallback;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class ScheduledActionHandler implements Function2 {
    public final String label;
    public final ValueCallback onConfirm;
    public final ValueCallback onDismiss;
    public final ValueCallback onEdit;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The entry-actions path builds its flags from 49 and the calendar path from 1.
                // Both pass the callbacks in edit, confirm, dismiss order, with the Composer and
                // flags last.
                int changed = StateFactory.updateChangedFlags(49);
                TimeClockEntryCard.showEntryActions(this.label, this.onEdit, this.onConfirm, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = StateFactory.updateChangedFlags(1);
                CalendarViewsKt2.CalendarScreen(this.label, this.onEdit, this.onConfirm, this.onDismiss, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameters follow the same label, edit, confirm, dismiss order the callees expect, so
     * swapping two callbacks here silently swaps which callback each callee receives.
     */
    public ScheduledActionHandler(String label, ValueCallback onEdit, ValueCallback onConfirm, ValueCallback onDismiss, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.onEdit = onEdit;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }
}
