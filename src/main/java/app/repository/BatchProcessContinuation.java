/*
 * Resume frame for SettingKey.processBatch, holding that method's saved values and resume step
 * while it is suspended, and re-entering it with this frame when the awaited work finishes.
 */
package app.repository;

import app.coroutines.Continuation;
import java.util.Iterator;
import java.util.List;

public final class BatchProcessContinuation extends Continuation {
    public int label;
    public BatchAdapter adapter;
    public Object result;
    public Object stage;
    public Object value1;
    public Object value2;
    public Object value3;
    /**
     * Besides plain object slots, the frame can keep two lists, an iterator and a BatchAdapter
     * across a suspension.
     */
    public List items;
    public Object value4;
    public List list;
    public Iterator iterator;
    public Object value5;
    public Object value6;
    public Object value7;
    public Object value8;
    public final SettingKey owner;

    public BatchProcessContinuation(SettingKey argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit flags a resumed call, while the low bits still carry the step to
        // jump to.
        label |= Integer.MIN_VALUE;
        return owner.processBatch(null, null, this);
    }
}
