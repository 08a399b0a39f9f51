/*
 * Resumes ShareHelper.sendEmailInBackground. invokeSuspend stores the delivered value, sets
 * label's sign bit (label 0 becomes Integer.MIN_VALUE), and calls the method again with eight
 * nulls, this object being the only non-null argument.
 */
package app.send;

import n6.o_2;
import t6.a_2;
import u6.c_2;

public final class WrappedResultContinuation extends c_2 {
    public final ShareHelper processor;
    public int label;
    public Object result;

    public WrappedResultContinuation(ShareHelper shareHelper, c_2 continuation) {
        super(continuation);
        this.processor = shareHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.processor.sendEmailInBackground(null, null, null, null, null, null, null, null, this);
        // A finished call is wrapped in a result; a suspension marker is passed through
        return obj2 == a_2.COROUTINE_SUSPENDED ? obj2 : new o_2(obj2);
    }
}
