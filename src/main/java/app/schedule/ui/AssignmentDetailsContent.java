package app.schedule.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;

import room.schedule.CrewAssignmentEntity;

/**
 * Slot content for one assignment. Case 0 shows its status text, and every other case shows its
 * start-to-end time range.
 */
public final class AssignmentDetailsContent implements Function2 {
    public final CrewAssignmentEntity $entity;
    public final int $caseId;

    public AssignmentDetailsContent(CrewAssignmentEntity crewAssignmentEntity, int i) {
        this.$caseId = i;
        this.$entity = crewAssignmentEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip the group when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    d6_2.b(this.$entity.getStatus(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // This is the same skip check as case 0, with the formatted time range as the
                // text.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    CrewAssignmentEntity crewAssignmentEntity = this.$entity;
                    d6_2.b(EventCards.formatTimeRange(crewAssignmentEntity.getStartDateTime(), crewAssignmentEntity.getEndDateTime()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical to case 1. Any case id other than 0 or 1 lands here.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    CrewAssignmentEntity crewAssignmentEntity2 = this.$entity;
                    d6_2.b(EventCards.formatTimeRange(crewAssignmentEntity2.getStartDateTime(), crewAssignmentEntity2.getEndDateTime()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
