/*
 * Resume frame for FilteringCollector.emit. It has no saved fields beyond the resume step and the
 * incoming result, and it calls emit with itself when resumed.
 */
package app.repository;

import app.callbacks.Completion;
import app.coroutines.Continuation;
import app.ui.customer.FilteringCollector;

public final class FlowEmitContinuation extends Continuation {
    public int label;
    public Object result;
    public final FilteringCollector collector;

    public FlowEmitContinuation(FilteringCollector collector, Completion $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The emitted value is null on resume; emit relies on the frame instead.
        return collector.emit(null, this);
    }
}
