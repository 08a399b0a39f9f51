/*
 * Resume state for PurchaseCostCalculator.deletePurchase: four object slots and a String stay here
 * across a suspension.
 */
package app.repository;

public final class MaterialLookupStateCont extends u6.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public Object result;
    public int label;
    public final PurchaseCostCalculator service;

    public MaterialLookupStateCont(PurchaseCostCalculator purchaseCostCalculator, u6.c_2 continuation) {
        super(continuation);
        this.service = purchaseCostCalculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and all three real arguments are null on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.service.deletePurchase(null, null, null, this);
    }
}
