/*
 * A suspension frame for MappingCollector.emit. When resumed, it keeps the result and calls emit
 * again with a null value and this frame, so emit continues from the state saved in this object.
 */
package app.backup2;

import app.callbacks.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int continuationState;

    public CollectContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under the Kotlin continuation convention, setting the sign bit marks this frame as
        // resumed rather than newly created.
        this.continuationState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
