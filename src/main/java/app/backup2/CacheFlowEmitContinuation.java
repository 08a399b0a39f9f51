/*
 * Continuation for a suspended ValueMappingCollector.emit call: invokeSuspend keeps the resumed
 * value in result, then calls emit again with a null value and itself as the continuation.
 */
package app.backup2;

import app.navigation.ValueMappingCollector;

public final class CacheFlowEmitContinuation extends u6.c_2 {
    public Object result;
    public int label;
    public final ValueMappingCollector collector;

    public CacheFlowEmitContinuation(ValueMappingCollector valueMappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value stays here so the re-entered emit can read it.
        this.result = obj;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
