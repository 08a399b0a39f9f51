/*
 * Routes each call to one of three composable functions chosen by variant. Variant 0 goes to
 * SectionHeader, 1 to MaterialsScreenKt.materialsScreenContent, and any other value to
 * RecoveryKeyUi.RecoveryKeyLabel, each given the title and composer.
 */
package app.changeorders.ui;

import app.backup.recovery.RecoveryKeyUi;
import room.materials.MaterialsScreenKt;

public final class MaterialScreenContent implements E6.n_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final int changed;
    public final String title;

    public MaterialScreenContent(String str, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.changed = i;
    }

    @Override // E6.n_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        b0.m_2 composer = (b0.m_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                // The stored changed value gets its lowest bit set before b0.s_2.C, so 4 becomes 5
                // and 5 stays 5; the default case does the same.
                ChangeOrderComposables.SectionHeader(this.title, composer, b0.s_2.C(this.changed | 1));
                return n6.F_2.a;
            case 1:
                int intValue = num.intValue();
                // Unlike the other cases, this one unboxes the second argument, so a null throws
                // here. It returns whatever materialsScreenContent returns instead of n6.F_2.a.
                return MaterialsScreenKt.materialsScreenContent(this.title, this.changed, composer, intValue);
            default:
                num.getClass();
                RecoveryKeyUi.RecoveryKeyLabel(this.title, composer, b0.s_2.C(this.changed | 1));
                return n6.F_2.a;
        }
    }
}
