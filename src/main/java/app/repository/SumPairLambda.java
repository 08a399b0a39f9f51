/*
 * Suspend lambda that merges two Triples into a JobSummary along with the sum of their third
 * elements. Every invoke builds a new instance holding the two Triples and runs the body
 * immediately, without suspending.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SumPairLambda extends SuspendLambda implements Function3 {
    public Triple $first;
    public Triple $second;

    @Override
    public final Object invoke(Object arg2, Object arg3, Object arg4) {
        Triple first = (Triple) arg2;
        Triple second = (Triple) arg3;
        Continuation continuation = (Continuation) arg4;
        SumPairLambda lambda = new SumPairLambda(3, continuation);
        lambda.$first = first;
        lambda.$second = second;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The third elements are read as Number and added, for example 2 and 5 give 7. A
        // non-numeric third element throws ClassCastException here.
        return new JobSummary(this.$first, this.$second, ((Number) this.$first.getThird()).intValue() + ((Number) this.$second.getThird()).intValue());
    }

    public SumPairLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
