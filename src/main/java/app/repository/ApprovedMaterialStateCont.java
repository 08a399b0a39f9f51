/*
 * Kotlin ContinuationImpl that holds the resume state for
 * PurchaseCostCalculator.computeBillableCost: three object slots, a RalvaTraMaterialLineEntity and
 * a double stay here while the call is suspended.
 */
package app.repository;

import room.estimates.RalvaTraMaterialLineEntity;

public final class ApprovedMaterialStateCont extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public RalvaTraMaterialLineEntity L$3;
    public double D$0;
    public Object result;
    public int label;
    public final PurchaseCostCalculator service;

    public ApprovedMaterialStateCont(PurchaseCostCalculator purchaseCostCalculator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = purchaseCostCalculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label gets its sign bit set and both real arguments are passed as null, so only this
        // object links the re-entry to the earlier call.
        this.label |= Integer.MIN_VALUE;
        return this.service.computeBillableCost(null, null, this);
    }
}
