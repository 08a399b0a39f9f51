/*
 * Carries the suspended state of ValueMappingCollector.emit, storing only the step label and the
 * resumed result, and restarts emit on the same collector when it resumes.
 */
package app.sync;

import app.navigation.ValueMappingCollector;

public final class StateFlowEmitContinuation extends u6.ContinuationImpl {
    public Object result;
    public int label;
    public final ValueMappingCollector collector;
    public StateFlowEmitContinuation(ValueMappingCollector valueMappingCollector, s6.Continuation continuation) {
        super(continuation);
        this.collector = valueMappingCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the step; emit is then called again with a
        // null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
