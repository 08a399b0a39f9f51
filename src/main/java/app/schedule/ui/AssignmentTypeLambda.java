package app.schedule.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;
import room.schedule.AssignmentTypeEntity;
import z.H0_2;

/**
 * One draw lambda per index over a single AssignmentTypeEntity. Indexes 0, 1 and 4 draw the name,
 * 2 and 5 the category, and 3 and any other index the color swatch.
 */
public final class AssignmentTypeLambda implements Function2 {
    public final int index;
    public final AssignmentTypeEntity entity;

    /**
     * Argument order is entity first, then index.
     */
    public AssignmentTypeLambda(AssignmentTypeEntity assignmentTypeEntity, int i) {
        this.index = i;
        this.entity = assignmentTypeEntity;
    }

    /**
     * Uses the same skip test as the fixed labels: draws unless the low two bits of the flag equal
     * 2 and F() returns true, in which case W() is called. Entity values are read at draw time,
     * not at construction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.index) {
            case 0:
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    composer = composer2;
                    // The fixed labels pass 6 in this argument slot, while entity text passes 0.
                    d6_2.b(this.entity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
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
                    d6_2.b(this.entity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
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
                    d6_2.b(this.entity.getCategory(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer4;
                    ((Composer) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) != 2 || !((Composer) composer5).getSkipping()) {
                    // 12-unit swatch clipped to a shape and filled with the type's color
                    z.q_2.a(t.n_2.f(t0.g_2.b(H0_2.n(Modifier.Companion, 12), H.e_2.a), w0.A_2.c(this.entity.getColor()), w0.A_2.b), composer5, 0);
                    // The swatch call here passes composer5 directly, and default passes the same
                    // object through composer, so both draw alike.
                    composer = composer5;
                } else {
                    composer = composer5;
                    ((Composer) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !((Composer) composer6).getSkipping()) {
                    composer = composer6;
                    d6_2.b(this.entity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer6;
                    ((Composer) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if ((iIntValue6 & 3) != 2 || !((Composer) composer7).getSkipping()) {
                    composer = composer7;
                    d6_2.b(this.entity.getCategory(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer = composer7;
                    ((Composer) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Covers index 6 and above and negative values, drawing the same swatch as case 3.
            default:
                Composer composer8 = (Composer) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if ((iIntValue7 & 3) != 2 || !((Composer) composer8).getSkipping()) {
                    composer = composer8;
                    z.q_2.a(t.n_2.f(t0.g_2.b(H0_2.n(Modifier.Companion, 12), H.e_2.a), w0.A_2.c(this.entity.getColor()), w0.A_2.b), composer, 0);
                } else {
                    composer = composer8;
                    ((Composer) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
