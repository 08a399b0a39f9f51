package app.backup2;


import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import Y.J2_2;
import app.schedule.ui.AssignmentTypeLambda;
import app.schedule.ui.SkillLambda;
import app.ui.customer.MeasurementSettingsLambda;
import room.schedule.AssignmentTypeEntity;
import room.schedule.SkillEntity;

import java.util.ArrayList;

/**
 * Same row layout as the list content, but the trailing lambda gets nameState and codeState
 * instead of a scope and repository. Variant 0 expects AssignmentTypeEntity items, others
 * SkillEntity.
 */
public final class ScheduleListActionsContent implements Function4 {
    public final int variant;
    public final ArrayList items;
    public final MutableState nameState;
    public final MutableState codeState;

    public ScheduleListActionsContent(ArrayList arrayList, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.items = arrayList;
        this.nameState = mutableState;
        this.codeState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // A zero two-bit state under mask 6 or 48 is filled from the composer: 4 or 32 on
                // true, 2 or 16 on false.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((Composer) composer).changed(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                // Under mask 147, a value of exactly 146 (bits 128, 16 and 2, bit 1 clear) is the
                // only one that passes false.
                Composer composerImpl = (Composer) composer;
                // compose the row unless nothing changed and skipping is allowed
                if (composerImpl.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    // items.get uses the index as given, so the list must not shrink while rows
                    // are drawn.
                    AssignmentTypeEntity assignmentTypeEntity = (AssignmentTypeEntity) this.items.get(intValue);
                    composerImpl.startReplaceGroup(-1928182313);
                    J2_2.a(j0.i_2.c(-318992334, new AssignmentTypeLambda(assignmentTypeEntity, 4), composerImpl), null, j0.i_2.c(1673547023, new AssignmentTypeLambda(assignmentTypeEntity, 5), composerImpl), j0.i_2.c(-525584722, new AssignmentTypeLambda(assignmentTypeEntity, 6), composerImpl), j0.i_2.c(1570250829, new MeasurementSettingsLambda(assignmentTypeEntity, this.nameState, this.codeState, 11), composerImpl), null, 0.0f, 0.0f, composerImpl, 224262, 454);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((Composer) composer2).changed(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((Composer) composer2).changed(intValue3) ? 32 : 16;
                }
                Composer composerImpl3 = (Composer) composer2;
                if (composerImpl3.shouldExecute((intValue4 & 147) != 146, intValue4 & 1)) {
                    SkillEntity skillEntity = (SkillEntity) this.items.get(intValue3);
                    // Skill rows leave the second through fourth slots null. The c0 call is closed
                    // by q(false) in the same branch.
                    composerImpl3.startReplaceGroup(1394916441);
                    J2_2.a(j0.i_2.c(1629422152, new SkillLambda(skillEntity, 4), composerImpl3), null, null, null, j0.i_2.c(1740414733, new MeasurementSettingsLambda(skillEntity, this.nameState, this.codeState, 12), composerImpl3), null, 0.0f, 0.0f, composerImpl3, 196614, 478);
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
