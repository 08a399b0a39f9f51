/*
 * Renders one piece of an assignment type, chosen by index, into the m_2 passed as the first
 * argument of invoke. Cases 0, 1 and 4 pass the entity's name to d6_2.b, and cases 2 and 5 pass
 * its category. Case 3 and the default case draw a swatch from getColor(). Each branch checks the
 * int flags in the second argument against the composer before drawing, and every branch returns
 * F_2.a. Both fields are final and set once in the constructor, so an instance always shows the
 * same entity in the same way.
 */
package app.schedule.ui;

import Y.d6_2;
import b0.m_2;
import b0.r_2;
import n6.F_2;
import room.schedule.AssignmentTypeEntity;
import z.H0_2;

public final class AssignmentTypeLambda implements E6.n_2 {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 5, negatives included, takes the
     * default branch, which draws the same swatch as case 3.
     */
    public final int index;
    public final AssignmentTypeEntity entity;

    public AssignmentTypeLambda(AssignmentTypeEntity assignmentTypeEntity, int i) {
        this.index = i;
        this.entity = assignmentTypeEntity;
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
                    // Cases 0, 1 and 4 make the identical call, so a caller that picks any of
                    // those indices gets the same output.
                    d6_2.b(this.entity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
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
                    d6_2.b(this.entity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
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
                    // Category instead of name, with the other arguments unchanged; case 5 renders
                    // exactly the same.
                    d6_2.b(this.entity.getCategory(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer4;
                    ((r_2) composer4).W();
                }
                return F_2.a;
            case 3:
                m_2 composer5 = (m_2) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) != 2 || !((r_2) composer5).F()) {
                    // 12-unit swatch clipped to a shape and filled with the type's color
                    z.q_2.a(t.n_2.f(t0.g_2.b(H0_2.n(p0.o_2.a, 12), H.e_2.a), w0.A_2.c(this.entity.getColor()), w0.A_2.b), composer5, 0);
                    composer = composer5;
                } else {
                    composer = composer5;
                    ((r_2) composer5).W();
                }
                return F_2.a;
            case 4:
                m_2 composer6 = (m_2) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !((r_2) composer6).F()) {
                    composer = composer6;
                    d6_2.b(this.entity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer6;
                    ((r_2) composer6).W();
                }
                return F_2.a;
            case 5:
                m_2 composer7 = (m_2) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if ((iIntValue6 & 3) != 2 || !((r_2) composer7).F()) {
                    composer = composer7;
                    d6_2.b(this.entity.getCategory(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer7;
                    ((r_2) composer7).W();
                }
                return F_2.a;
            default:
                m_2 composer8 = (m_2) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if ((iIntValue7 & 3) != 2 || !((r_2) composer8).F()) {
                    composer = composer8;
                    // Same swatch call as case 3, which passes composer5 directly; it is the same
                    // object as composer.
                    z.q_2.a(t.n_2.f(t0.g_2.b(H0_2.n(p0.o_2.a, 12), H.e_2.a), w0.A_2.c(this.entity.getColor()), w0.A_2.b), composer, 0);
                } else {
                    composer = composer8;
                    ((r_2) composer8).W();
                }
                return F_2.a;
        }
    }
}
