/*
 * Resume frame for TimeClockRepo.computePayBreakdown. It saves a primitive double, a Serializable
 * and other values with the resume step, then calls the method with itself when resumed.
 */
package app.repository;

import app.coroutines.Continuation;
import java.io.Serializable;

public final class PayrollExportContinuation extends Continuation {
    public int label;
    public double amount;
    public Object result;
    public Object stage;
    public Object value1;
    public Serializable value2;
    public final TimeClockRepo owner;

    public PayrollExportContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags resumption, and the step stays in the low bits.
        label |= Integer.MIN_VALUE;
        return owner.computePayBreakdown(null, null, null, null, this);
    }
}
