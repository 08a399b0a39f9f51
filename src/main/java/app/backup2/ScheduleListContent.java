/*
 * Item content for a lazy list that renders one row per index from items: assignment types when
 * variant is 0, or skills for any other variant. It first adds change bits for the item scope and
 * the index to the incoming mask, then either composes the row or skips it. Each row pairs
 * read-only lambdas over the entity with a ScheduleScreenLambda. That lambda gets the entity plus
 * the shared scope, ScheduleSyncRepository and label, so every row reaches the same repository and
 * coroutine scope.
 */
package app.backup2;

import Y.J2_2;
import app.actions2.ScheduleScreenLambda;
import app.repository.ScheduleSyncRepository;
import app.schedule.ui.AssignmentTypeLambda;
import app.schedule.ui.SkillLambda;
import kotlinx.coroutines.CoroutineScope;
import room.schedule.AssignmentTypeEntity;
import room.schedule.SkillEntity;

import java.util.ArrayList;

public final class ScheduleListContent implements E6.p_2 {
    public final int variant;
    public final ArrayList items;
    public final CoroutineScope scope;
    public final ScheduleSyncRepository actions;
    public final String label;

    /**
     * The elements of items must match variant, AssignmentTypeEntity for 0 and SkillEntity
     * otherwise, or the cast in invoke throws.
     */
    public ScheduleListContent(ArrayList arrayList, CoroutineScope coroutineScope, ScheduleSyncRepository scheduleSyncRepository, String str, int i) {
        this.variant = i;
        this.items = arrayList;
        this.scope = coroutineScope;
        this.actions = scheduleSyncRepository;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                B.c_2 lazyItemScope = (B.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                b0.m_2 composer = (b0.m_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Only bits the caller left unset are filled in: 4 or 2 for a changed or unchanged
                // scope here, then 32 or 16 for the index.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((b0.r_2) composer).g(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((b0.r_2) composer).e(intValue) ? 32 : 16;
                }
                b0.r_2 composerImpl = (b0.r_2) composer;
                // compose the row unless nothing changed and skipping is allowed
                if (composerImpl.T(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // A mask of 146 (128+16+2) makes the second argument above false. With a
                    // changed index it is 162, and 162 & 147 is 130, so it is true.
                    AssignmentTypeEntity assignmentTypeEntity = (AssignmentTypeEntity) this.items.get(intValue);
                    composerImpl.c0(-1929515189);
                    J2_2.a(j0.i_2.c(-956907013, new AssignmentTypeLambda(assignmentTypeEntity, 1), composerImpl), null, j0.i_2.c(-1236397544, new AssignmentTypeLambda(assignmentTypeEntity, 2), composerImpl), j0.i_2.c(102094711, new AssignmentTypeLambda(assignmentTypeEntity, 3), composerImpl), j0.i_2.c(1440586966, new ScheduleScreenLambda(assignmentTypeEntity, this.scope, this.actions, this.label, 9), composerImpl), null, 0.0f, 0.0f, composerImpl, 224262, 454);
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
                    // The skill row leaves the second to fourth slots null and uses one
                    // SkillLambda plus the ScheduleScreenLambda.
                    SkillEntity skillEntity = (SkillEntity) this.items.get(intValue3);
                    composerImpl3.c0(1393925495);
                    J2_2.a(j0.i_2.c(-1322215471, new SkillLambda(skillEntity, 3), composerImpl3), null, null, null, j0.i_2.c(-173497898, new ScheduleScreenLambda(skillEntity, this.scope, this.actions, this.label, 10), composerImpl3), null, 0.0f, 0.0f, composerImpl3, 196614, 478);
                    composerImpl3.q(false);
                } else {
                    composerImpl3.W();
                }
                break;
        }
        return n6.F_2.a;
    }
}
