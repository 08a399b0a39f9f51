/*
 * Resume state for PurchaseCostCalculator.sumPurchaseTotals: the calculator, two Strings and two
 * doubles are kept here, and invokeSuspend re-enters that method.
 */
package app.repository;

public final class AmountStateCont extends u6.c_2 {
    public PurchaseCostCalculator L$0;
    public String L$1;
    public String L$2;
    public double D$0;
    public double D$1;
    public Object result;
    public int label;
    public final PurchaseCostCalculator service;

    public AmountStateCont(PurchaseCostCalculator purchaseCostCalculator, u6.c_2 continuation) {
        super(continuation);
        this.service = purchaseCostCalculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before re-entry, and every argument except this object is
        // null or 0.0.
        this.label |= Integer.MIN_VALUE;
        return this.service.sumPurchaseTotals(null, null, 0.0d, this);
    }
}
