/*
 * Keeps the resume state of OverlayRenderer.pollUntil: two long slots, a Function0 slot, the
 * result and a label. On resume it calls pollUntil again with itself as the continuation.
 */
package app.callbacks;

import app.navigation.overlay.OverlayRenderer;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import functions.Function0;

// Suspended state of OverlayRenderer.pollUntil.
public final class LoadContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Function0 L$0;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return OverlayRenderer.pollUntil(0L, null, this);
    }
}
