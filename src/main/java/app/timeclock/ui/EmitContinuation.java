package app.timeclock.ui;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.navigation.ValueMappingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final ValueMappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(ValueMappingCollector valueMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set before re-entering emit with this continuation, and the
        // value argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
