/*
 * Continuation frame for ValueMappingCollector.emit that records the resumed result and state,
 * then calls emit again with itself.
 */
package app.backup2;

import app.navigation.ValueMappingCollector;

public final class FlowEmitContinuation extends u6.c_2 {
    public Object result;
    public int state;
    public final ValueMappingCollector owner;

    public FlowEmitContinuation(ValueMappingCollector valueMappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.owner = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Passes null as the value; result carries what the coroutine was resumed with.
        return this.owner.emit(null, this);
    }
}
