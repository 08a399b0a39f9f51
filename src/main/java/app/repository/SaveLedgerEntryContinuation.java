/*
 * Keeps the repository, a string and the ledger entry of DepositRepository.saveLedgerEntry across
 * suspension and resumes that method when its pending call completes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.finance.deposit.DepositLedgerEntity;

public final class SaveLedgerEntryContinuation extends ContinuationImpl {
    public DepositRepository owner;
    public String L$0;
    public DepositLedgerEntity entry;
    public Object result;
    public int label;
    public final DepositRepository outer;

    public SaveLedgerEntryContinuation(DepositRepository depositRepository,
                                       ContinuationImpl continuation) {
        super(continuation);
        this.outer = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes saveLedgerEntry reuse this frame and resume at label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveLedgerEntry(null, null, null, this);
    }
}
