package app.navigation;

import coroutines.Completion;
import coroutines.impl.Continuation;

/**
 * Holds the resume state for a suspended EmitCollector.emit call: invokeSuspend saves the incoming
 * result and flags the label, then calls emit again with itself.
 */
public final class EmitContinuation extends Continuation {
    public Object result;
    public int label;
    /**
     * The collector whose emit is re-entered on resume.
     */
    public final EmitCollector collector;

    public EmitContinuation(EmitCollector collector, Completion completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering emit()
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
