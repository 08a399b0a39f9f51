/*
 * Resume frame for PermissionRepository.addSubCustomerAccess. Between suspensions it keeps that
 * method's saved strings, a saved reference of the owner's type and the resume step, and when
 * resumed it calls the method again with itself as the frame.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class AccessCheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public Object value;
    public String arg2;
    public PermissionRepository lastOwner;
    public final PermissionRepository owner;

    public AccessCheckContinuation(PermissionRepository argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The null arguments are not read on resume; the method takes its state back from these
        // fields.
        return owner.addSubCustomerAccess(null, null, null, this);
    }
}
