/*
 * Continuation frame for ValueMappingCollector.emit that saves the resumed result and a state
 * word, then calls emit again with itself.
 */
package app.backup2;

import app.navigation.ValueMappingCollector;

public final class StateFlowEmitContinuation extends u6.c_2 {
    public Object result;
    public int state;
    public final ValueMappingCollector owner;

    public StateFlowEmitContinuation(ValueMappingCollector valueMappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.owner = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The value passed is null; the resumed value stays in result on this frame.
        return this.owner.emit(null, this);
    }
}
