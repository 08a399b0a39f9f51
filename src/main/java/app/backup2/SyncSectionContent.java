package app.backup2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import Y.a4_2;
import Y.b2_2;
import Y.d6_2;
import Y.q4;
import app.approval.FormLambdas;
import app.approval.ScreenLambdas;
import app.approval.StateUpdater;
import app.approval.TaxLambdas;
import app.approval.ToggleAction;
import app.approval.UnitPickerKt;
import app.approval.UsStateField;
import app.schedule.ui.StateSetterCallback;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import room.sync.SyncOutboxCounts;

// Each case is a separate composable content lambda sharing one state holder.
public final class SyncSectionContent implements Function2 {
    public final int caseIndex;
    public final MutableState stateHolder;

    public SyncSectionContent(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.stateHolder = mutableState;
    }

    /**
     * The type read from the holder depends on the index: Boolean for 0 to 2 and 12 to 16, String
     * for 4, 6, 7 and the default, and SyncOutboxCounts for 8. An instance must be built with an
     * index that fits its holder. A mismatch throws ClassCastException, and a null Boolean throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Each Q() result is compared to this marker by identity. A match means nothing is stored
        // yet, so a new action is built and handed to n0.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateHolder;
        switch (i) {
            case 0:
                Composer it = (Composer) obj;
                // Example: obj2 = 2 or 6 gives 2, so F() is checked, and if it is true, W() runs
                // and the case returns without drawing. obj2 = 3 or 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) it;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2 defaults = b2_2.a;
                List list = AssignmentTypeUi.statuses;
                defaults.a(((Boolean) mutableState.getValue()).booleanValue(), null, it, 0);
                return unit;
            case 1:
                Composer it2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) it2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 1, 2, 12, 13 and 15 are identical and pass the holder's Boolean straight
                // to b2_2.a.a.
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it2, 0);
                return unit;
            case 2:
                Composer it3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) it3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it3, 0);
                return unit;
            case 3:
                Composer it4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) it4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl5 = (Composer) it4;
                composerImpl5.startReplaceGroup(-925631927);
                // A new action is built when g(mutableState) returns true or Q() gives the marker.
                // Otherwise the stored one is reused. c0 and q(false) wrap this check and must
                // stay paired.
                boolean changed = composerImpl5.changed(mutableState);
                Object markerImpl11 = composerImpl5.rememberedValue();
                if (changed || markerImpl11 == emptyMarker) {
                    // Index 13 stores FALSE when the action runs.
                    markerImpl11 = new SetStateAction(mutableState, 13);
                    composerImpl5.updateRememberedValue(markerImpl11);
                }
                composerImpl5.endReplaceGroup();
                q4.v((Function0) markerImpl11, null, false, null, null, null, RoomActionKeys.roomActionC, composerImpl5, 805306368, 510);
                return unit;
            case 4:
                Composer it5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) it5;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 4, 6 and the default make the same a4_2.b call. They differ only in the
                // callback and the label key, so the trailing ints stay identical across them.
                String str = (String) mutableState.getValue();
                Composer composerImpl7 = (Composer) it5;
                composerImpl7.startReplaceGroup(-925677404);
                boolean changed2 = composerImpl7.changed(mutableState);
                Object markerImpl12 = composerImpl7.rememberedValue();
                if (changed2 || markerImpl12 == emptyMarker) {
                    markerImpl12 = new StateSetterCallback(mutableState, 11);
                    composerImpl7.updateRememberedValue(markerImpl12);
                }
                composerImpl7.endReplaceGroup();
                a4_2.b(str, (Function1) markerImpl12, null, false, false, null, RoomActionKeys.roomActionE, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl7, 1572864, 12582912, 8257468);
                return unit;
            case 5:
                Composer it6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) it6;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl9 = (Composer) it6;
                composerImpl9.startReplaceGroup(2018138533);
                // Built only when Q() gives the marker. Unlike case 3, g is not consulted, so the
                // first action stored is reused on every later pass.
                Object markerImpl13 = composerImpl9.rememberedValue();
                if (markerImpl13 == emptyMarker) {
                    // Index 14 stores null, so every reader of this holder must accept null.
                    markerImpl13 = new SetStateAction(mutableState, 14);
                    composerImpl9.updateRememberedValue(markerImpl13);
                }
                composerImpl9.endReplaceGroup();
                q4.v((Function0) markerImpl13, null, false, null, null, null, RoomActionKeys.roomActionG, composerImpl9, 805306374, 510);
                return unit;
            case 6:
                Composer it7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = (Composer) it7;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return unit;
                    }
                }
                String str2 = (String) mutableState.getValue();
                Composer composerImpl11 = (Composer) it7;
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
            case 7:
                Composer it8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl12 = (Composer) it8;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return unit;
                    }
                }
                String str3 = (String) mutableState.getValue();
                Modifier fillWidth = z.H0_2.d(Modifier.Companion, 1.0f);
                Composer composerImpl13 = (Composer) it8;
                composerImpl13.startReplaceGroup(693686914);
                boolean changed4 = composerImpl13.changed(mutableState);
                Object markerImpl15 = composerImpl13.rememberedValue();
                if (changed4 || markerImpl15 == emptyMarker) {
                    markerImpl15 = new StateSetterCallback(mutableState, 13);
                    composerImpl13.updateRememberedValue(markerImpl15);
                }
                composerImpl13.endReplaceGroup();
                // Unlike cases 4 and 6, this call passes fillWidth as the third argument. With it,
                // the first int is 384 higher (1573248) and the last is 4 lower (8257464). Change
                // these together with that argument.
                a4_2.b(str3, (Function1) markerImpl15, fillWidth, false, false, null, SettingKeys2.eighthKey, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl13, 1573248, 12582912, 8257464);
                return unit;
            case 8:
                Composer it9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl14 = (Composer) it9;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return unit;
                    }
                }
                // Example: getFailed() = 1 gives "Re-queue 1 failed item", while 0 or 3 give
                // "Re-queue 0 failed items" and "Re-queue 3 failed items".
                StringBuilder append = new StringBuilder().append("Re-queue ").append(((SyncOutboxCounts) mutableState.getValue()).getFailed()).append(" failed item");
                // The plural "s" is dropped only for exactly one failed item.
                String suffix = ((SyncOutboxCounts) mutableState.getValue()).getFailed() == 1 ? "" : "s";
                d6_2.b(append.append(suffix).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it9, 0, 0, 262142);
                return unit;
            case 9:
                Composer it10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl15 = (Composer) it10;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl16 = (Composer) it10;
                composerImpl16.startReplaceGroup(1673891155);
                Object markerImpl18 = composerImpl16.rememberedValue();
                if (markerImpl18 == emptyMarker) {
                    // Index 21 stores FALSE. As in case 5, the action is built once and then
                    // reused.
                    markerImpl18 = new SetStateAction(mutableState, 21);
                    composerImpl16.updateRememberedValue(markerImpl18);
                }
                composerImpl16.endReplaceGroup();
                q4.v((Function0) markerImpl18, null, false, null, null, null, ToggleKeys.ninthToggleKey, composerImpl16, 805306374, 510);
                return unit;
            case 10:
                Composer it11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl17 = (Composer) it11;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl18 = (Composer) it11;
                composerImpl18.startReplaceGroup(1180187365);
                Object markerImpl19 = composerImpl18.rememberedValue();
                if (markerImpl19 == emptyMarker) {
                    // Index 24 stores FALSE. The action is built once, the first time Q() gives
                    // the marker.
                    markerImpl19 = new SetStateAction(mutableState, 24);
                    composerImpl18.updateRememberedValue(markerImpl19);
                }
                composerImpl18.endReplaceGroup();
                q4.v((Function0) markerImpl19, null, false, null, null, null, ScreenLambdas.dateRangeLambda, composerImpl18, 805306374, 510);
                return unit;
            case 11:
                Composer it12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl19 = (Composer) it12;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl20 = (Composer) it12;
                composerImpl20.startReplaceGroup(-1206661745);
                Object markerImpl20 = composerImpl20.rememberedValue();
                if (markerImpl20 == emptyMarker) {
                    // Built once, like cases 5, 9 and 10, but handed to q4.k rather than q4.v.
                    markerImpl20 = new ToggleAction(mutableState, 0);
                    composerImpl20.updateRememberedValue(markerImpl20);
                }
                composerImpl20.endReplaceGroup();
                q4.k((Function0) markerImpl20, null, false, null, null, FormLambdas.customUnitLambda, composerImpl20, 1572870, 62);
                return unit;
            case 12:
                Composer it13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl21 = (Composer) it13;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it13, 0);
                return unit;
            case 13:
                Composer it14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl22 = (Composer) it14;
                    if (composerImpl22.getSkipping()) {
                        composerImpl22.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it14, 0);
                return unit;
            case 14:
                Composer it15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl23 = (Composer) it15;
                    if (composerImpl23.getSkipping()) {
                        composerImpl23.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2 defaults2 = b2_2.a;
                List list2 = UsStateField.states;
                defaults2.a(((Boolean) mutableState.getValue()).booleanValue(), null, it15, 0);
                return unit;
            case 15:
                Composer it16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl24 = (Composer) it16;
                    if (composerImpl24.getSkipping()) {
                        composerImpl24.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it16, 0);
                return unit;
            case 16:
                Composer it17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl25 = (Composer) it17;
                    if (composerImpl25.getSkipping()) {
                        composerImpl25.skipToGroupEnd();
                        return unit;
                    }
                }
                b2_2 defaults3 = b2_2.a;
                List types = UnitPickerKt.defaultUnitTypes;
                defaults3.a(((Boolean) mutableState.getValue()).booleanValue(), null, it17, 0);
                return unit;
            case 17:
                Composer it18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl26 = (Composer) it18;
                    if (composerImpl26.getSkipping()) {
                        composerImpl26.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl27 = (Composer) it18;
                composerImpl27.startReplaceGroup(-461035375);
                boolean changed5 = composerImpl27.changed(mutableState);
                Object markerImpl21 = composerImpl27.rememberedValue();
                if (changed5 || markerImpl21 == emptyMarker) {
                    markerImpl21 = new ToggleAction(mutableState, 14);
                    composerImpl27.updateRememberedValue(markerImpl21);
                }
                composerImpl27.endReplaceGroup();
                // A new action is built when g reports true, as in case 3, so a changed holder
                // gets a fresh ToggleAction.
                q4.v((Function0) markerImpl21, null, false, null, null, null, TaxLambdas.taxIdLambda, composerImpl27, 805306368, 510);
                return unit;
            // Handles 18 and every index not listed above, and reads the holder as a String.
            default:
                Composer it19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl28 = (Composer) it19;
                    if (composerImpl28.getSkipping()) {
                        composerImpl28.skipToGroupEnd();
                        return unit;
                    }
                }
                String str4 = (String) mutableState.getValue();
                Composer composerImpl29 = (Composer) it19;
                composerImpl29.startReplaceGroup(-461090612);
                boolean changed6 = composerImpl29.changed(mutableState);
                Object markerImpl22 = composerImpl29.rememberedValue();
                if (changed6 || markerImpl22 == emptyMarker) {
                    markerImpl22 = new StateUpdater(mutableState, 12);
                    composerImpl29.updateRememberedValue(markerImpl22);
                }
                composerImpl29.endReplaceGroup();
                a4_2.b(str4, (Function1) markerImpl22, null, false, false, null, TaxLambdas.taxNoteLambda, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl29, 1572864, 12582912, 8257468);
                return unit;
        }
    }
}
