/*
 * Continuation for a suspended emit on a MappingCollector. When resumed, it records the result,
 * sets the sign bit of stateBits, and re-enters emit passing itself.
 */
package app.screen;

public final class SecondEmitContinuation extends u6.c_2 {
    public final MappingCollector collector;
    public int stateBits;

    public SecondEmitContinuation(MappingCollector mappingCollector, s6.d_2 continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
