/*
 * Zero-argument action that writes a fixed Boolean into one MutableState each time it runs.
 * Variants 0 and 2 write true, and variant 1 and every other value write false.
 */
package app.certification.ui;

import androidx.compose.runtime.MutableState;

public final class SetFlagAction implements kotlin.jvm.functions.Function0 {

    public final MutableState flagState;

    public SetFlagAction(
            MutableState mutableState,
            int n) {
        this.variant = n;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Repeated calls write the same value again; for example, variant 3 falls to default and
        // writes false.
        switch (this.variant) {
            case 0:
                this.flagState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.flagState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.flagState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.flagState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }

    public final int variant;
}
