/*
 * Holds the suspended state of DepositRepository.addPaymentToDeposit across many object fields,
 * two doubles and an int, and resumes that method when its awaited call completes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddPaymentToDepositContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public String L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public double D$0;
    public double D$1;
    public int I$0;
    public Object result;
    public int label;
    public final DepositRepository outer;

    public AddPaymentToDepositContinuation(DepositRepository depositRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit makes addPaymentToDeposit pick up this existing frame and jump to
        // the step stored in label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.addPaymentToDeposit(null, null, null, 0.0d, null, null, null, null, null, this);
    }
}
