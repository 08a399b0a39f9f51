/*
 * Continuation frame that resumes DemoDataSeeder.processPurchases, keeping the resumed value, the
 * step label, a PurchaseDao and a seeder.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.PurchaseDao;

public final class PurchaseContinuation extends ContinuationImpl {
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public DemoDataSeeder service;
    public PurchaseDao purchaseDao;

    public PurchaseContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit preserves the step, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processPurchases(null, this);
    }
}
