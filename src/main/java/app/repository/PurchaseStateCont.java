/*
 * Resume state for PurchaseCostCalculator.postPurchaseCost: the calculator, two Strings and a
 * PurchaseEntity stay here across a suspension.
 */
package app.repository;

import room.finance.PurchaseEntity;

public final class PurchaseStateCont extends u6.c_2 {
    public PurchaseCostCalculator L$0;
    public String L$1;
    public String L$2;
    public PurchaseEntity L$3;
    public Object result;
    public int label;
    public final PurchaseCostCalculator service;

    public PurchaseStateCont(PurchaseCostCalculator purchaseCostCalculator, u6.c_2 continuation) {
        super(continuation);
        this.service = purchaseCostCalculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and all three real arguments go in as null on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.service.postPurchaseCost(null, null, null, this);
    }
}
