/*
 * Continuation for ValueMappingCollector.emit. On resumption it stores the incoming result and
 * calls emit again with itself, so the suspended call can pick up where it stopped.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueMappingCollector owner;

    public EmitContinuation2(ValueMappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on this re-entry; label and result on this continuation carry
        // the resumed state.
        return this.owner.emit(null, this);
    }

}
