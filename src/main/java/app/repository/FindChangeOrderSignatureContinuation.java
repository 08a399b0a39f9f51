/*
 * Minimal resumption frame for SignatureBuilder.findChangeOrderSignature. Only the result and
 * label are kept, so that method saves no other locals across its suspension.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindChangeOrderSignatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SignatureBuilder this$0;

    public FindChangeOrderSignatureContinuation(SignatureBuilder signatureBuilder,
                                                ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signatureBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findChangeOrderSignature(null, null, null, this);
    }
}
