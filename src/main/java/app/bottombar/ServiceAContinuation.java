/*
 * Lets a suspended BottomBarRepository.insertMissingButtons call resume: invokeSuspend keeps the
 * resume value, sets the sign bit of state and calls insertMissingButtons again with null and this
 * object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

// Continuation state for BottomBarRepository.insertMissingButtons.
public final class ServiceAContinuation extends Continuation {
    public final BottomBarRepository target;
    /**
     * service and key are not set in this class.
     */
    public BottomBarRepository service;
    public String key;
    public Object result;
    public int state;

    public ServiceAContinuation(BottomBarRepository target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.insertMissingButtons(null, this);
    }
}
