/*
 * Resume object for SendDocumentWorker.doWork. Each invokeSuspend stores the value it receives in
 * result, ORs Integer.MIN_VALUE into label so its sign bit is set, and re-enters doWork passing
 * itself.
 */
package app.send;

import com.ellevel.app.send.SendDocumentWorker;
import u6.c_2;

public final class SendDocumentContinuation extends c_2 {
    public Object result;
    public int label;
    public final SendDocumentWorker worker;

    public SendDocumentContinuation(SendDocumentWorker sendDocumentWorker, c_2 continuation) {
        super(continuation);
        this.worker = sendDocumentWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
