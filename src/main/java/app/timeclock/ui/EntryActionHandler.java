/*
 * Adapts a stored time-clock entry and a completion callback into a two-argument composable
 * lambda. invoke casts its first argument to a Composer and, depending on kind, renders either
 * TimeClockEntryCard.showEntry or TimeClockScreensKt.EntrySummaryCard with the same entry and
 * callback.
 */
package app.timeclock.ui;

import app.util.TimeClockEntryCard;
import functions.Function0;
import functions.Function2;
import room.timeclock.TimeClockEntryEntity;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class EntryActionHandler implements Function2 {
    public final TimeClockEntryEntity timeClockEntry;
    public final Function0 onComplete;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 selects showEntry, and any other value, not just 1, falls through to
        // EntrySummaryCard.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass the flags from updateChangedFlags(1) as the last argument,
                // after the Composer.
                int changed = StateFactory.updateChangedFlags(1);
                TimeClockEntryCard.showEntry(timeClockEntry, onComplete, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = StateFactory.updateChangedFlags(1);
                TimeClockScreensKt.EntrySummaryCard(timeClockEntry, onComplete, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public EntryActionHandler(TimeClockEntryEntity entry, Function0 onComplete, int i, int kind) {
        this.kind = kind;
        this.timeClockEntry = entry;
        this.onComplete = onComplete;
    }
}
