package app.backup2;

import room.schedule.SkillEntity;

/**
 * Both classId branches store the same entity into the selected state, so classId never changes
 * the effect; the call always returns unit.
 */
public final class SetSkillAction implements E6.a_2 {
    public final int classId;
    public final SkillEntity entity;
    public final b0.Y_2 selectedState;

    public SetSkillAction(SkillEntity skillEntity, b0.Y_2 mutableState, int i) {
        this.classId = i;
        this.entity = skillEntity;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        n6.F_2 unit = n6.F_2.a;
        SkillEntity skillEntity = this.entity;
        b0.Y_2 mutableState = this.selectedState;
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
