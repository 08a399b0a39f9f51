/*
 * Holds the state of DepositRepository.refundDeposit while it is suspended, including the deposit,
 * a double amount and several transaction id values, and resumes that method with the awaited
 * result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.deposit.DepositEntity;

public final class RefundDepositContinuation extends ContinuationImpl {
    public Object paymentTxId;
    public String txId;
    public Object refunded;
    public Object issueTxId;
    public DepositEntity deposit;
    public double amount;
    public Object result;
    public int label;
    public final DepositRepository outer;

    public RefundDepositContinuation(DepositRepository depositRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets refundDeposit continue this frame from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refundDeposit(null, null, null, this);
    }
}
