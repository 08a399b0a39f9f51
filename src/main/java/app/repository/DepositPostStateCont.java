/*
 * Resume state for DepositRepository.recordDeposit: five object slots, a DepositEntity, a double
 * and an int stay here across suspensions.
 */
package app.repository;

import room.finance.deposit.DepositEntity;

public final class DepositPostStateCont extends u6.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public DepositEntity L$5;
    public double D$0;
    public int I$0;
    public Object result;
    public int label;
    public final DepositRepository service;

    public DepositPostStateCont(DepositRepository depositRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // All eleven real arguments are passed as null or 0.0, and the sign bit on label goes
        // along with this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.recordDeposit(null, null, null, 0.0d, 0.0d, null, null, null, null, null, null, this);
    }
}
