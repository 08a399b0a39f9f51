/*
 * A coroutine continuation for SupersessionChecker.checkSuperseded, with fields for a value, a
 * name, a document id, the resume result and the label.
 */
package app.flow;


import kotlin.coroutines.Continuation;
import app.invoice3.DocId;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SupersessionChecker checker;
    public Object value;
    public String name;
    public DocId docId;
    public Object result;
    public int label;

    public FetchContinuation(SupersessionChecker fetchCoordinator, Continuation continuationInterceptor) {
        super(continuationInterceptor);
        this.checker = fetchCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption through this continuation
        this.label |= Integer.MIN_VALUE;
        // On resumption, checkSuperseded gets null for every argument except this continuation.
        return this.checker.checkSuperseded(null, null, null, this);
    }
}
