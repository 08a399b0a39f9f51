/*
 * Renders a skill's name into the composer given to invoke, using the same flag check as the other
 * lambdas in this package. All five branches, 0 to 3 and default, make the identical d6_2.b call
 * with skill.getName(). The index stored at construction therefore selects a branch but never
 * changes the output. Every call returns F_2.a.
 */
package app.schedule.ui;

import E6.n_2;
import Y.d6_2;
import b0.m_2;
import b0.r_2;
import n6.F_2;
import room.schedule.SkillEntity;

public final class SkillLambda implements n_2 {
    /**
     * Any int is accepted. Values other than 0 to 3 reach the default branch, which draws the same
     * text.
     */
    public final int index;
    /**
     * getName() is called on every invoke, so the name shown is whatever the entity returns at
     * draw time.
     */
    public final SkillEntity skill;

    public SkillLambda(SkillEntity skillEntity, int i) {
        this.index = i;
        this.skill = skillEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer;
        switch (this.index) {
            case 0:
                m_2 composer2 = (m_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) != 2 || !((r_2) composer2).F()) {
                    composer = composer2;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer2;
                    ((r_2) composer2).W();
                }
                return F_2.a;
            case 1:
                m_2 composer3 = (m_2) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !((r_2) composer3).F()) {
                    composer = composer3;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer3;
                    ((r_2) composer3).W();
                }
                return F_2.a;
            case 2:
                m_2 composer4 = (m_2) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) != 2 || !((r_2) composer4).F()) {
                    composer = composer4;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer4;
                    ((r_2) composer4).W();
                }
                return F_2.a;
            case 3:
                m_2 composer5 = (m_2) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) != 2 || !((r_2) composer5).F()) {
                    composer = composer5;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer5;
                    ((r_2) composer5).W();
                }
                return F_2.a;
            default:
                m_2 composer6 = (m_2) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !((r_2) composer6).F()) {
                    composer = composer6;
                    d6_2.b(this.skill.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer6;
                    ((r_2) composer6).W();
                }
                return F_2.a;
        }
    }
}
