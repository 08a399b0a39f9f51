/*
 * Continuation frame whose resumption calls DemoDataSeeder.processPayments with null and itself,
 * holding the resumed value, the step label and a PaymentDao.
 */
package app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.PaymentDao;

public final class PaymentContinuation extends ContinuationImpl {
    public Object result;
    public final DemoDataSeeder owner;
    public int label;
    public PaymentDao paymentDao;

    public PaymentContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 3 becomes 0x80000003, and ORing again leaves it unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processPayments(null, this);
    }
}
