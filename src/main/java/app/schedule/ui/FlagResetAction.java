/*
 * Writes a Boolean into a shared state when invoked, with $caseId choosing the write: cases 1, 5,
 * 18, 26 and 27 set true, cases 3 and 4 flip the current value, and every other id, the default
 * included, sets false. Each branch returns the same unit value n6.F_2.a, so callers learn nothing
 * about which write happened.
 */
package app.schedule.ui;

public final class FlagResetAction implements E6.a_2 {
    /**
     * Must hold a non-null Boolean whenever a toggle case can run, since those cases cast and
     * unbox the current value.
     */
    public final b0.Y_2 $flagState;
    public final int $caseId;

    public FlagResetAction(b0.Y_2 mutableState, int i) {
        this.$caseId = i;
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$caseId) {
            case 0:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 1:
                // One of only five ids that set true; like every non-toggle case it writes a
                // constant, so invoking twice leaves the same value as invoking once.
                this.$flagState.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 2:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 3:
                b0.Y_2 mutableState = this.$flagState;
                // Reads then writes in two steps, true to false and false to true; a null value
                // throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException, leaving the state unchanged.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return n6.F_2.a;
            case 4:
                b0.Y_2 mutableState2 = this.$flagState;
                // Identical to case 3; either id toggles.
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return n6.F_2.a;
            case 5:
                this.$flagState.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 6:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 7:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 8:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 9:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 10:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 11:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 12:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 13:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 14:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 15:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 16:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 17:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 18:
                this.$flagState.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 19:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 20:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 21:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 22:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 23:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 24:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 25:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            case 26:
                this.$flagState.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 27:
                this.$flagState.setValue(Boolean.TRUE);
                return n6.F_2.a;
            case 28:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
            // Ids above 28 or below 0 land here and set false, like most named cases.
            default:
                this.$flagState.setValue(Boolean.FALSE);
                return n6.F_2.a;
        }
    }
}
