/*
 * Resume frame for the static EstimateDocBuilder.allocateDocNumber. It has no receiver and no
 * saved values beyond the resume step and the incoming result.
 */
package app.repository;

import app.callbacks.Completion;
import app.coroutines.Continuation;

public final class SyncWorkerContinuation extends Continuation {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Resumes by calling the static method with itself as the frame.
        return EstimateDocBuilder.allocateDocNumber(null, null, this);
    }

    public SyncWorkerContinuation(Completion $completion) {
        super($completion);
    }
}
