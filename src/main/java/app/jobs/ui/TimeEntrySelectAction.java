package app.jobs.ui;

import room.time.TimeEntryEntity;

// Clears a flag and stores the time entry in a state holder
public final class TimeEntrySelectAction implements E6.a_2 {
    public final TimeEntryEntity entry;
    public final b0.Y_2 flagState;
    public final b0.Y_2 selectedState;
    public final int kind;

    public TimeEntrySelectAction(TimeEntryEntity entry, b0.Y_2 flagState, b0.Y_2 selectedState, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.flagState = flagState;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke() {
        // Both kinds clear the flag first and then store the captured entry. The effect is
        // identical whatever the kind.
        switch (kind) {
            case 0: flagState.setValue(false); selectedState.setValue(entry); return n6.F_2.a;
            default: flagState.setValue(false); selectedState.setValue(entry); return n6.F_2.a;
        }
    }
}
