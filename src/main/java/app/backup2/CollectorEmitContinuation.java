/*
 * Continuation frame for MappingCollector.emit that keeps the resumed result and a state word,
 * then re-enters emit with itself.
 */
package app.backup2;

import app.callbacks.MappingCollector;

public final class CollectorEmitContinuation extends u6.c_2 {
    public Object result;
    public int state;
    public final MappingCollector owner;

    public CollectorEmitContinuation(MappingCollector mappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The value argument is null; the resumed value is held in this frame's result.
        return this.owner.emit(null, this);
    }
}
