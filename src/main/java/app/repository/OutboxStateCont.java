/*
 * Resume state for DepositRepository.sendDepositRequest: eight object slots, a UserProfileEntity,
 * an OutboxEntry, an int and a double stay here while the send is suspended.
 */
package app.repository;

import room.outbox.OutboxEntry;
import room.users.UserProfileEntity;

public final class OutboxStateCont extends u6.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public UserProfileEntity L$8;
    public OutboxEntry L$9;
    public int I$0;
    public double D$0;
    public Object result;
    public int label;
    public final DepositRepository service;

    public OutboxStateCont(DepositRepository depositRepository, u6.c_2 continuation) {
        super(continuation);
        this.service = depositRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Every real argument is null, 0 or 0.0, so only this object and label's sign bit connect
        // the re-entry to the earlier call.
        this.label |= Integer.MIN_VALUE;
        return this.service.sendDepositRequest(null, null, null, null, 0, 0.0d, null, this);
    }
}
