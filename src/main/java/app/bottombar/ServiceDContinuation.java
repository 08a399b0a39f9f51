/*
 * Lets a suspended BottomBarRepository.setButtonEnabled call resume: invokeSuspend stores the
 * resume value, sets the sign bit of state and calls setButtonEnabled again with null, null, false
 * and this object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

// Continuation state for BottomBarRepository.setButtonEnabled.
public final class ServiceDContinuation extends Continuation {
    public final BottomBarRepository target;
    /**
     * service and key are not set here.
     */
    public BottomBarRepository service;
    public String key;
    public Object result;
    public int state;

    public ServiceDContinuation(BottomBarRepository target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.setButtonEnabled(null, null, false, this);
    }
}
