/*
 * Resume frame for TimeClockRepo.clockOut. It keeps saved strings, a boxed Double amount,
 * intermediate values and the resume step across suspensions, and re-enters clockOut with itself.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PayRateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg1;
    public Object value1;
    public Object stage;
    public Double amount;
    public String arg2;
    public Object value2;
    public Object value3;
    public Object value4;
    public final TimeClockRepo owner;

    public PayRateContinuation(TimeClockRepo argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The seven nulls are not read when resuming; clockOut continues from the fields.
        return owner.clockOut(null, null, null, null, null, null, null, this);
    }
}
