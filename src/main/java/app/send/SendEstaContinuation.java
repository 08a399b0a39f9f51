/*
 * Resumes SendEstaWorker.doWork by storing the delivered value in result, setting label's sign
 * bit, and calling doWork with this continuation, whose public result and label doWork can read.
 */
package app.send;

import com.ellevel.app.send.SendEstaWorker;
import u6.c_2;

public final class SendEstaContinuation extends c_2 {
    public Object result;
    public int label;
    public final SendEstaWorker worker;

    public SendEstaContinuation(SendEstaWorker sendEstaWorker, c_2 continuation) {
        super(continuation);
        this.worker = sendEstaWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
