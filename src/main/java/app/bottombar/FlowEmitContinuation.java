/*
 * Lets a suspended MappingCollector.emit call resume: invokeSuspend keeps the resume value in
 * result and calls emit again with this object, passing null as the value.
 */
package app.bottombar;

import app.callbacks.MappingCollector;

import app.coroutines.internal.Continuation;

// Continuation state for MappingCollector.emit.
public final class FlowEmitContinuation extends Continuation {
    public final MappingCollector target;
    public int state;
    public Object result;

    public FlowEmitContinuation(MappingCollector target, app.coroutines.api.Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit, so the lower bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        return target.emit(null, this);
    }
}
