/*
 * Lets a suspended DepositShareSource.loadAccount call resume: invokeSuspend keeps the resume
 * value in payload and calls loadAccount again with this object. The sign-bit flag goes into
 * label, because this class has no state field.
 */
package app.revision;

import app.coroutines.internal.Continuation;

import room.AppDatabase;

import room.finance.deposit.DepositEntity;

// Continuation state for DepositShareSource.loadAccount.
public final class DepositSaveContinuation extends Continuation {
    public final DepositShareSource service;
    /**
     * accountId, userId, api, database and deposit are not written in this class.
     */
    public String accountId;
    public String userId;
    public DepositShareSource api;
    public AppDatabase database;
    public DepositEntity deposit;
    public Object payload;
    public int label;

    public DepositSaveContinuation(DepositShareSource service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.payload = payload;
        this.label |= Integer.MIN_VALUE;
        return service.loadAccount(this);
    }
}
