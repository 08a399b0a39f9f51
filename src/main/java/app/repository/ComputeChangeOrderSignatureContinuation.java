/*
 * Carries the intermediate values of SignatureBuilder.computeChangeOrderSignature, held in fields
 * named prevSig, newOrderPdfHash and developerSig, across suspension and resumes that method when
 * each awaited step returns.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComputeChangeOrderSignatureContinuation extends ContinuationImpl {
    public SignatureBuilder ledger;
    public Object developerSig;
    public Object newOrderPdfHash;
    public Object prevSig;
    public Object result;
    public int label;
    public final SignatureBuilder this$0;

    public ComputeChangeOrderSignatureContinuation(SignatureBuilder signatureBuilder,
                                                   ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signatureBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes computeChangeOrderSignature treat this call as a resume of this frame
        // rather than a new invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computeChangeOrderSignature(null, null, null, this);
    }
}
