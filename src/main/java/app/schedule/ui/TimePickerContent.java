package app.schedule.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Y.q4;
import Y.x6_2;
import Y.y6_2;

/**
 * Builds or reuses a TimeFormatAction and passes it on with a label key. The cases differ only in
 * keys and in the id given to the action.
 */
public final class TimePickerContent implements Function2 {
    public final x6_2 $time;
    public final MutableState $showDialog;
    public final MutableState $state;
    public final int $caseId;

    public TimePickerContent(MutableState mutableState, y6_2 pickerState, MutableState mutableState2, int i) {
        this.$caseId = i;
        this.$state = mutableState;
        this.$time = pickerState;
        this.$showDialog = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(516097721);
                    MutableState mutableState = this.$state;
                    // Only the target state and the picker state take part in the reuse check.
                    boolean g = composerImpl.changed(mutableState) | composerImpl.changedInstance(this.$time);
                    Object Q = composerImpl.rememberedValue();
                    if (g || Q == Composer.Companion.getEmpty()) {
                        Q = new TimeFormatAction(this.$time, mutableState, this.$showDialog, 0);
                        composerImpl.updateRememberedValue(Q);
                    }
                    composerImpl.endReplaceGroup();
                    q4.v((Function0) Q, null, false, null, null, null, EventFormKeys.skillRoleKey, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(516125397);
                    MutableState mutableState2 = this.$state;
                    boolean g2 = composerImpl2.changed(mutableState2) | composerImpl2.changedInstance(this.$time);
                    Object Q2 = composerImpl2.rememberedValue();
                    if (g2 || Q2 == Composer.Companion.getEmpty()) {
                        // Id 1 is passed here, but TimeFormatAction behaves the same for both ids.
                        Q2 = new TimeFormatAction(this.$time, mutableState2, this.$showDialog, 1);
                        composerImpl2.updateRememberedValue(Q2);
                    }
                    composerImpl2.endReplaceGroup();
                    // The label key differs from case 0; the rest matches.
                    q4.v((Function0) Q2, null, false, null, null, null, EventFormKeys.skillActiveKey, composer2, 805306368, 510);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
