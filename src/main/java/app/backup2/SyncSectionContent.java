/*
 * Composable content picked by the case index, where each case reads or writes one captured state
 * holder. Indexes 3 and 5 pass a remembered SetStateAction to q4.v. Index 4 passes the holder's
 * string and a remembered StateSetterCallback to a4_2.b, and so does every other index. Each case
 * first checks whether it may skip drawing. Each then wraps its remember step in a replace group
 * so the cached callback is reused across recompositions.
 */
package app.backup2;

import Y.a4_2;
import Y.q4;
import app.schedule.ui.StateSetterCallback;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Each case is a separate composable content lambda sharing one state holder.
public final class SyncSectionContent implements Function2 {
    /**
     * Fixed per instance. Indexes 3 to 5 have their own branches, and every other value, including
     * 0 to 2, runs the case 6 branch.
     */
    public final int caseIndex;
    public final MutableState stateHolder;

    public SyncSectionContent(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // The sentinel that rememberedValue returns when nothing is cached yet in that slot, and
        // comparing against it decides when to build the callback.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateHolder;
        switch (i) {
            case 3:
                Composer it4 = (Composer) obj;
                // Under the Compose convention, 2 in the low two bits means the inputs did not
                // change. Only then, and only if the composer reports skipping, is the body
                // skipped.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = it4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl5 = it4;
                composerImpl5.startReplaceGroup(-925631927);
                // A new SetStateAction is built on first composition or when a different holder
                // instance is passed, so the cached action writes to the current holder.
                boolean changed = composerImpl5.changed(mutableState);
                Object markerImpl11 = composerImpl5.rememberedValue();
                if (changed || markerImpl11 == emptyMarker) {
                    markerImpl11 = new SetStateAction(mutableState, 13);
                    composerImpl5.updateRememberedValue(markerImpl11);
                }
                composerImpl5.endReplaceGroup();
                // The remembered action with index 13 writes FALSE when invoked, and
                // RoomActionKeys.roomActionC is passed as the content argument.
                q4.v((Function0) markerImpl11, null, false, null, null, null, RoomActionKeys.roomActionC, composerImpl5, 805306368, 510);
                return unit;
            case 4:
                Composer it5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = it5;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unit;
                    }
                }
                // The holder is cast to String here, so while index 4 runs it must hold null or
                // text. Any other value throws ClassCastException.
                String str = (String) mutableState.getValue();
                Composer composerImpl7 = it5;
                composerImpl7.startReplaceGroup(-925677404);
                boolean changed2 = composerImpl7.changed(mutableState);
                Object markerImpl12 = composerImpl7.rememberedValue();
                if (changed2 || markerImpl12 == emptyMarker) {
                    // StateSetterCallback index 11 is cached as the handler passed to a4_2.b,
                    // while the default branch uses index 12 with its own group key.
                    markerImpl12 = new StateSetterCallback(mutableState, 11);
                    composerImpl7.updateRememberedValue(markerImpl12);
                }
                composerImpl7.endReplaceGroup();
                a4_2.b(str, (Function1) markerImpl12, null, false, false, null, RoomActionKeys.roomActionE, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl7, 1572864, 12582912, 8257468);
                return unit;
            case 5:
                Composer it6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl8 = it6;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl9 = it6;
                composerImpl9.startReplaceGroup(2018138533);
                // Unlike cases 3 and 4, this branch does not call changed(mutableState), so the
                // action built on first composition stays in the slot for later calls.
                Object markerImpl13 = composerImpl9.rememberedValue();
                if (markerImpl13 == emptyMarker) {
                    markerImpl13 = new SetStateAction(mutableState, 14);
                    composerImpl9.updateRememberedValue(markerImpl13);
                }
                composerImpl9.endReplaceGroup();
                // SetStateAction index 14 writes null. The last int flag, 805306374, exceeds case
                // 3's 805306368 by 6.
                q4.v((Function0) markerImpl13, null, false, null, null, null, RoomActionKeys.roomActionG, composerImpl9, 805306374, 510);
                return unit;
            // Indexes other than 3 to 5 draw the edit name field (the other cases stand in
            // SyncSectionContent.2.java, out of the build).
            default:
            case 6:
                Composer it7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = it7;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return unit;
                    }
                }
                // As in case 4, the holder's value is cast to String before it is passed as the
                // first argument of a4_2.b.
                String str2 = (String) mutableState.getValue();
                Composer composerImpl11 = it7;
                composerImpl11.startReplaceGroup(2018109668);
                boolean changed3 = composerImpl11.changed(mutableState);
                Object markerImpl14 = composerImpl11.rememberedValue();
                if (changed3 || markerImpl14 == emptyMarker) {
                    markerImpl14 = new StateSetterCallback(mutableState, 12);
                    composerImpl11.updateRememberedValue(markerImpl14);
                }
                composerImpl11.endReplaceGroup();
                a4_2.b(str2, (Function1) markerImpl14, null, false, false, null, RoomActionKeys.roomActionI, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl11, 1572864, 12582912, 8257468);
                return unit;
        }
    }
}
