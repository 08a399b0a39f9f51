/*
 * Lets a suspended BottomBarRepository.reorderButtons call resume: invokeSuspend keeps the resume
 * value in result, ORs the sign bit into state and calls reorderButtons again with two nulls and
 * this object.
 */
package app.bottombar;

import app.coroutines.internal.Continuation;

import java.util.List;

// Continuation state for BottomBarRepository.reorderButtons.
public final class ServiceEContinuation extends Continuation {
    public final BottomBarRepository target;
    /**
     * service and items are not written in this class.
     */
    public BottomBarRepository service;
    public List items;
    public Object result;
    public int state;

    public ServiceEContinuation(BottomBarRepository target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.reorderButtons(null, null, this);
    }
}
