/*
 * Carries the suspended state of MappingCollector.emit, storing only the step label and the
 * resumed result, and restarts emit on the same collector when resumed.
 */
package app.sync;

import app.callbacks.MappingCollector;

public final class SharedFlowEmitContinuation extends u6.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;
    public SharedFlowEmitContinuation(MappingCollector mappingCollector, s6.Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set over the step; emit is re-entered with a null value and this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
