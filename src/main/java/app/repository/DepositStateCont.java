/*
 * Resume state for DepositRepository.cancelDeposit: three object slots, a String, a DepositEntity
 * and a double stay here.
 */
package app.repository;

import room.finance.deposit.DepositEntity;

public final class DepositStateCont extends u6.c_2 {
    public Object L$0;
    public String L$1;
    public Object L$2;
    public Object L$3;
    public DepositEntity L$4;
    public double D$0;
    public Object result;
    public int label;
    public final DepositRepository service;

    public DepositStateCont(DepositRepository depositRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Both real arguments are null, and label's sign bit is set before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.service.cancelDeposit(null, null, this);
    }
}
