/*
 * Carries the loop state of DepositRepository.getDepositSummary across suspensions, so iteration
 * can continue partway through the list. That state is a source collection, its iterator, the
 * current deposit and a collection being filled.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.deposit.DepositEntity;

public final class GetDepositSummaryContinuation extends ContinuationImpl {
    public Collection<DepositEntity> collected;
    public DepositEntity deposit;
    public Iterator<DepositEntity> iterator;
    public Collection<DepositEntity> source;
    public String userId;
    public Object result;
    public DepositRepository owner;
    public final DepositRepository outer;
    public int label;

    public GetDepositSummaryContinuation(DepositRepository depositRepository,
                                         ContinuationImpl continuation) {
        super(continuation);
        this.outer = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes getDepositSummary resume this frame, so the saved iterator and
        // collections are used instead of a new call starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getDepositSummary(null, null, this);
    }
}
