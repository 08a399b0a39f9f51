/*
 * Callback that, when invoked, puts entity into selectedState, so anything reading that state sees
 * this entity.
 */
package app.backup2;

import room.schedule.SkillEntity;

public final class SetSkillAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final SkillEntity entity;
    public final androidx.compose.runtime.MutableState selectedState;

    /**
     * The entity and state are captured at construction, so each callback always writes the same
     * entity into the same state.
     */
    public SetSkillAction(SkillEntity skillEntity, androidx.compose.runtime.MutableState mutableState, int i) {
        this.classId = i;
        this.entity = skillEntity;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SkillEntity skillEntity = this.entity;
        androidx.compose.runtime.MutableState mutableState = this.selectedState;
        // Both classId values take the same action, so the result does not depend on classId.
        switch (i) {
            case 0:
                mutableState.setValue(skillEntity);
                break;
            default:
                mutableState.setValue(skillEntity);
                break;
        }
        return unit;
    }
}
