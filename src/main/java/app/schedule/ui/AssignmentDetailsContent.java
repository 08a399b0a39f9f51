/*
 * Supplies content for one crew assignment, chosen by $caseId: case 0 hands the entity's status to
 * d6_2.b, and every other id hands it the start-to-end range built by EventCards.formatTimeRange.
 * The getters run on each invoke, so the values passed on follow the entity as it is then, not as
 * it was at construction.
 */
package app.schedule.ui;

import Y.d6_2;

import room.schedule.CrewAssignmentEntity;

public final class AssignmentDetailsContent implements E6.n_2 {
    public final CrewAssignmentEntity $entity;
    /**
     * Only 0 is tested on its own; 1 and any other value take the same time-range branch.
     */
    public final int $caseId;

    public AssignmentDetailsContent(CrewAssignmentEntity crewAssignmentEntity, int i) {
        this.$caseId = i;
        this.$entity = crewAssignmentEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                // Skip the group when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    d6_2.b(this.$entity.getStatus(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                // Same guard as case 0: d6_2.b runs unless the low two bits of the second argument
                // equal 2 and F() returns true, in which case only W() is called and nothing is
                // passed on.
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    CrewAssignmentEntity crewAssignmentEntity = this.$entity;
                    d6_2.b(EventCards.formatTimeRange(crewAssignmentEntity.getStartDateTime(), crewAssignmentEntity.getEndDateTime()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer2).W();
                }
                return n6.F_2.a;
            default:
                b0.m_2 composer3 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer3).F()) {
                    CrewAssignmentEntity crewAssignmentEntity2 = this.$entity;
                    d6_2.b(EventCards.formatTimeRange(crewAssignmentEntity2.getStartDateTime(), crewAssignmentEntity2.getEndDateTime()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    ((b0.r_2) composer3).W();
                }
                return n6.F_2.a;
        }
    }
}
