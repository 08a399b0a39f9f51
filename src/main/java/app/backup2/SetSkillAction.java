package app.backup2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import room.schedule.SkillEntity;

/**
 * Both classId branches store the same entity into the selected state, so classId never changes
 * the effect; the call always returns unit.
 */
public final class SetSkillAction implements Function0 {
    public final int classId;
    public final SkillEntity entity;
    public final MutableState selectedState;

    public SetSkillAction(SkillEntity skillEntity, MutableState mutableState, int i) {
        this.classId = i;
        this.entity = skillEntity;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        SkillEntity skillEntity = this.entity;
        MutableState mutableState = this.selectedState;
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
