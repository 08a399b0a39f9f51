/*
 * Clears flagState and then stores the captured time entry in selectedState; both kinds run the
 * same two writes.
 */
package app.jobs.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.time.TimeEntryEntity;

// Clears a flag and stores the time entry in a state holder
public final class TimeEntrySelectAction implements Function0 {
    public final TimeEntryEntity entry;
    public final MutableState flagState;
    public final MutableState selectedState;
    public final int kind;

    public TimeEntrySelectAction(TimeEntryEntity entry, MutableState flagState, MutableState selectedState, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.flagState = flagState;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // The two writes run in this order on every call, and a null entry is stored as null
            // in selectedState.
            case 0: flagState.setValue(false); selectedState.setValue(entry); return kotlin.Unit.INSTANCE;
            default: flagState.setValue(false); selectedState.setValue(entry); return kotlin.Unit.INSTANCE;
        }
    }
}
