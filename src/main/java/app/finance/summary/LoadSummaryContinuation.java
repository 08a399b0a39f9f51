/*
 * Carries saved values and a resume state for EstimateTotalsKt.computeEstimateTotals, which it
 * re-enters with itself as the last argument and null for the other three.
 */
package app.finance.summary;

import java.io.Serializable;

public final class LoadSummaryContinuation extends u6.c_2 {
    public double D$0;
    public Serializable L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int state;

    public LoadSummaryContinuation(s6.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the sign bit and keeps the low 31 bits, so a state of 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return EstimateTotalsKt.computeEstimateTotals(null, null, null, this);
    }
}
