/*
 * Keeps the locals of a suspended SupersedeRevision.supersedeRevision call and is built on
 * Kotlin's ContinuationImpl. invokeSuspend stores the resume value in result, sets the sign bit of
 * label and calls supersedeRevision again with five nulls and this object.
 */
package app.revision;

import kotlin.coroutines.Continuation;

import java.security.NoSuchAlgorithmException;

import java.util.List;

// Continuation state for SupersedeRevision.supersedeRevision.
public final class JobSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SupersedeRevision repository;
    public Object account;
    public Object session;
    public Object user;
    public Object deposit;
    public Object amount;
    public Object vendor;
    public Object memo;
    public Object date;
    public Object category;
    public Object attachments;
    public List items;
    public String reference;
    public Object result;
    public int label;
    /**
     * state is a separate field from label: invokeSuspend changes only label and leaves state as
     * it was.
     */
    public int state;

    public JobSyncContinuation(SupersedeRevision repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.supersedeRevision(null, null, null, null, null, this);
    }
}
