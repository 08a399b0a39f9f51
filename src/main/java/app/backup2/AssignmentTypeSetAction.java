/*
 * A no-argument callback that, when run, stores the entity captured at construction through
 * setValue on $selected$delegate and returns Unit, so a click or similar event can mark that
 * assignment type as the selected one.
 */
package app.backup2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.schedule.AssignmentTypeEntity;

public final class AssignmentTypeSetAction implements Function0 {
    public final int caseIndex;
    public final AssignmentTypeEntity $entity;
    public final b0.Y_2 $selected$delegate;

    public AssignmentTypeSetAction(AssignmentTypeEntity assignmentTypeEntity, b0.Y_2 mutableState, int i) {
        this.caseIndex = i;
        this.$entity = assignmentTypeEntity;
        this.$selected$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        AssignmentTypeEntity assignmentTypeEntity = this.$entity;
        b0.Y_2 mutableState = this.$selected$delegate;
        // Index 0 and every other index take the same path and write the same entity, so the value
        // of caseIndex does not change the result of a call.
        switch (i) {
            case 0:
                List list = AssignmentTypeUi.statuses;
                mutableState.setValue(assignmentTypeEntity);
                return unit;
            default:
                List list2 = AssignmentTypeUi.statuses;
                mutableState.setValue(assignmentTypeEntity);
                return unit;
        }
    }
}
