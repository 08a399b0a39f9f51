/*
 * Continuation for a suspended MappingCollector.emit call: once resumed, it keeps the outcome in
 * result and re-enters emit with itself.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation2(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // emit is re-entered with a null value and this continuation, whose label now carries the
        // sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
