/*
 * A continuation frame for SendGuardHandler.sendIfNotRecent. Its guard and store fields keep that
 * method's locals across a suspension, and result holds the resumed value.
 */
package app.approval;

import app.invoice3.DocId;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultSuspend extends ContinuationImpl {
    public SendGuardHandler guard;
    public DocId store;
    public Object result;
    public int label;
    public final SendGuardHandler handler;

    public ResultSuspend(SendGuardHandler sendGuardHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = sendGuardHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the re-entered call sees a resuming frame. The lower bits keep the
        // state index.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are deliberate: the method reads the handler and document back from
        // this frame.
        return this.handler.sendIfNotRecent(null, null, this);
    }
}
