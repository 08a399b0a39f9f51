/*
 * A no-argument action that writes the category's id into i and then clears j. Variant 0 sets j to
 * Boolean.FALSE directly, and every other variant goes through
 * PricingContentLambda.setExpandedState(j, false).
 */
package app.pricing.ui;

import app.timeclock.ui.PricingContentLambda;

import b0.Y_2;

import n6.F_2;

import room.pricing.PricingCategoryEntity;

public final class CategorySelectAction implements E6.a_2 {
    public final int e;
    public final PricingCategoryEntity h;
    public final Y_2 i;
    public final Y_2 j;

    public CategorySelectAction(PricingCategoryEntity pricingCategoryEntity, Y_2 mutableState, Y_2 mutableState2, int i) {
        this.e = i;
        this.h = pricingCategoryEntity;
        this.i = mutableState;
        this.j = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Only e = 0 is special. Any other value takes the default path, which ends in the same
        // two updates.
        switch (this.e) {
            case 0:
                this.i.setValue(this.h.getId());
                this.j.setValue(Boolean.FALSE);
                break;
            default:
                String id = this.h.getId();
                Y_2 mutableState = this.i;
                mutableState.setValue(id);
                PricingContentLambda.setExpandedState(this.j, false);
                break;
        }
        return F_2.a;
    }
}
