/*
 * Lets a suspended BottomBarRepository.mergeWithDefaults call resume: invokeSuspend stores the
 * resume value, sets the sign bit of state and calls mergeWithDefaults again with null and this
 * object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

// Continuation state for BottomBarRepository.mergeWithDefaults.
public final class ServiceBContinuation extends Continuation {
    public final BottomBarRepository target;
    /**
     * service and key are not set in this class.
     */
    public BottomBarRepository service;
    public String key;
    public Object result;
    public int state;

    public ServiceBContinuation(BottomBarRepository target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.mergeWithDefaults(null, this);
    }
}
