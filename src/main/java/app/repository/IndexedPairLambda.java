/*
 * Suspend lambda that combines a Pair and an int index into a Triple of the pair's two elements
 * followed by the index. Invoking it creates a fresh instance of the same variant, copies the
 * arguments into it and runs the body at once, and that body never suspends.
 */
package app.repository;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class IndexedPairLambda extends SuspendLambda implements Function3 {
    public Pair $pair;
    public int $index;
    // Selects which of the two lambdas sharing this class is run.
    public final int variant;

    public IndexedPairLambda(int i, Continuation continuation, int variant) {
        super(i, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg2, Object arg3, Object arg4) {
        Pair pair = (Pair) arg2;
        int index = ((Number) arg3).intValue();
        Continuation continuation = (Continuation) arg4;
        switch (this.variant) {
            case 0: {
                // A new instance per call keeps the captured pair and index apart from other
                // invocations of this object.
                IndexedPairLambda lambda = new IndexedPairLambda(3, continuation, 0);
                lambda.$pair = pair;
                lambda.$index = index;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                IndexedPairLambda lambda = new IndexedPairLambda(3, continuation, 1);
                lambda.$pair = pair;
                lambda.$index = index;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Both variants build the same Triple, for example pair (a, b) with index 2 gives
                // (a, b, 2). throwOnFailure rethrows only if the passed result holds a failure.
                ResultKt.throwOnFailure(obj);
                return new Triple(this.$pair.getFirst(), this.$pair.getSecond(), new Integer(this.$index));
            default:
                ResultKt.throwOnFailure(obj);
                return new Triple(this.$pair.getFirst(), this.$pair.getSecond(), new Integer(this.$index));
        }
    }
}
