package app.changeorders.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;
import room.materials.MaterialEntity;

/**
 * Text content built from the captured material. Variant 0 passes the name alone. Variant 1 passes
 * name, a bullet with one space either side, and unit to Y.w_2.k. Variant 2 does the same with two
 * spaces either side. The default passes the name between "Untrack \"" and "\"?" to
 * app.util.M_2.l.
 */
public final class MaterialNameText implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final MaterialEntity material;

    public MaterialNameText(MaterialEntity materialEntity, int i) {
        this.variant = i;
        this.material = materialEntity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip recomposition when the inputs are unchanged.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b(this.material.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                MaterialEntity materialEntity = this.material;
                d6_2.b(Y.w_2.k(materialEntity.getName(), " \u2022 ", materialEntity.getUnit()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                MaterialEntity materialEntity2 = this.material;
                d6_2.b(Y.w_2.k(materialEntity2.getName(), "  \u2022  ", materialEntity2.getUnit()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                d6_2.b(app.util.M_2.l("Untrack \"", this.material.getName(), "\"?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
