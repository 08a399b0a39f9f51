/*
 * Forwards an id from a crew assignment to a one-string callback when invoked: cases 0 and 1 send
 * the scheduled event id, and any other case sends the crew member id.
 */
package app.schedule.ui;

import room.schedule.CrewAssignmentEntity;

public final class AssignmentIdAction implements E6.a_2 {
    public final E6.k_2 $onIdSelected;
    public final CrewAssignmentEntity $entity;
    public final int $caseId;

    /**
     * Fixes $caseId at 2, so this form always takes the crew member branch; the swapped argument
     * order is what separates it from the other constructor.
     */
    public AssignmentIdAction(CrewAssignmentEntity crewAssignmentEntity, E6.k_2 valueCallback) {
        this.$caseId = 2;
        this.$entity = crewAssignmentEntity;
        this.$onIdSelected = valueCallback;
    }

    public AssignmentIdAction(E6.k_2 valueCallback, CrewAssignmentEntity crewAssignmentEntity, int i) {
        this.$caseId = i;
        this.$onIdSelected = valueCallback;
        this.$entity = crewAssignmentEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.$caseId) {
            case 0:
                E6.k_2 valueCallback = this.$onIdSelected;
                // No null check here: whatever getScheduledEventId returns, null included, reaches
                // the callback.
                String scheduledEventId = this.$entity.getScheduledEventId();
                valueCallback.invoke(scheduledEventId);
                return n6.F_2.a;
            case 1:
                E6.k_2 valueCallback2 = this.$onIdSelected;
                String scheduledEventId2 = this.$entity.getScheduledEventId();
                valueCallback2.invoke(scheduledEventId2);
                return n6.F_2.a;
            default:
                // Only assignments with a crew member pass an id on
                String crewMemberId = this.$entity.getCrewMemberId();
                if (crewMemberId != null) {
                    this.$onIdSelected.invoke(crewMemberId);
                    return n6.F_2.a;
                }
                // A null crew member id returns the same unit value as a sent one, so callers
                // cannot tell whether the callback ran.
                return n6.F_2.a;
        }
    }
}
