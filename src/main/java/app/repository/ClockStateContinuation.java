/*
 * Resume frame for DepositLedgerRepository.softDeleteDepositLedger. While suspended it keeps a
 * saved string, an int counter, intermediate values and the resume step, and on resumption it
 * calls the method again with this frame.
 */
package app.repository;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ClockStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String arg;
    public Object stage;
    public Object value1;
    public Object value2;
    public int count;
    public final DepositLedgerRepository owner;

    public ClockStateContinuation(DepositLedgerRepository argument, Continuation $completion) {
        super($completion);
        owner = argument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit marks the frame as resumed, so it is not taken for a new call.
        label |= Integer.MIN_VALUE;
        return owner.softDeleteDepositLedger(null, null, null, this);
    }
}
