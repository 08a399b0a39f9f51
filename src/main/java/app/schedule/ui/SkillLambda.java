package app.schedule.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;
import room.schedule.SkillEntity;

/**
 * Every index draws the same skill name. The index only distinguishes instances, so cases 0 to 3
 * and default behave identically.
 */
public final class SkillLambda implements Function2 {
    public final int index;
    public final SkillEntity skill;

    public SkillLambda(SkillEntity skillEntity, int i) {
        this.index = i;
        this.skill = skillEntity;
    }

    /**
     * Casts the first argument to Composer and the second to Number. A null second argument throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.index) {
            case 0:
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Draws unless the low two bits of the flag equal 2 and F() returns true. In that
                // case W() is called and d6_2.b is not.
                if ((iIntValue & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    composer = composer2;
                    // getName() is called on each draw, not once at construction.
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer2;
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    composer = composer3;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer3;
                    ((Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) != 2 || !((Composer) composer4).getSkipping()) {
                    composer = composer4;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer4;
                    ((Composer) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) != 2 || !((Composer) composer5).getSkipping()) {
                    composer = composer5;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer5;
                    ((Composer) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !((Composer) composer6).getSkipping()) {
                    composer = composer6;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer6;
                    ((Composer) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
