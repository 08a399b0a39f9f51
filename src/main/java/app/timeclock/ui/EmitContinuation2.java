/*
 * Holds a collector, the most recent value given to invokeSuspend and a label, so that
 * invokeSuspend can re-enter ValueMappingCollector.emit passing itself.
 */
package app.timeclock.ui;

import app.navigation.ValueMappingCollector;

public final class EmitContinuation2 extends u6.c_2 {
    public final ValueMappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation2(ValueMappingCollector valueMappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit changes here; every other bit of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
