/*
 * Holds the state for resuming OcrCorrectionKt.saveZoneCorrection. invokeSuspend stores the
 * incoming value, sets the sign bit of label and calls that function again with null arguments and
 * this object as its continuation.
 */
package app.materials.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import room.AppDatabase;

public final class ZoneSaveContinuation extends ContinuationImpl {
    public String code;
    public AppDatabase database;
    public Object entry;
    public Object key;
    public String name;
    public Object result;
    public Object correction;
    public String zoneName;
    public int label;

    public ZoneSaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low bits intact, so a label of 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return OcrCorrectionKt.saveZoneCorrection(null, null, null, null, null, null, this);
    }
}
