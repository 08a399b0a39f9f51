/*
 * Resume state for DepositRepository.createDepositRequest. It holds the widest set of values,
 * among them a Context, org and user profiles, a DepositEntity, a ContractAnchor, an int and two
 * doubles, across each suspension.
 */
package app.repository;

import android.content.Context;

import room.finance.deposit.DepositEntity;
import room.org.OrgProfileEntity;
import room.users.UserProfileEntity;

public final class DepositSummaryStateCont extends u6.c_2 {
    public DepositRepository L$0;
    public Context L$1;
    public String L$2;
    public DepositEntity L$3;
    public String L$4;
    public Object L$5;
    public Object L$6;
    public String L$7;
    public OrgProfileEntity L$8;
    public UserProfileEntity L$9;
    public Object L$10;
    public String L$11;
    public ContractAnchor L$12;
    public int I$0;
    public double D$0;
    public double D$1;
    public Object result;
    public int label;
    public final DepositRepository service;

    public DepositSummaryStateCont(DepositRepository depositRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set, and the six real arguments go in as null or 0, so only this
        // object carries the request's progress back.
        this.label |= Integer.MIN_VALUE;
        return this.service.createDepositRequest(null, null, null, null, 0, null, this);
    }
}
