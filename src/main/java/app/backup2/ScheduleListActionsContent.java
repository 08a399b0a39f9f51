/*
 * Item content for a lazy list that renders one row per index from items: an assignment type for
 * variant 0, or a skill for any other variant. Each call folds whether the item scope and the
 * index changed into the changed mask, then either builds the row or skips it. Rows are built from
 * lambdas that wrap the entity. The last slot is a MeasurementSettingsLambda that also receives
 * nameState and codeState, so rows of both kinds share those two states.
 */
package app.backup2;

import Y.J2_2;
import app.schedule.ui.AssignmentTypeLambda;
import app.schedule.ui.SkillLambda;
import app.ui.customer.MeasurementSettingsLambda;
import room.schedule.AssignmentTypeEntity;
import room.schedule.SkillEntity;

import java.util.ArrayList;

public final class ScheduleListActionsContent implements E6.p_2 {
    public final int variant;
    public final ArrayList items;
    public final b0.Y_2 nameState;
    public final b0.Y_2 codeState;

    /**
     * For variant 0, items must hold AssignmentTypeEntity, and SkillEntity for any other variant;
     * a wrong type fails with ClassCastException when a row is built.
     */
    public ScheduleListActionsContent(ArrayList arrayList, b0.Y_2 mutableState, b0.Y_2 mutableState2, int i) {
        this.variant = i;
        this.items = arrayList;
        this.nameState = mutableState;
        this.codeState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                B.c_2 lazyItemScope = (B.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // If the caller gave no changed bits for the scope, 4 records a change and 2 none;
                // bits 32 and 16 do the same for the index below.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((b0.r_2) composer).g(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((b0.r_2) composer).e(intValue) ? 32 : 16;
                }
                b0.r_2 composerImpl = (b0.r_2) composer;
                // compose the row unless nothing changed and skipping is allowed
                if (composerImpl.T(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // The index must be in range for items, or get throws.
                    AssignmentTypeEntity assignmentTypeEntity = (AssignmentTypeEntity) this.items.get(intValue);
                    composerImpl.c0(-1928182313);
                    J2_2.a(j0.i_2.c(-318992334, new AssignmentTypeLambda(assignmentTypeEntity, 4), composerImpl), null, j0.i_2.c(1673547023, new AssignmentTypeLambda(assignmentTypeEntity, 5), composerImpl), j0.i_2.c(-525584722, new AssignmentTypeLambda(assignmentTypeEntity, 6), composerImpl), j0.i_2.c(1570250829, new MeasurementSettingsLambda(assignmentTypeEntity, this.nameState, this.codeState, 11), composerImpl), null, 0.0f, 0.0f, composerImpl, 224262, 454);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                break;
            default:
                B.c_2 lazyItemScope2 = (B.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                b0.m_2 composer2 = (b0.m_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((b0.r_2) composer2).g(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((b0.r_2) composer2).e(intValue3) ? 32 : 16;
                }
                b0.r_2 composerImpl3 = (b0.r_2) composer2;
                if (composerImpl3.T(intValue4 & 1, (intValue4 & 147) != 146)) {
                    SkillEntity skillEntity = (SkillEntity) this.items.get(intValue3);
                    composerImpl3.c0(1394916441);
                    J2_2.a(j0.i_2.c(1629422152, new SkillLambda(skillEntity, 4), composerImpl3), null, null, null, j0.i_2.c(1740414733, new MeasurementSettingsLambda(skillEntity, this.nameState, this.codeState, 12), composerImpl3), null, 0.0f, 0.0f, composerImpl3, 196614, 478);
                    composerImpl3.q(false);
                } else {
                    composerImpl3.W();
                }
                break;
        }
        return n6.F_2.a;
    }
}
