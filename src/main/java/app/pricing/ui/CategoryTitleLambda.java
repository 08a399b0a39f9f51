package app.pricing.ui;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Y.d6_2;

import room.pricing.PricingCategoryEntity;

/**
 * All four branches render the category name the same way. e only tells instances apart and never
 * changes the output.
 */
public final class CategoryTitleLambda implements Function2 {
    public final int e;
    public final PricingCategoryEntity h;

    public CategoryTitleLambda(PricingCategoryEntity pricingCategoryEntity, int i) {
        this.e = i;
        this.h = pricingCategoryEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            case 0:
                Composer composer = (Composer) obj;
                // & 3 keeps the two low bits, so 2 and 6 both give 2 and go on to the F() check.
                // Values such as 1 or 3 render the name without consulting F().
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer4).getSkipping()) {
                    d6_2.b(this.h.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composer4).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
