/*
 * Holds the state for resuming OcrCorrectionKt.learnCorrections. invokeSuspend stores the value it
 * is given, sets the sign bit of label and calls that function again, passing null for every other
 * argument and this object as its continuation.
 */
package app.materials.ui;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import room.AppDatabase;
import room.ocr.OcrZoneCorrectionDao;

public final class ZoneCorrectionContinuation extends ContinuationImpl {
    public Context context;
    public AppDatabase database;
    public OcrZoneCorrectionDao dao;
    public Object result;
    public String zoneId;
    public String zoneLabel;
    public String zoneName;
    public int label;

    public ZoneCorrectionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return OcrCorrectionKt.learnCorrections(null, null, null, null, null, null, null, null, this);
    }
}
