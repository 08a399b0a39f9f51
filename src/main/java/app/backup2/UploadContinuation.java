package app.backup2;


import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Resume state for SyncOutboxSection.loadCountsAndRecent, which is re-entered with this object
 * each time it resumes.
 */
public final class UploadContinuation extends ContinuationImpl {
    public Object savedObject;
    public String savedText;
    public MutableState firstState;
    public MutableState secondState;
    public Object result;
    public int label;

    public UploadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return SyncOutboxSection.loadCountsAndRecent(null, null, null, null, this);
    }
}
