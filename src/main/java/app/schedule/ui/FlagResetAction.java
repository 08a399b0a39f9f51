package app.schedule.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/**
 * Writes one boolean state, and the case id alone picks the new value. Instances sharing one state
 * can therefore act differently.
 */
public final class FlagResetAction implements Function0 {
    public final MutableState $flagState;
    public final int $caseId;

    public FlagResetAction(MutableState mutableState, int i) {
        this.$caseId = i;
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Cases 1, 5, 18, 26 and 27 set true, and 3 and 4 flip the current value. Every other id,
        // including unknown ones, sets false.
        switch (this.$caseId) {
            case 0:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.$flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState = this.$flagState;
                // Flipping unboxes the current value, so the state must already hold a non-null
                // Boolean or this throws.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState2 = this.$flagState;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                this.$flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.$flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.$flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.$flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Negative ids and ids above 28 also fall here and clear the flag.
            default:
                this.$flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
