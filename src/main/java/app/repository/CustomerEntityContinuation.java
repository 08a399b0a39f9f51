/*
 * Resume frame for the static EstimateDocBuilder.rebuildForSend. Unlike most frames here it has no
 * receiver field, only saved values including a CustomerEntity, and it resumes by calling the
 * static method with itself.
 */
package app.repository;

import app.callbacks.Completion;
import app.coroutines.Continuation;
import room.customer.CustomerEntity;

public final class CustomerEntityContinuation extends Continuation {
    public int label;
    public Object result;
    public Object stage;
    public Object value1;
    public Object value2;
    public Object value3;
    public CustomerEntity entity;
    public Object value4;
    public Object value5;
    public Object value6;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Because the call is static, the frame alone carries all saved state.
        return EstimateDocBuilder.rebuildForSend(null, null, null, null, this);
    }

    public CustomerEntityContinuation(Completion $completion) {
        super($completion);
    }
}
