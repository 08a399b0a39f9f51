/*
 * Carries a SendCoaWorker's suspended doWork call. invokeSuspend saves the incoming result, sets
 * bit 31 of label (label 1 becomes -2147483647) and calls doWork again with this object.
 */
package app.send;

import com.ellevel.app.send.SendCoaWorker;
import u6.c_2;

public final class SendCoaContinuation extends c_2 {
    public Object result;
    public int label;
    public final SendCoaWorker worker;

    public SendCoaContinuation(SendCoaWorker sendCoaWorker, c_2 continuation) {
        super(continuation);
        this.worker = sendCoaWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
