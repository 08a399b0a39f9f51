/*
 * Calls the stored callback with the pricing item's id; the switch branches are identical, so kind
 * has no effect on the result.
 */
package app.jobs.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import room.jobs.JobPricingItemEntity;

// Passes the pricing item's id to the callback
public final class PricingItemIdCallback implements Function0 {
    public final Function1 callback;
    public final JobPricingItemEntity pricingItem;
    public final int kind;

    public PricingItemIdCallback(Function1 onClick, JobPricingItemEntity pricingItem, int kind) {
        // The constructor's onClick argument becomes the callback field, and pricingItem must be
        // non-null for invoke to reach getId.
        callback = onClick;
        this.pricingItem = pricingItem;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                String matDataKey = pricingItem.getId();
                callback.invoke(matDataKey);
                break;
            }
            default: {
                String matDataKey = pricingItem.getId();
                callback.invoke(matDataKey);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
