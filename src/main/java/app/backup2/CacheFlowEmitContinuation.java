package app.backup2;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.navigation.ValueMappingCollector;

/**
 * Resume state for collector.emit. Each resumption re-enters emit with this continuation, and
 * result holds the resumed value.
 */
public final class CacheFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueMappingCollector collector;

    public CacheFlowEmitContinuation(ValueMappingCollector valueMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
