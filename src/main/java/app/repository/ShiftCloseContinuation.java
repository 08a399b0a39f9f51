/*
 * Resume frame for ComposeDefaults.closeShift. It keeps a saved string, a stage object, a saved
 * owner reference and the resume step, and hands control back to closeShift with itself on
 * resumption.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.security.NoSuchAlgorithmException;

/**
 * Frame for ComposeDefaults.closeShift. closeShift can throw NoSuchAlgorithmException on resume,
 * which passes through undeclared.
 */
public final class ShiftCloseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object stage;
    public String arg1;
    public ComposeDefaults lastOwner;
    public final ComposeDefaults owner;

    public ShiftCloseContinuation(ComposeDefaults argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Both nulls go unused on resume; closeShift reads its state from the fields above.
        return owner.closeShift(null, null, this);
    }
}
