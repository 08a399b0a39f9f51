/*
 * Lets SignatureBuilder.findOrphanedRalvaTraSnapshots be resumed: invokeSuspend stores the
 * incoming result, flags label and calls that method again with this object.
 */
package app.repository;

import java.io.Serializable;
import java.util.Set;

/**
 * Resume state for findOrphanedRalvaTraSnapshots; the Serializable and Set fields keep their values
 * across each suspension.
 */
public final class SerializableSetStateCont extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Serializable L$1;
    public Set L$2;
    public Object result;
    public int label;
    public final SignatureBuilder service;

    public SerializableSetStateCont(SignatureBuilder signatureBuilder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = signatureBuilder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The two leading arguments go in as null, so only this object links the re-entry to the
        // earlier call.
        this.label |= Integer.MIN_VALUE;
        return this.service.findOrphanedRalvaTraSnapshots(null, null, this);
    }
}
