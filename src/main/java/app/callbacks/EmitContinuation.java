/*
 * Keeps the resume state of MappingCollector.emit. On resume it records the value and calls emit
 * again, passing null and itself as the continuation.
 */
package app.callbacks;

import continuations.ContinuationImpl;
import coroutines.Continuation;

// Suspended state of MappingCollector.emit.
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its lower bits keep the value they already had.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
