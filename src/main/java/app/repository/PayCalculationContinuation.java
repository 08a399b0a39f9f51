/*
 * Resume frame for the static PaymentHistory.loadHistory. With no receiver field, it saves an
 * ArrayList, a LinkedHashMap, a Serializable and other values plus the resume step, and calls
 * loadHistory with itself on resumption.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callbacks.Completion;
import app.ui4.PaymentHistory;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PayCalculationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ArrayList list;
    public String arg;
    public Object key;
    public Object stage;
    public LinkedHashMap map;
    public Object value;
    public Serializable serializable;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The five nulls are unused because the static method reads its saved state from this
        // frame.
        return PaymentHistory.loadHistory(null, null, null, null, null, this);
    }

    public PayCalculationContinuation(Completion $completion) {
        super($completion);
    }
}
