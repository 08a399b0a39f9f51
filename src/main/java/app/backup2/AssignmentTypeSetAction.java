package app.backup2;


import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.schedule.AssignmentTypeEntity;

/**
 * Stores the entity captured at construction into $selected$delegate. It does not look the entity
 * up again at invoke time. Both branches do the same thing, so caseIndex does not change the
 * result.
 */
public final class AssignmentTypeSetAction implements Function0 {
    public final int caseIndex;
    public final AssignmentTypeEntity $entity;
    public final MutableState $selected$delegate;

    public AssignmentTypeSetAction(AssignmentTypeEntity assignmentTypeEntity, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.$entity = assignmentTypeEntity;
        this.$selected$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        AssignmentTypeEntity assignmentTypeEntity = this.$entity;
        MutableState mutableState = this.$selected$delegate;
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
