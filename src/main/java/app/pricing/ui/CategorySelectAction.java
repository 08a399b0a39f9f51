package app.pricing.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.timeclock.ui.PricingContentLambda;

import room.pricing.PricingCategoryEntity;

/**
 * With e of 0, the category id goes into i and j is set to false directly. Any other e writes the
 * id the same way and collapses through PricingContentLambda.setExpandedState.
 */
public final class CategorySelectAction implements Function0 {
    public final int e;
    public final PricingCategoryEntity h;
    public final MutableState i;
    public final MutableState j;

    public CategorySelectAction(PricingCategoryEntity pricingCategoryEntity, MutableState mutableState, MutableState mutableState2, int i) {
        this.e = i;
        this.h = pricingCategoryEntity;
        this.i = mutableState;
        this.j = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.e) {
            case 0:
                this.i.setValue(this.h.getId());
                this.j.setValue(Boolean.FALSE);
                break;
            default:
                String id = this.h.getId();
                MutableState mutableState = this.i;
                mutableState.setValue(id);
                PricingContentLambda.setExpandedState(this.j, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
