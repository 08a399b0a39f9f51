/*
 * Resume state for MappingCollector.emit that keeps only the incoming result and label across a
 * suspension.
 */
package app.repository;

import app.callbacks.MappingCollector;

public final class FlowCollectorStateCont3 extends u6.c_2 {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public FlowCollectorStateCont3(MappingCollector mappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label, then emit is called again with a null value and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
