package app.jobs.ui;

import room.jobs.JobPricingItemEntity;

// Passes the pricing item's id to the callback
public final class PricingItemIdCallback implements E6.a_2 {
    public final E6.k_2 callback;
    public final JobPricingItemEntity pricingItem;
    public final int kind;

    public PricingItemIdCallback(E6.k_2 onClick, JobPricingItemEntity pricingItem, int kind) {
        callback = onClick;
        this.pricingItem = pricingItem;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both kinds hand the item's id to the callback given to the constructor as onClick. The
        // id is read from the captured item each time the action runs.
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
        return n6.F_2.a;
    }
}
