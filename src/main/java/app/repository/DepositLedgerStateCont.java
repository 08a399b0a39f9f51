/*
 * Resume state for DepositRepository.allocatePayment. Besides six Strings and three doubles it
 * keeps an Iterator, so a position in an iteration survives a suspension, along with the current
 * DepositEntity and DepositLedgerEntity.
 */
package app.repository;

import java.util.Iterator;

import room.finance.deposit.DepositEntity;
import room.finance.deposit.DepositLedgerEntity;

public final class DepositLedgerStateCont extends u6.c_2 {
    public DepositRepository L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public Iterator L$7;
    public DepositEntity L$8;
    public DepositLedgerEntity L$9;
    public double D$0;
    public double D$1;
    public double D$2;
    public Object result;
    public int label;
    public final DepositRepository service;

    public DepositLedgerStateCont(DepositRepository depositRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label gets its sign bit set, and every real argument is null or 0.0, so only this object
        // carries values into the re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.service.allocatePayment(null, null, null, null, null, 0.0d, this);
    }
}
