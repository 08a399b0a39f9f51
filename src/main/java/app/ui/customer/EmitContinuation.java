/*
 * Resumption state for FilteringCollector.emit: when resumed, it stores the result, marks the
 * label and calls emit again, passing itself as the continuation.
 */
package app.ui.customer;

// Continuation used by FilteringCollector.emit
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object result;

    public final app.ui.customer.FilteringCollector collector;

    public int label;

    public EmitContinuation(app.ui.customer.FilteringCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull
    java.lang.Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits; emit then receives this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
