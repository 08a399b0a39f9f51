/*
 * Holds the suspended state of backupAndDownload and resumes it with the delivered result.
 */
package app.actions2;

import app.callbacks.StateUpdateFunction;

import android.content.Context;

import com.ellevel.app.data.update.VersionInfo;

import app.util.UpdateScreenKt;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class UpdateCheckContinuation extends ContinuationImpl {
    public int label;
    public Context context;
    public VersionInfo info;
    public StateUpdateFunction settings;
    public Object firstResult;
    public Object suspendResult;

    public UpdateCheckContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        firstResult = obj;
        // sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call reads its saved context, info and
        // settings from this object's fields instead.
        return UpdateScreenKt.backupAndDownload(null, null, null, null, this);
    }
}
