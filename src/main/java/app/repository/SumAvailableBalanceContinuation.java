/*
 * Carries the loop state of DepositRepository.sumAvailableBalance, so the summing loop can suspend
 * inside an iteration and later continue. That state is an iterator over deposits, the current
 * deposit, a license key id and a running double amount.
 */
package app.repository;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.deposit.DepositEntity;

public final class SumAvailableBalanceContinuation extends ContinuationImpl {
    public DepositRepository owner;
    public String licenseKeyId;
    public Iterator<DepositEntity> iterator;
    public DepositEntity deposit;
    public double amount;
    public Object result;
    public int label;
    public final DepositRepository outer;

    public SumAvailableBalanceContinuation(DepositRepository depositRepository,
                                           ContinuationImpl continuation) {
        super(continuation);
        this.outer = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes sumAvailableBalance reuse this frame, keeping the saved iterator
        // position and accumulated amount.
        this.label |= Integer.MIN_VALUE;
        return this.outer.sumAvailableBalance(null, null, this);
    }
}
